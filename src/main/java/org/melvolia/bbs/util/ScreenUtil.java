/*
 * Android helpers for an activity's window: requesting and setting the left icon of the title bar,
 * and reading the display size in pixels.
 */
package org.melvolia.bbs.util;

import android.app.Activity;
import android.graphics.Point;
import android.view.Window;

/**
 * Title bar icon and display size.
 */
public class ScreenUtil {

	/** Call before setContentView(). */
	public static void setTitleLeftIcon(Activity activity) {
		// The feature must be requested before setContentView, and the drawable is then set with
		// setTitleLeftIconDrawable.
		activity.requestWindowFeature(Window.FEATURE_LEFT_ICON);
	}

	public static void setTitleLeftIconDrawable(Activity activity, int drawableId) {
		activity.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, drawableId);
	}

	public static Point getSize(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		return size;
	}
}
