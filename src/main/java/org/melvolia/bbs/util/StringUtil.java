/*
 * True for a null string or one with no characters.
 */
package org.melvolia.bbs.util;

public class StringUtil {

	public static boolean isEmptyNull(String text) {
		return (text == null) || (text.length() == 0);
	}
}
