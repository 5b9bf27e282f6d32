/*
 * Wraps an AppInfo with a selection flag that starts false. checkSelected sets the flag by whether
 * this entry's package name is in the given list, so every entry sharing that package, such as two
 * activities of one app, gets the same state.
 */
package org.melvolia.bbs.notificationone.select.application;

import android.graphics.drawable.Drawable;

import java.util.List;

import org.melvolia.bbs.util.AppInfo;

public class SelectAppInfo extends AppInfo {
	private boolean mSelected = false;
	
	public SelectAppInfo(String label, String activityPackageName, String activityName, Drawable icon) {
		super(label, activityPackageName, activityName, icon);
		mSelected = false;
	}
	public SelectAppInfo(AppInfo appInfo) {
		super(appInfo.getLabel(), appInfo.getActivityPackageName(), appInfo.getActivityName(), appInfo.getIcon());
		mSelected = false;
	}
	
	public boolean isSelected() {
		return mSelected;
	}
	public void setSelected(boolean selected) {
		mSelected = selected;
	}
	public void checkSelected(List<String> selAppList) {
		setSelected(selAppList.contains(getActivityPackageName()));
	}
}
