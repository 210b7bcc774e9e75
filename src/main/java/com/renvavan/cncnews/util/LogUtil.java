/*
 * Thin wrappers over android.util.Log: debug and d log at debug level, error logs at error level
 * with an optional throwable, and info, log, print and i all log at info level.
 */
package com.renvavan.cncnews.util;

import android.util.Log;

/**
 * Log helpers under the names the app calls.
 */
public class LogUtil {
	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void print(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
