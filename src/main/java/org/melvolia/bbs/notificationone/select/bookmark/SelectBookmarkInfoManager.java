/*
 * Builds a parallel list of SelectBookmarkInfo entries from the base bookmark list loaded with the
 * given order key, and the adapter indexes that list by position. getCount and get read this list,
 * and the remove methods change only it. reflectSelectedList copies the stored URLs into each
 * entry's flag, and makeSelectedList reads the flags back into a list of URLs.
 */
package org.melvolia.bbs.notificationone.select.bookmark;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.bookmark.BookmarkInfo;
import org.melvolia.bbs.util.bookmark.BookmarkInfoManager;

public class SelectBookmarkInfoManager extends BookmarkInfoManager {
	private static final String __TAG__ = SelectBookmarkInfoManager.class.getSimpleName();
	
	private List<SelectBookmarkInfo> mSelList = null;
	
	public SelectBookmarkInfoManager(Context context, String orderKey) {
		super(context, orderKey, null);
		
		mSelList = new ArrayList<SelectBookmarkInfo>();

		for (BookmarkInfo bmkInfo : super.getList()) {
			final SelectBookmarkInfo selBmkInfo = new SelectBookmarkInfo(bmkInfo);

			Logger.v(__TAG__, "title: " + bmkInfo.getTitle());
			Logger.v(__TAG__, "URL: " + bmkInfo.getUrl());

			mSelList.add(selBmkInfo);
		}
	}

	@Override
	protected void finalize() {
		if (mSelList != null) {
			mSelList.clear();
			mSelList = null;
		}
	}

	@Override
	public int getCount() {
		return mSelList.size();
	}
	@Override
	public SelectBookmarkInfo get(int position) {
		return mSelList.get(position);
	}
	
	public void remove(int position) {
		mSelList.remove(position);
	}
	public void remove(SelectBookmarkInfo info) {
		mSelList.remove(info);
	}
	
	public void reflectSelectedList(SelectBookmarkManager selBmkMan) {
		// getList returns the selection manager's live list, read again for each entry.
		for (SelectBookmarkInfo info : mSelList) {
			info.checkSelected(selBmkMan.getList());
		}
	}
	public List<String> makeSelectedList() {
		List<String> selList = new ArrayList<String>();

		for (SelectBookmarkInfo info : mSelList) {
			if (info.isSelected()) {
				String url = info.getUrl();
				// Bookmarks with the same URL all carry the same flag, so two selected ones yield
				// that URL once.
				if (selList.contains(url)) {
					Logger.w(__TAG__, "already exist in list: " + url);
				} else {
					selList.add(url);
				}
			}
		}
		
		return selList;
	}
}
