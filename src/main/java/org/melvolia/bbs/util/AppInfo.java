/*
 * Immutable record of one launcher activity: its label, package, full class name and icon.
 */
package org.melvolia.bbs.util;

import android.graphics.drawable.Drawable;

/**
 * A launcher activity of an installed app.
 */
public class AppInfo {

	private final String mLabel;
	private final String mActivityPackageName;
	private final String mActivityName;
	private final Drawable mIcon;

	public AppInfo(String label, String activityPackageName, String activityName, Drawable icon) {
		mLabel = label;
		mActivityPackageName = activityPackageName;
		mActivityName = activityName;
		mIcon = icon;
	}

	public String getLabel() {
		return mLabel;
	}

	public String getActivityPackageName() {
		return mActivityPackageName;
	}

	/** The activity's full class name. */
	public String getActivityName() {
		return mActivityName;
	}

	/** The activity's class name without its package. */
	public String getActivityClassName() {
		// Takes the text after the last dot, so "a.b.MainActivity" gives "MainActivity". A name
		// with no dot gives lastIndexOf -1, so the whole name is returned.
		return mActivityName.substring(mActivityName.lastIndexOf('.') + 1);
	}

	public Drawable getIcon() {
		return mIcon;
	}
}
