/*
 * Lists, copies and reads files packed in the app's assets, handing the opened streams to
 * FileUtil.
 */
package org.melvolia.bbs.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads the app's assets.
 */
public class AssetFileUtil {

	public static String[] getFileList(Context context, String dir) throws IOException {
		return context.getAssets().list(dir);
	}

	/** Copies the asset into dstDir under its own name. */
	public static void copyFile(Context context, String assetPath, String dstDir) throws IOException {
		// The target name is the last segment of the asset path: "db/list.txt" is written as
		// dstDir/list.txt. FileUtil.copy closes the asset stream.
		FileUtil.copy(context.getAssets().open(assetPath), new File(dstDir, new File(assetPath).getName()));
	}

	public static List<String> readTextFile(Context context, String assetPath) throws IOException {
		return FileUtil.readLines(context.getAssets().open(assetPath));
	}
}
