/*
 * Holds the selected package names that FileUtil reads from and writes to a text file. The
 * constructor loads the file through reload, the adapter's toggles call add and remove, and save
 * writes the list back. mIsChanged records unsaved edits: add, remove and clear set it only when
 * the list really changes, while reload and a successful save reset it.
 */
package org.melvolia.bbs.notificationone.select.application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.Logger;

public class SelectAppManager {
	private static final String __TAG__ = SelectAppManager.class.getSimpleName();
	
	private final String mFileName;
	private List<String> mPackageNameList = null;
	private boolean mIsChanged = false;
	
	public SelectAppManager(String fileName) {
		mFileName = fileName;
		Logger.d(__TAG__, "file name: " + mFileName);
		
		reload();
	}

	@Override
	protected void finalize() {
		if (mPackageNameList != null) {
			mPackageNameList.clear();
			mPackageNameList = null;
		}
	}

	public int getCount() {
		return mPackageNameList.size();
	}
	public List<String> getList() {
		return mPackageNameList;
	}
	/**
	 * Replaces the list without setting mIsChanged, so isChanged does not report this swap.
	 */
	public void setList(List<String> newList) {
		mPackageNameList = newList;
	}
	public String get(int position) {
		return mPackageNameList.get(position);
	}
	public void clear() {
		if (mPackageNameList.size() > 0) {
			mPackageNameList.clear();
			mIsChanged = true;
		}
	}
	
	public void add(String packageName) {
		if (isExist(packageName)) {
			Logger.w(__TAG__, "already exist in list: " + packageName);
		} else {
			mPackageNameList.add(packageName);
			mIsChanged = true;
		}
	}
	public void remove(String packageName) {
		if (isExist(packageName)) {
			mPackageNameList.remove(packageName);
			mIsChanged = true;
		} else {
			Logger.w(__TAG__, "not found in list: " + packageName);
		}
		
		// List.remove drops only the first match, so a name read twice from the file survives one
		// remove and is logged here.
		if (isExist(packageName)) {
			Logger.e(__TAG__, "failed in remove from list: " + packageName);
		}
	}
	public boolean isExist(String packageName) {
		return mPackageNameList.contains(packageName);
	}
	
	public boolean isChanged() {
		return mIsChanged;
	}
	
	public boolean save() {
		boolean ret = true;
		
		try {
			FileUtil.saveTextFile(mFileName, mPackageNameList);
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
			mPackageNameList = FileUtil.readTextFile(mFileName);
		} catch (IOException e) {
			Logger.w(__TAG__, "Failed in read data file: " + mFileName + " (" + e.toString() + ")");

			ret = false;
			// A read failure yields an empty list, so the other methods still have a list to work
			// on.
			mPackageNameList = new ArrayList<String>();
			e.printStackTrace();
		}
		
		mIsChanged = false;

		return ret;
	}
}
