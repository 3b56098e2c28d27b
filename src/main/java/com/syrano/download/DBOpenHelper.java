/*
 * Opens the "filedown" SQLite database, a table of download path, thread id and position records.
 */
package com.syrano.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper{
	private static final String dbName = "loadapk7" + ".db";
	private static final int dbVersion = 2;
	public DBOpenHelper(Context context) 
	{
		super(context, dbName, null, dbVersion);
	}

	//create database
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS " +
				"filedown(id integer primary key autoincrement,downpath varchar(100),threadid INTEGER,position INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Any version change drops the table and recreates it empty, losing all stored positions.
		db.execSQL("DROP TABLE IF EXISTS filedown");
		onCreate(db);
	}

}
