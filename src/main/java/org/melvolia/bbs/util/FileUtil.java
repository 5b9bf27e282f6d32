/*
 * Wraps java.io for path-based file work: existence checks, directory creation and listing, UTF-8
 * line reads and writes, copying and recursive deletion. The stream helpers readLines() and copy()
 * are package-private and shared with AssetFileUtil.
 */
package org.melvolia.bbs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File operations on paths; text files are UTF-8, one item a line.
 */
public class FileUtil {

	public static boolean isExist(String path) {
		return new File(path).exists();
	}

	public static boolean isDirectory(String path) {
		return new File(path).isDirectory();
	}

	public static boolean mkdir(String path, boolean parents) {
		File dir = new File(path);
		// mkdirs() also creates any missing parents. Both calls return false when the directory
		// already exists.
		return parents ? dir.mkdirs() : dir.mkdir();
	}

	/** Names of the files in the directory, sorted; null when it is not a readable directory. */
	public static String[] getFileList(String dirPath) {
		File[] files = new File(dirPath).listFiles();
		if (files == null) {
			return null;
		}
		List<String> names = new ArrayList<String>();
		for (File file : files) {
			// Subdirectories are left out. Names sort in String order, so "B.txt" comes before
			// "a.txt".
			if (file.isFile()) {
				names.add(file.getName());
			}
		}
		Collections.sort(names);
		return names.toArray(new String[names.size()]);
	}

	public static List<String> readTextFile(String path) throws IOException {
		return readLines(new FileInputStream(path));
	}

	/** The lines of the stream, which is closed after. */
	static List<String> readLines(InputStream in) throws IOException {
		final List<String> lines = new ArrayList<String>();
		TextFileReader.read(in, new TextFileReaderListener() {
			@Override
			public void onReadLine(String line) {
				lines.add(line);
			}
		});
		return lines;
	}

	public static void saveTextFile(String path, String text) throws IOException {
		// A FileOutputStream opened without append replaces any existing content.
		Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8);
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}

	public static void saveTextFile(String path, List<String> lines) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String line : lines) {
			// Every line, the last included, ends with '\n'; an empty list writes an empty file.
			sb.append(line).append('\n');
		}
		saveTextFile(path, sb.toString());
	}

	/** Copies the file into dstDir under its own name. */
	public static void copyFile(String srcPath, String dstDir) throws IOException {
		File src = new File(srcPath);
		copy(new FileInputStream(src), new File(dstDir, src.getName()));
	}

	static void copy(InputStream in, File dst) throws IOException {
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				byte[] buffer = new byte[8192];
				int size;
				// read() returns -1 at the end of the stream, which ends the loop.
				while ((size = in.read(buffer)) > 0) {
					out.write(buffer, 0, size);
				}
			} finally {
				out.close();
			}
		} finally {
			// The input is closed even when opening the output fails.
			in.close();
		}
	}

	public static boolean delete(String path, boolean recursive) {
		File file = new File(path);
		// Children are deleted first because File.delete() removes only empty directories. Only
		// the result for path itself is returned, so a child left behind shows up as false.
		if (recursive && file.isDirectory()) {
			for (String name : file.list()) {
				delete(new File(file, name).getPath(), true);
			}
		}
		return file.delete();
	}
}
