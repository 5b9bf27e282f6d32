/*
 * Holds the activity behind the app-info screen. It fills its views from the intent extras and the
 * package manager, and ties the banner ad's lifecycle to its own.
 */
package org.melvolia.bbs.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.melvolia.bbs.notificationone.R;
import org.melvolia.bbs.util.ad.ADCtrl;

/**
 * The app-info screen.
 */
public class AppInfoDialog {

	/**
	 * Shows the app's icon (extra ICON_ID), name, version and copyright, with a button to the app's
	 * store page and a close button; the banner ad uses the extra ADID.
	 */
	public static class AppInfoActivity extends Activity {

		private ADCtrl mADC = null;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_app_info);

			// The ad control is created first, so the resume, pause and destroy callbacks below
			// always find it.
			mADC = new ADCtrl(this, (LinearLayout) findViewById(R.id.llv_app_info_ad), getIntent().getStringExtra("ADID"));

			((ImageView) findViewById(R.id.iv_app_info_icon)).setImageResource(getIntent().getIntExtra("ICON_ID", R.drawable.ic_launcher));
			((TextView) findViewById(R.id.tv_app_info_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
			// This is this app's own version name. If the package lookup fails, the name stays
			// null and the version view shows no text.
			String versionName;
			try {
				versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = null;
			}
			((TextView) findViewById(R.id.tv_app_info_version_name)).setText(versionName);

			findViewById(R.id.bt_app_info_market).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(IntentUtil.createApplicationMarketDetailsIntent(getPackageName()));
				}
			});
			findViewById(R.id.bt_app_info_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

		@Override
		protected void onResume() {
			super.onResume();
			mADC.resume();
		}

		@Override
		protected void onPause() {
			// The ad is paused before the activity's own pause runs, the reverse of onResume(),
			// where the ad resumes after it.
			mADC.pause();
			super.onPause();
		}

		@Override
		protected void onDestroy() {
			mADC.destroy();
			super.onDestroy();
		}
	}
}
