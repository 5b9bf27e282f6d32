/*
 * Converts between Mode values, their string names and the page indexes 0 to 2; SettingActivity
 * uses fromString to turn a stored preference string into a Mode.
 */
package org.melvolia.bbs.notificationone;

public class ModeUtil {

	private static final int PAGE_APPLICATION = 0;
	private static final int PAGE_BOOKMARK = 1;
	private static final int PAGE_FIXED_PHRASE = 2;

	public static Mode fromString(String name) {

		// Matching is exact and case-sensitive against each constant's toString, so null or an
		// unmatched name such as "bookmark" leaves None.
		Mode ret = Mode.None;
		if (name != null) {
			if (name.compareTo(Mode.Application.toString()) == 0) {
				ret = Mode.Application;
			} else if (name.compareTo(Mode.Bookmark.toString()) == 0) {
				ret = Mode.Bookmark;
			} else if (name.compareTo(Mode.FixedPhrase.toString()) == 0) {
				ret = Mode.FixedPhrase;
			} else if (name.compareTo(Mode.QuickApplication.toString()) == 0) {
				ret = Mode.QuickApplication;
			}
		}
		return ret;
	}

	public static Mode fromPagePosition(int page) {

		Mode ret;
		switch (page) {
			case PAGE_APPLICATION:
				ret = Mode.Application;
				break;
			case PAGE_BOOKMARK:
				ret = Mode.Bookmark;
				break;
			case PAGE_FIXED_PHRASE:
				ret = Mode.FixedPhrase;
				break;
			// Any index outside 0 to 2, for example 3 or -1, gives None.
			default:
				ret = Mode.None;
				break;
		}
		return ret;
	}

	public static int toPagePosition(Mode mode) {

		int ret;
		switch (mode) {
			case Application:
				ret = PAGE_APPLICATION;
				break;
			case Bookmark:
				ret = PAGE_BOOKMARK;
				break;
			case FixedPhrase:
				ret = PAGE_FIXED_PHRASE;
				break;
			// QuickApplication and None have no page of their own and fall back to page 0.
			default:
				ret = PAGE_APPLICATION;
				break;
		}
		return ret;
	}
}
