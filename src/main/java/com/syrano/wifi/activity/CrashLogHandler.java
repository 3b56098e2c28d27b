/*
 * Writes an uncaught exception to the daily log file and then passes it on. The stack trace is
 * printed into an in-memory buffer. The current user's token and id are appended when user info is
 * present, and the time is stamped with UILApplication.dateTimeFormat. The text then goes to
 * UILApplication.writeLog, and the exception is handed to the handler that was installed when this
 * object was built.
 */
package com.syrano.wifi.activity;

import com.syrano.base.UserInfo;
import com.syrano.commom.UserInfoManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * The handler in place before this one; after the log is written it ends the app.
	 */
	private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Stays null if building the text throws before the first assignment.
		String log = null;
		ByteArrayOutputStream baos = null;
		PrintStream printStream = null;
		try {
			baos = new ByteArrayOutputStream();
			printStream = new PrintStream(baos);
			ex.printStackTrace(printStream);
			final byte[] buffer = baos.toByteArray();
			log = new String(buffer);

			// When getUserInfo gives null, the user lines are left out and only the trace and the
			// time are written.
			UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
			log = log + "\n\n";
			if (userInfo != null) {
				log = log
						+ " =PhoneNum = " + userInfo.getToken()
						+ "\n\n = UserId =" + userInfo.getUserId() + "\n\n";
			}			
			log = log + "= time ="
					+ UILApplication.dateTimeFormat.format(new Date()) + "\n\n";
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// close the temp streams
			try {
				if (printStream != null) {
					printStream.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		UILApplication.writeLog(log);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
