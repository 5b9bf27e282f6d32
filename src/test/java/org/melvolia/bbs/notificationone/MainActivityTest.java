/*
 * Robolectric tests of MainActivity as the user and the device see it: the three pages and the
 * button bar, the startup mode chosen from preferences, the notification posted when the screen is
 * left, the finish menu, and starts from the boot and package-replaced broadcasts that go through
 * StartupReceiver. The runner gives each test a fresh application, so preferences written in one
 * test do not carry into the next. The @Before method binds the context and the shadow
 * notification manager that the assertions read.
 */
package org.melvolia.bbs.notificationone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvolia.bbs.util.PreferenceUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * This toast confirms that the notification was posted. It is checked both after leaving the
	 * screen and after a boot start.
	 */
	private static final String SET_NOTIFICATION = "NotificationOne waits in the notification area.";

	private Context mContext;
	private ShadowNotificationManager mNotifications;

	@Before
	public void host() {
		mContext = RuntimeEnvironment.getApplication();
		mNotifications = shadowOf((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private static Mode shownMode(MainActivity main) {
		// The pager position is mapped through ModeUtil, so the assertions compare Modes rather
		// than page numbers.
		return ModeUtil.fromPagePosition(((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
	}

	@Test
	public void launcherStartBuildsThreePagesAndShowsTheStartupMode() {
		MainActivity main = Host.startMain();

		assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter().getCount());
		// With no preferences written, the startup mode is Application. The disabled bar button
		// marks the current page.
		assertEquals(Mode.Application, shownMode(main));
		assertFalse(main.findViewById(R.id.bt_switch_application).isEnabled());
		assertTrue(main.findViewById(R.id.bt_switch_bookmark).isEnabled());
		assertTrue(main.findViewById(R.id.bt_switch_fixedphrase).isEnabled());
	}

	@Test
	public void startsInTheSetModeOrTheLastOneAndTheBarSwitchesPages() {
		PreferenceUtil.write(mContext, R.string.key_startup_mode, Mode.Bookmark.toString());
		MainActivity main = Host.startMain();
		assertEquals(Mode.Bookmark, shownMode(main));

		main.findViewById(R.id.bt_switch_fixedphrase).performClick();
		// Settling lets any work queued by the click run before the page is read.
		Host.settle();
		assertEquals(Mode.FixedPhrase, shownMode(main));
		assertFalse(main.findViewById(R.id.bt_switch_fixedphrase).isEnabled());
		assertTrue(main.findViewById(R.id.bt_switch_bookmark).isEnabled());

		// With key_startup_last_mode on, key_last_mode wins over key_startup_mode, which is still
		// Bookmark from the write above. So FixedPhrase is shown.
		PreferenceUtil.write(mContext, R.string.key_startup_last_mode, true);
		PreferenceUtil.write(mContext, R.string.key_last_mode, Mode.FixedPhrase.toString());
		assertEquals(Mode.FixedPhrase, shownMode(Host.startMain()));
	}

	@Test
	public void leavingPostsTheNotificationThatBringsTheAppBackAndComingBackRemovesIt() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();

		// Stopping the screen, as leaving through Home does, posts exactly one notification and
		// shows the toast.
		controller.pause().stop();
		assertEquals(SET_NOTIFICATION, ShadowToast.getTextOfLatestToast());
		assertEquals(1, mNotifications.size());
		Notification notification = mNotifications.getAllNotifications().get(0);
		assertEquals("Tap to open NotificationOne.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The saved intent of the notification's content intent targets MainActivity, so a tap on
		// the notification opens the app again.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

		controller.restart().start().resume();
		assertEquals(0, mNotifications.size());
	}

	@Test
	public void finishAsksFirstThenClosesWithoutNotification() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();

		shadowOf(controller.get()).clickMenuItem(R.id.menu_finish);
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(controller.get().isFinishing());
		// Finishing through the menu posts no notification and shows no toast, unlike the stop
		// path above.
		controller.pause();

		assertEquals(0, mNotifications.size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** The device boots: the receiver's start of the main screen, run to its end. */
	private MainActivity boot() throws Exception {
		Host.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The receiver starts the screen from the application context, so the start is read from
		// the application's shadow.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
		Host.settle();
		// Every boot start is expected to finish its screen right after setup, whatever the
		// preferences are.
		assertTrue(controller.get().isFinishing());
		controller.pause();
		return controller.get();
	}

	@Test
	public void bootStartClosesIntoTheNotificationOnlyWithAutoStartAfterAManualStart() throws Exception {
		// The last-mode value written here is checked at the end of the test, to show that boot
		// starts leave it unchanged.
		PreferenceUtil.write(mContext, R.string.key_last_mode, Mode.Bookmark.toString());
		// The three boots pass the gates in order: auto start off; then auto start on without any
		// manual start; then both set. Only the last boot posts the notification.
		boot();
		assertEquals("Auto start is off.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, mNotifications.size());

		PreferenceUtil.write(mContext, R.string.key_auto_start, true);
		boot();
		assertEquals("Start the app by hand once to have it start by itself.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, mNotifications.size());

		PreferenceUtil.write(mContext, R.string.key_manual_started, true);
		MainActivity booted = boot();
		assertEquals(SET_NOTIFICATION, ShadowToast.getTextOfLatestToast());
		assertEquals(1, mNotifications.size());
		// The booted screen has no list for the Application page.
		assertNull(booted.getListViewItem(Mode.Application));
		assertEquals(Mode.Bookmark.toString(), PreferenceUtil.read(mContext, R.string.key_last_mode, ""));
	}

	@Test
	public void onlyTheAppsOwnUpdateStartsIt() throws Exception {
		// A replaced-package broadcast for another package starts nothing.
		Host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other")));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		Host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:org.melvolia.bbs.notificationone")));
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		// The start caused by the app's own update carries KEY_BOOT_START, so it takes the boot
		// path tested above.
		assertTrue(start.getBooleanExtra(StartupReceiver.KEY_BOOT_START, false));
	}
}
