/*
 * Holds the selected bookmark URLs that FileUtil reads from and writes to a text file. The
 * constructor loads the file through reload, the adapter's toggles call add and remove, and save
 * writes the list back. mIsChanged records unsaved edits: add, remove and clear set it only when
 * the list really changes, while reload and a successful save reset it.
 */
package org.melvolia.bbs.notificationone.select.bookmark;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.Logger;

public class SelectBookmarkManager {
	private static final String __TAG__ = SelectBookmarkManager.class.getSimpleName();
	
	private final String mFileName;
	private List<String> mUrlList = null;
	private boolean mIsChanged = false;
	
	public SelectBookmarkManager(String fileName) {
		mFileName = fileName;
		Logger.d(__TAG__, "file name: " + mFileName);
		
		reload();
	}

	@Override
	protected void finalize() {
		if (mUrlList != null) {
			mUrlList.clear();
			mUrlList = null;
		}
	}

	public int getCount() {
		return mUrlList.size();
	}
	public List<String> getList() {
		return mUrlList;
	}
	/**
	 * Replaces the list without setting mIsChanged, so isChanged does not report this swap.
	 */
	public void setList(List<String> newList) {
		mUrlList = newList;
	}
	public String get(int position) {
		return mUrlList.get(position);
	}
	public void clear() {
		if (mUrlList.size() > 0) {
			mUrlList.clear();
			mIsChanged = true;
		}
	}
	
	public void add(String url) {
		if (isExist(url)) {
			Logger.w(__TAG__, "already exist in list: " + url);
		} else {
			mUrlList.add(url);
			mIsChanged = true;
		}
	}
	public void remove(String url) {
		if (isExist(url)) {
			mUrlList.remove(url);
			mIsChanged = true;
		} else {
			Logger.w(__TAG__, "not found in list: " + url);
		}
		
		// List.remove drops only the first match, so a URL read twice from the file survives one
		// remove and is logged here.
		if (isExist(url)) {
			Logger.e(__TAG__, "failed in remove from list: " + url);
		}
	}
	public boolean isExist(String url) {
		return mUrlList.contains(url);
	}
	
	public boolean isChanged() {
		return mIsChanged;
	}
	
	public boolean save() {
		boolean ret = true;
		
		try {
			FileUtil.saveTextFile(mFileName, mUrlList);
			// A failed write leaves the changed flag set.
			mIsChanged = false;
		} catch (IOException e) {
			Logger.e(__TAG__, "Failed in write data file: " + mFileName + " (" + e.toString() + ")");
			
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}
	public boolean reload() {
		boolean ret = true;
		
		try {
			mUrlList = FileUtil.readTextFile(mFileName);
		} catch (IOException e) {
			Logger.w(__TAG__, "Failed in read data file: " + mFileName + " (" + e.toString() + ")");

			ret = false;
			// A read failure yields an empty list, so the other methods still have a list to work
			// on.
			mUrlList = new ArrayList<String>();
			e.printStackTrace();
		}
		
		mIsChanged = false;

		return ret;
	}
}
