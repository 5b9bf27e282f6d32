/*
 * Wraps the default SharedPreferences with typed reads and writes. The int-id overloads turn the
 * id into its string key, then call the string-key versions or the store directly.
 */
package org.melvolia.bbs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the default shared preferences, which the settings screen writes too. Keys are
 * string resource ids or strings.
 */
public class PreferenceUtil {

	private static SharedPreferences get(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean read(Context context, int keyId, boolean defValue) {
		// The default is returned when nothing is stored under the key.
		return get(context).getBoolean(context.getString(keyId), defValue);
	}

	public static int read(Context context, int keyId, int defValue) {
		return read(context, context.getString(keyId), defValue);
	}

	public static int read(Context context, String key, int defValue) {
		// A key stored with another type makes getInt() throw ClassCastException, so each key must
		// keep one type.
		return get(context).getInt(key, defValue);
	}

	public static String read(Context context, int keyId, String defValue) {
		return get(context).getString(context.getString(keyId), defValue);
	}

	public static void write(Context context, int keyId, boolean value) {
		get(context).edit().putBoolean(context.getString(keyId), value).commit();
	}

	public static void write(Context context, int keyId, int value) {
		write(context, context.getString(keyId), value);
	}

	/**
	 * commit() writes synchronously on the calling thread, and its success result is not used.
	 */
	public static void write(Context context, String key, int value) {
		get(context).edit().putInt(key, value).commit();
	}

	public static void write(Context context, int keyId, String value) {
		get(context).edit().putString(context.getString(keyId), value).commit();
	}
}
