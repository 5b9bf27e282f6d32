/*
 * Converts an array to a list.
 */
package org.melvolia.bbs.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConvUtil {

	/** A new list of the array's items, free to sort or change. */
	public static List<String> LIST(String[] array) {
		// Arrays.asList alone is fixed-size and backed by the array, hence the copy.
		return new ArrayList<String>(Arrays.asList(array));
	}
}
