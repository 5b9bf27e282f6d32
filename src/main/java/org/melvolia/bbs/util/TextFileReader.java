package org.melvolia.bbs.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a UTF-8 text file line by line.
 */
public class TextFileReader {

	public static void readFile(String path, TextFileReaderListener listener) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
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
