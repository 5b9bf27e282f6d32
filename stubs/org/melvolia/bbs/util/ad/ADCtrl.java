/*
 * Stand-in for the banner ad service, which is not rebuilt here: it shows no ad and keeps the
 * ad area empty.
 */
package org.melvolia.bbs.util.ad;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class ADCtrl {

	private LinearLayout mLayout;

	public ADCtrl(Activity activity, LinearLayout layout, String adId) {
		mLayout = layout;
		mLayout.setVisibility(View.GONE);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		mLayout = null;
	}
}
