/*
 * Debug-level trace output that is off until setEnable is called; this class has no way to turn it
 * off again.
 */
package org.melvolia.bbs.util.internal;

import android.util.Log;

/**
 * Trace notes of the helper library, written only after setEnable().
 */
public class LoggerUtil {

	private static boolean sEnable = false;

	public static void setEnable() {
		sEnable = true;
	}

	public static void note(String tag, String function, String text) {
		if (sEnable) Log.d(tag, function + ": " + text);
	}
}
