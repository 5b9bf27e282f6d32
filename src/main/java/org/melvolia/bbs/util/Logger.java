/*
 * Forwards to android.util.Log, with the level set through setLogLevel() deciding whether debug
 * and verbose lines are written. Info, warning and error lines are always written.
 */
package org.melvolia.bbs.util;

import android.util.Log;

import org.melvolia.bbs.util.enumeration.LogLevel;

/**
 * android.util.Log behind a level: debug and verbose lines only at LogLevel.Debug.
 */
public class Logger {

	/**
	 * The level starts at Normal, so debug output stays off until it is set to Debug.
	 */
	private static LogLevel sLogLevel = LogLevel.Normal;

	public static void setLogLevel(LogLevel level) {
		sLogLevel = level;
	}

	private static boolean isDebug() {
		return sLogLevel == LogLevel.Debug;
	}

	public static void d(String tag, String msg) {
		if (isDebug()) Log.d(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (isDebug()) Log.v(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
