/*
 * Looks up strings and booleans in the app's resources.
 */
package org.melvolia.bbs.util;

import android.content.Context;

/**
 * Resource lookups; the string id 0 stands for no text, an empty string.
 */
public class ResourceUtil {

	public static String getString(Context context, int id) {
		return (id == 0) ? "" : context.getString(id);
	}

	public static boolean getBoolean(Context context, int id) {
		// A missing id throws Resources.NotFoundException; this lookup has no shortcut for id 0.
		return context.getResources().getBoolean(id);
	}
}
