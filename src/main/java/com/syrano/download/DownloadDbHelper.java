/*
 * Stores download tasks in a SQLite database whose file name the caller supplies. The DownLoad
 * table holds one row per unique url with state, file, display and size columns, and the Package
 * table maps a unique package name to a file path and name. insertTask writes to both tables,
 * updateTask rewrites only the DownLoad row, and deleteTask removes from both. Every task query
 * selects getColumns and rebuilds tasks through readTask, so the two must keep the same column
 * order; queryApkPath reads only the Package table.
 */
package com.syrano.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrano.commom.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadDbHelper extends SQLiteOpenHelper {
	private static final String TAG = "DownloadDBHelper";

	private final static String TABLE_DOWNLOAD = "DownLoad";
	private final static String TABLE_PACKAGE = "Package";

	private final static String COLUMN_ID = "_id";
	private final static String COLUMN_TITLE = "title";
	private final static String COLUMN_FILE_NAME = "filename";
	private final static String COLUMN_FILE_PATH = "filepath";
	private final static String COLUMN_URL = "url";
	private final static String COLUMN_APK_PACKAGE = "apkPackage";
	private final static String COLUMN_ICON = "icon";
	private final static String COLUMN_TOTAL_SIZE = "totalSize";
	private final static String COLUMN_FINISHED_SIZE = "finishedSize";
	private final static String COLUMN_THUMBNAIL = "thumbnail";
	private final static String COLUMN_DOWNLOAD_STATE = "downloadState";
	private final static String COLUMN_SHOW = "show";
	private final static String COLUMN_ROUTER_PATH = "routerPath";

	/**
	 * The version is fixed at 1 and onUpgrade does nothing, so raising the version here would
	 * leave existing tables unchanged.
	 */
	public DownloadDbHelper(Context ctx, String name) {
		super(ctx, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer downloadTable = new StringBuffer();
		// The unique url means a second insert for the same url fails; SQLiteDatabase.insert
		// reports this by returning -1 instead of throwing.
		downloadTable.append(" create table if not exists  ").append(TABLE_DOWNLOAD)
				.append(" ( ").append(COLUMN_ID).append(" integer primary key autoincrement , ")
				.append(COLUMN_URL).append(" text unique, ").append(COLUMN_DOWNLOAD_STATE).append(" text,").append(
						COLUMN_FILE_PATH).append(" text, ").append(COLUMN_FILE_NAME)
				.append(" text, ").append(COLUMN_TITLE).append(" text, ").append(COLUMN_THUMBNAIL).append(" text, ").append(
						COLUMN_APK_PACKAGE).append(" text, ").append(COLUMN_ICON).append(" text, ").append(COLUMN_FINISHED_SIZE)
				.append(" integer, ").append(COLUMN_TOTAL_SIZE).append(" integer, ").append(COLUMN_SHOW).append(
						" integer, ").append(COLUMN_ROUTER_PATH).append(" text ) ");
		String sql = downloadTable.toString();
		CommonUtil.logDebug(TAG, sql);
		db.execSQL(sql);

		StringBuffer packageTable = new StringBuffer("create table if not exists  ");
		packageTable.append(TABLE_PACKAGE);
		packageTable.append("(");
		packageTable.append(COLUMN_ID);
		packageTable.append(" integer primary key autoincrement, ");
		packageTable.append(COLUMN_APK_PACKAGE);
		packageTable.append(" text unique, ");
		packageTable.append(COLUMN_FILE_PATH);
		packageTable.append(" text, ");
		packageTable.append(COLUMN_FILE_NAME);
		packageTable.append(" text)");
		String packageSql = packageTable.toString();
		CommonUtil.logDebug(TAG, packageSql);
		db.execSQL(packageSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	///add--------------------------------------------------------==
	void insertTask(DownloadTask info) {
		// Two separate inserts with no transaction: if one is rejected as a duplicate, the other
		// still runs.
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TABLE_DOWNLOAD, null, toTaskValues(info));
		db.insert(TABLE_PACKAGE, null,
				toPackageValues(info));
	}

	///query-----------------------------------------------------==
	private String[] getColumns() {
		// The order here is what readTask's positional indices rely on; reordering or adding
		// columns means updating readTask too.
		return new String[] { COLUMN_URL, COLUMN_DOWNLOAD_STATE, COLUMN_FILE_PATH, COLUMN_FILE_NAME, COLUMN_TITLE,
				COLUMN_THUMBNAIL, COLUMN_APK_PACKAGE, COLUMN_ICON, COLUMN_FINISHED_SIZE, COLUMN_TOTAL_SIZE,
				COLUMN_SHOW, COLUMN_ROUTER_PATH };
	}

	/**
	 * Reads by position: url 0, file name 3, title 4, thumbnail 5, package 6 and icon 7 go to the
	 * constructor, then state 1, sizes 8 and 9, show flag 10 and router path 11.
	 */
	private DownloadTask readTask(Cursor cursor){
		DownloadTask info = new DownloadTask(cursor.getString(0),
				cursor.getString(3), cursor.getString(4), cursor.getString(5),
				cursor.getString(6), cursor.getString(7));
		// State is stored as the enum name, so valueOf reverses it; any other text throws
		// IllegalArgumentException.
		info.setState(DownloadState.valueOf(cursor.getString(1)));
		info.setFinishedSize(cursor.getInt(8));
		info.setTotalSize(cursor.getInt(9));
		info.setShow(cursor.getInt(10));
		info.setRouterPath(cursor.getString(11));
		return info;
	}
	
	DownloadTask queryTaskByUrl(String url) {
		// The url column alone is unique in DownLoad, so several rows may share a package; only
		// the first row returned is used, with no ordering given.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_DOWNLOAD, getColumns(), COLUMN_URL + "=?",
				new String[] { url }, null, null, null);
		DownloadTask info = null;
		if (cursor != null) {
			// Only the first matching row is read; with no match the result is null.
			if (cursor.moveToNext()) {
				info = readTask(cursor);
				CommonUtil.logDebug(TAG, "====query===" + info.getTitle() + "__" + info.getState());
			}
			cursor.close();
		}
		return info;
	}

	/**
	 * 根据包名查找下载任务信息
	 * @param packageName
	 * @return
	 */
	DownloadTask queryTaskByPackage(String packageName) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_DOWNLOAD, getColumns(), COLUMN_APK_PACKAGE + "=?",
				new String[] { packageName }, null, null, null);
		DownloadTask info = null;
		if (cursor != null) {
			if (cursor.moveToNext()) {
				info = readTask(cursor);
				CommonUtil.logDebug(TAG, "====queryDownLoadTaskByPackageName===" + info.getTitle() + "__" + info.getState());
			}
			cursor.close();
		}
		return info;
	}


	List<DownloadTask> queryAllTasks() {
		// Returns every row with no filter and no ordering; an empty table gives an empty list,
		// never null.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_DOWNLOAD, getColumns(), null, null,
				null, null, null);
		List<DownloadTask> infoList = new ArrayList<DownloadTask>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DownloadTask info = readTask(cursor);
				infoList.add(info);
				CommonUtil.logDebug(TAG, "====queryAll===" + info.getTitle());
			}
			cursor.close();
		}
		return infoList;
	}

	List<DownloadTask> queryShowTasks() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Only rows whose show value is exactly 1 match.
		Cursor cursor = db.query(TABLE_DOWNLOAD, getColumns(), COLUMN_SHOW + "=1",
				null, null, null, null);
		List<DownloadTask> infoList = new ArrayList<DownloadTask>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DownloadTask info = readTask(cursor);
				infoList.add(info);
				CommonUtil.logDebug(TAG, "====queryShowAll===" + info.getTitle() + "__" + info.getState());
			}
			cursor.close();
		}
		return infoList;
	}

	/**
	 * 获得已经下载好的任务列表
	 * 
	 * @return 返回已完成任务列表
	 */
	List<DownloadTask> queryFinishedTasks() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Compares with the enum name as stored by toTaskValues; newest rows come first by
		// descending _id.
		Cursor cursor = db.query(TABLE_DOWNLOAD, getColumns(), COLUMN_DOWNLOAD_STATE + "='FINISHED'", null,
				null, null, "_id desc");
		List<DownloadTask> infoList = new ArrayList<DownloadTask>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DownloadTask info = readTask(cursor);
				infoList.add(info);
			}
			cursor.close();
		}
		return infoList;
	}

	/**
	 * 查询未完成的任务列表
	 * 
	 * @return 返回未完成任务列表
	 */
	List<DownloadTask> queryUnfinishedTasks() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_DOWNLOAD, getColumns(), COLUMN_DOWNLOAD_STATE + "<> 'FINISHED'",
				null, null, null, "_id desc");
		List<DownloadTask> infoList = new ArrayList<DownloadTask>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DownloadTask info = readTask(cursor);
				CommonUtil.logDebug("DownloadTaskManager", "====DownloadState===" + info.getTitle());

				// Rows arrive newest first, and each downloading row goes to the head, so
				// downloading rows end up reversed: ids 5 paused, 4 downloading, 3 downloading
				// give [3, 4, 5].
				if (info.getState() == DownloadState.DOWNLOADING) {
					// 如果下载状态是正在下载，就将其加入列表最上
					infoList.add(0, info);
				} else {
					infoList.add(info);
				}
			}
			cursor.close();
		}
		return infoList;

	}

	/**
	 * Joins path and name with no separator, so a stored path such as "/sdcard/dl/" must end with
	 * one; with no row the result is the empty string.
	 */
	String queryApkPath(String packageName) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query(TABLE_PACKAGE, new String[] { COLUMN_APK_PACKAGE, COLUMN_FILE_PATH, COLUMN_FILE_NAME },
				COLUMN_APK_PACKAGE + "=?", new String[] { packageName }, null, null, null);
		String path = "";
		if (c != null) {
			if (c.moveToNext()) {
				String filePath = c.getString(1);
				String fileName = c.getString(2);
				path = filePath + fileName;
			}
			c.close();
		}
		return path;
	}

	///update-----------------------------------------------
	void updateTask(DownloadTask info) {
		// Rewrites every DownLoad column for the matching url; the Package row is not touched, so
		// a changed file path does not reach queryApkPath.
		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TABLE_DOWNLOAD, toTaskValues(info), COLUMN_URL + "=?",
				new String[] { info.getUrl() });
	}

	void deleteTask(DownloadTask info) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_DOWNLOAD, COLUMN_URL + "=?",
				new String[] { info.getUrl() });
		// Deletes by package name, so this also removes the Package row shared by any other task
		// with the same package.
		db.delete(TABLE_PACKAGE, COLUMN_APK_PACKAGE + "=?",
				new String[] { info.getApkPackage() });
	}

	private ContentValues toTaskValues(DownloadTask info) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_URL, info.getUrl());
		// toString gives the enum name, which is the form readTask's valueOf and the FINISHED
		// filters expect.
		values.put(COLUMN_DOWNLOAD_STATE, info.getState().toString());
		values.put(COLUMN_FILE_PATH, info.getFilePath());
		values.put(COLUMN_FILE_NAME, info.getFileName());
		values.put(COLUMN_TITLE, info.getTitle());
		values.put(COLUMN_THUMBNAIL, info.getThumbnail());
		values.put(COLUMN_APK_PACKAGE, info.getApkPackage());
		values.put(COLUMN_ICON, info.getIcon());
		values.put(COLUMN_FINISHED_SIZE, info.getFinishedSize());
		values.put(COLUMN_TOTAL_SIZE, info.getTotalSize());
		values.put(COLUMN_SHOW, info.getShow());
		values.put(COLUMN_ROUTER_PATH, info.getRouterPath());
		return values;
	}

	private ContentValues toPackageValues(DownloadTask info) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_APK_PACKAGE,
				info.getApkPackage());
		values.put(COLUMN_FILE_PATH, info.getFilePath());
		values.put(COLUMN_FILE_NAME, info.getFileName());
		return values;
	}
}
