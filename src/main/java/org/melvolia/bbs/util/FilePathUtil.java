/*
 * Builds paths to this app's files directory and to the system's per-app data directories.
 */
package org.melvolia.bbs.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Paths of the app's files and of the apps' data directories.
 */
public class FilePathUtil {

	public static String getLocalDataPath(Context context) {
		return context.getFilesDir().getPath();
	}

	/** The directory that holds every app's data directory. */
	public static String getInternalStorageDataPath() {
		// Appends "data" to Environment.getDataDirectory(): with "/data" this gives "/data/data".
		return Environment.getDataDirectory().getPath() + File.separator + "data";
	}

	/** The data directory of the class's package. */
	public static String getInternalStorageDataPath(Class<?> cls) {
		// A class in package a.b gives the base path plus "/a.b".
		return getInternalStorageDataPath() + File.separator + cls.getPackage().getName();
	}
}
