/*
 * Wraps a BookmarkInfo with a selection flag that starts false. checkSelected sets the flag by
 * whether this bookmark's URL is in the given list, so bookmarks with the same URL share one
 * state.
 */
package org.melvolia.bbs.notificationone.select.bookmark;

import java.util.List;

import org.melvolia.bbs.util.bookmark.BookmarkInfo;

public class SelectBookmarkInfo extends BookmarkInfo {
	private boolean mSelected = false;
	
	public SelectBookmarkInfo(String title, String url, byte[] favicon) {
		super(title, url, favicon);
		mSelected = false;
	}
	public SelectBookmarkInfo(BookmarkInfo info) {
		super(info.getTitle(), info.getUrl(), info.getFavicon());
		mSelected = false;
	}
	
	public boolean isSelected() {
		return mSelected;
	}
	public void setSelected(boolean selected) {
		mSelected = selected;
	}
	public void checkSelected(List<String> selBmkList) {
		setSelected(selBmkList.contains(getUrl()));
	}
}
