/*
 * Builds a parallel list of SelectAppInfo entries from the base manager's application list, and
 * the adapter indexes that list by position. getCount and get read this list, and the remove
 * methods change only it. reflectSelectedList copies the stored package names into each entry's
 * flag, and makeSelectedList reads the flags back into a list of package names.
 */
package org.melvolia.bbs.notificationone.select.application;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.melvolia.bbs.util.AppInfo;
import org.melvolia.bbs.util.AppInfoManager;
import org.melvolia.bbs.util.Logger;

public class SelectAppInfoManager extends AppInfoManager {
	private static final String __TAG__ = SelectAppInfoManager.class.getSimpleName();
	
	private List<SelectAppInfo> mSelList = null;
	
	public SelectAppInfoManager(Context context) {
		super(context);
		
		mSelList = new ArrayList<SelectAppInfo>();

		for (AppInfo appInfo : super.getList()) {
			final SelectAppInfo selAppInfo = new SelectAppInfo(appInfo);

			Logger.v(__TAG__, "label: " + selAppInfo.getLabel());
			Logger.v(__TAG__, "activity package name: " + selAppInfo.getActivityPackageName());
			Logger.v(__TAG__, "activity class name: " + selAppInfo.getActivityClassName());

			mSelList.add(selAppInfo);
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
	public SelectAppInfo get(int position) {
		return mSelList.get(position);
	}
	
	public void remove(int position) {
		mSelList.remove(position);
	}
	public void remove(SelectAppInfo info) {
		mSelList.remove(info);
	}
	
	public void reflectSelectedList(SelectAppManager selAppMan) {
		// getList returns the selection manager's live list, read again for each entry.
		for (SelectAppInfo info : mSelList) {
			info.checkSelected(selAppMan.getList());
		}
	}
	public List<String> makeSelectedList() {
		List<String> selList = new ArrayList<String>();

		for (SelectAppInfo info : mSelList) {
			if (info.isSelected()) {
				String packageName = info.getActivityPackageName();
				// Entries of one package all carry the same flag, so two selected activities of
				// one package yield that name once.
				if (selList.contains(packageName)) {
					Logger.w(__TAG__, "already exist in list: " + packageName);
				} else {
					selList.add(packageName);
				}
			}
		}
		
		return selList;
	}
}
