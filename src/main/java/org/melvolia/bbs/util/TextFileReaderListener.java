/*
 * Callback that receives each line TextFileReader reads, in order.
 */
package org.melvolia.bbs.util;

public interface TextFileReaderListener {
	public void onReadLine(String line);
}
