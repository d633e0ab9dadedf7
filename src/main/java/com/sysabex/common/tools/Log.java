/*
 * Gate in front of android.util.Log: every call is dropped until setEnable(true) is called. After
 * that, each message is passed to the platform method that matches its priority.
 */
package com.sysabex.common.tools;

public class Log {
	private enum Priority { Debug, Info, Warning, Error }

	/**
	 * Static and false by default, so logging stays off for the whole process until it is enabled.
	 */
	private static boolean _canWrite;
	
	public static void setEnable( boolean canWrite ) {
		_canWrite = canWrite;
	}

	public static void e( String tag, String message ) {
		writeLog(tag, message, Priority.Error);
	}

	public static void i( String tag, String message ) {
		writeLog(tag, message, Priority.Info);
	}

	public static void w( String tag, String message ) {
		// Uses the Debug priority, so the message goes out through android.util.Log.d.
		writeLog(tag, message, Priority.Debug);
	}

	public static void d(String tag, String message) {
		writeLog(tag, message, Priority.Debug);
	}

	private static void writeLog( String tag, String message, Priority priority ) {
		if( !_canWrite )
			return;

		switch( priority ) {
			case Info:
                android.util.Log.i(tag, message);
                break;
			case Debug:
				android.util.Log.d(tag, message);
				break;
			case Warning:
				android.util.Log.w(tag, message);
				break;
			case Error:
				android.util.Log.e(tag, message);
				break;
		}
	}
}
