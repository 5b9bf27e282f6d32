/*
 * Adds the checkbox view ID to the bookmark row layout IDs. getViewSelected returns null when the
 * row or that ID is null or findViewById finds nothing, and the adapter then skips the checkbox.
 */
package org.melvolia.bbs.notificationone.select.bookmark;

import android.view.View;

import org.melvolia.bbs.notificationone.bookmark.BookmarkInfoAdapterLayout;

public class SelectBookmarkInfoAdapterLayout extends BookmarkInfoAdapterLayout {
	private final Integer mSelectedID;

	public SelectBookmarkInfoAdapterLayout(Integer layoutID, Integer titleID, Integer urlID, Integer faviconID, Integer selectedID) {
		super(layoutID, titleID, urlID, faviconID);

		mSelectedID = selectedID;
	}
	
	public View getViewSelected(View root) {
		View ret = null;
		
		if (root != null) {
			if (mSelectedID != null) {
				ret = root.findViewById(mSelectedID);
			}
		}
		
		return ret;
	}
}
