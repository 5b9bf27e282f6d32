/*
 * Reads a UTF-8 text file and hands each line to a listener in file order, without its line
 * terminator; the reader is closed even when reading or the listener throws.
 */
package org.melvolia.bbs.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads UTF-8 text line by line.
 */
public class TextFileReader {

	public static void readFile(String path, TextFileReaderListener listener) throws IOException {
		read(new FileInputStream(path), listener);
	}

	/** Reads the stream to its end, then closes it. */
	static void read(InputStream in, TextFileReaderListener listener) throws IOException {
		// Closing this reader in the finally block also closes the stream that was passed in.
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				listener.onReadLine(line);
			}
		} finally {
			reader.close();
		}
	}
}
