/*
 * Builds intents that launch an app's activity, open its settings or store page, view a URL or
 * share text; callers start them.
 */
package org.melvolia.bbs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that open other apps and screens.
 */
public class IntentUtil {

	/** Launches the activity as the home screen would. */
	public static Intent createApplicationIntent(String packageName, String activityName) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClassName(packageName, activityName);
		// NEW_TASK lets the intent start from a non-activity context, and together with
		// RESET_TASK_IF_NEEDED it matches a launch from the home screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		return intent;
	}

	/** Starts an activity of this app from outside an activity, such as a receiver. */
	public static Intent createApplicationIntent(Context context, String className) {
		// className must be the full class name, as setClassName() expects.
		return createApplicationIntent(context.getPackageName(), className);
	}

	public static Intent createApplicationDetailsSettingsIntent(String packageName) {
		// The package: scheme chooses which app's details screen opens.
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
	}

	public static Intent createApplicationMarketDetailsIntent(String packageName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}

	public static Intent createHttpIntent(String url) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}

	public static Intent createSendTextIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}
}
