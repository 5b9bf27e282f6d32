package org.melvolia.bbs.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
		FileUtil.copy(context.getAssets().open(assetPath), new File(dstDir, new File(assetPath).getName()));
	}

	public static List<String> readTextFile(Context context, String assetPath) throws IOException {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} finally {
			reader.close();
		}
		return lines;
	}
}
