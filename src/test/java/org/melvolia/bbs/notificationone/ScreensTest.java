/*
 * Robolectric tests of the screens reached from the main menu: settings, help and app info. Each
 * test clicks a menu item on a started MainActivity, then builds the started intent's activity
 * with Host.startNext. The settings tests check that stored values show, that only a change
 * needing a rebuild sets RESULT_OK, and that the main screen rebuilds its Application page after
 * Host.returnResult hands that result back.
 */
package org.melvolia.bbs.notificationone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvolia.bbs.util.AppInfoDialog.AppInfoActivity;
import org.melvolia.bbs.util.PreferenceUtil;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@SuppressWarnings("deprecation")
	private static <T> T preference(SettingActivity settings, int keyId) {
		@SuppressWarnings("unchecked")
		T pref = (T) settings.findPreference(settings.getString(keyId));
		return pref;
	}

	/** Changes a check box as a tap on it does. */
	private static void tap(CheckBoxPreference pref) {
		Preference.OnPreferenceChangeListener listener = pref.getOnPreferenceChangeListener();
		// A real tap asks the change listener first and keeps the old state if the listener
		// refuses. setChecked alone would skip the listener, and with it the app's reaction.
		if ((listener == null) || listener.onPreferenceChange(pref, !pref.isChecked())) {
			pref.setChecked(!pref.isChecked());
		}
	}

	@Test
	public void settingsShowTheStoredValuesAndHidingPackageNamesRebuildsThePage() throws Exception {
		Host.installApp("com.example.alpha", "Alpha");
		// Listing the installed package in application_list.txt makes alpha row 0 of the
		// Application page.
		Files.write(new File(mContext.getFilesDir(), "application_list.txt").toPath(), Arrays.asList("com.example.alpha"));
		PreferenceUtil.write(mContext, R.string.key_bookmark_sort, "url");
		MainActivity main = Host.startMain();
		shadowOf(main).clickMenuItem(R.id.menu_setting);
		Host.settle();
		SettingActivity settings = Host.startNext(main, SettingActivity.class).get();

		ListPreference sort = preference(settings, R.string.key_bookmark_sort);
		assertEquals("url", sort.getValue());
		assertEquals("URL", sort.getSummary());
		// Nothing was written for this key, so it shows as checked.
		assertTrue(((CheckBoxPreference) preference(settings, R.string.key_finish_at_execute_item)).isChecked());
		// Hiding package names is the change that sets RESULT_OK. After the result returns, the
		// main screen rebuilds, and row 0's detail text is empty.
		tap(preference(settings, R.string.key_application_hide_package_name));
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		settings.finish();
		Host.returnResult(settings, main);

		ListView list = main.getListViewItem(Mode.Application);
		assertEquals("", ((TextView) Host.row(list, 0).findViewById(R.id.tv_exe_list_detail)).getText().toString());
	}

	@Test
	public void startingInTheLastModeGreysTheModeListAndOtherChangesAreNoRebuild() {
		// The settings screen is started directly here, with no caller to receive a result.
		SettingActivity settings = org.robolectric.Robolectric.buildActivity(SettingActivity.class).setup().get();

		tap(preference(settings, R.string.key_startup_last_mode));
		tap(preference(settings, R.string.key_keep_screen_on));

		// Turning on the last-mode start disables the startup-mode list. Neither tapped change
		// sets RESULT_OK.
		assertFalse(((ListPreference) preference(settings, R.string.key_startup_mode)).isEnabled());
		assertTrue(SettingActivity.isStartupLastMode(mContext));
		assertTrue(SettingActivity.isKeepScreenOn(mContext));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
	}

	@Test
	public void helpPlaysOneStepATapUntilTheFinishingChoice() {
		MainActivity main = Host.startMain();
		shadowOf(main).clickMenuItem(R.id.menu_help);
		Host.settle();
		HelpActivity help = Host.startNext(main, HelpActivity.class).get();
		LinearLayout steps = (LinearLayout) help.findViewById(R.id.llv_help_main);

		// Child 0 is the step's image and child 1 its text. A click on child 2 replaces the text
		// with the next step's text without finishing the screen.
		assertEquals(mContext.getString(R.string.c2r007), ((EditText) steps.getChildAt(1)).getText().toString());
		assertEquals(R.drawable.screenshot_main_common, shadowOf(((ImageView) steps.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(7, steps.getChildCount());
		steps.getChildAt(2).performClick();
		assertEquals(mContext.getString(R.string.c6r008), ((EditText) steps.getChildAt(1)).getText().toString());
		assertFalse(help.isFinishing());

		// The last child is the button that finishes the help screen.
		Button leave = (Button) steps.getChildAt(steps.getChildCount() - 1);
		assertEquals(mContext.getString(R.string.c8r022), leave.getText().toString());
		leave.performClick();
		Host.settle();
		assertTrue(help.isFinishing());
	}

	@Test
	public void appInfoShowsTheAppAndOpensItsStorePage() {
		MainActivity main = Host.startMain();
		shadowOf(main).clickMenuItem(R.id.menu_app_info);
		Host.settle();
		AppInfoActivity info = Host.startNext(main, AppInfoActivity.class).get();

		assertEquals("NotificationOne", ((TextView) info.findViewById(R.id.tv_app_info_name)).getText().toString());
		assertEquals("1.0", ((TextView) info.findViewById(R.id.tv_app_info_version_name)).getText().toString());
		info.findViewById(R.id.bt_app_info_market).performClick();
		// The market intent is only recorded by the shadow; no store page opens. The app's package
		// name is its id.
		Intent store = shadowOf(info).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=org.melvolia.bbs.notificationone"), store.getData());
		info.findViewById(R.id.bt_app_info_close).performClick();
		assertTrue(info.isFinishing());
	}
}
