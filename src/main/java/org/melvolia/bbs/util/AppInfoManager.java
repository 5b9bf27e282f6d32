/*
 * Lists installed launcher activities as AppInfo records, built once in a constructor from package
 * manager queries. One constructor takes all of them sorted by label; the other takes those of the
 * given packages, in the given order.
 */
package org.melvolia.bbs.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher activities of the installed apps, read once at construction.
 */
public class AppInfoManager {

	private final List<AppInfo> mList = new ArrayList<AppInfo>();

	/** Every launcher activity, sorted by label. */
	public AppInfoManager(Context context) {
		PackageManager pm = context.getPackageManager();
		// A null package leaves the query open to every package.
		List<ResolveInfo> infos = queryLauncherActivities(pm, null);
		Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
		for (ResolveInfo info : infos) {
			mList.add(create(pm, info));
		}
	}

	/** The launcher activities of the given packages, in the list's order. */
	public AppInfoManager(Context context, List<String> packageNames) {
		PackageManager pm = context.getPackageManager();
		// A package with several launcher activities adds each one; a package with none, or one
		// not installed, adds nothing.
		for (String packageName : packageNames) {
			for (ResolveInfo info : queryLauncherActivities(pm, packageName)) {
				mList.add(create(pm, info));
			}
		}
	}

	private static List<ResolveInfo> queryLauncherActivities(PackageManager pm, String packageName) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setPackage(packageName);
		// The result is copied into a list owned here, so it can be sorted in place.
		return new ArrayList<ResolveInfo>(pm.queryIntentActivities(intent, 0));
	}

	private static AppInfo create(PackageManager pm, ResolveInfo info) {
		ActivityInfo activity = info.activityInfo;
		return new AppInfo(String.valueOf(info.loadLabel(pm)), activity.packageName, activity.name, info.loadIcon(pm));
	}

	public int getCount() {
		return mList.size();
	}

	public AppInfo get(int position) {
		return mList.get(position);
	}

	/**
	 * Returns the internal list itself, not a copy, so a caller's changes also change what
	 * getCount() and get() return.
	 */
	public List<AppInfo> getList() {
		return mList;
	}
}
