/*
 * Stand-in for the full-screen ad service, which is not rebuilt here: it takes the span settings
 * and shows no ad.
 */
package org.melvolia.bbs.util.ad;

import android.app.Activity;

public class ADInterstitialCtrl {

	public ADInterstitialCtrl(Activity activity, String adId) {
	}

	public void setSpanPercent(int percent) {
	}

	public void setSpanTimes(int times) {
	}

	public void show() {
	}

	public void stop() {
	}

	public void destroy() {
	}
}
