/*
 * Test helpers that play the Android host around the app under Robolectric. Each helper that
 * starts a screen, returns a result, delivers a broadcast or clicks a dialog ends with settle, so
 * a test reads the state only after all queued main-looper work and every running
 * ProgressDialogJob thread has finished. installApp puts a fake package with a launcher activity
 * into the shadow package manager, where the app's own package queries find it. All helpers need a
 * running Robolectric test, because shadowOf and RuntimeEnvironment work only there.
 */
package org.melvolia.bbs.notificationone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.melvolia.bbs.util.ProgressDialogJob;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The Android host's part for the tests: the main looper and the app's worker threads, other
 * apps installed on the device, launcher taps and the answers of started screens.
 */
final class Host {

	private Host() {
	}

	/**
	 * Runs the main looper one task at a time, letting the app's worker jobs end before each
	 * task, until nothing is due.
	 */
	static void settle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		while (true) {
			// Worker threads are found only by their name, the simple name of ProgressDialogJob.
			// The whole thread list is scanned again on every round, because a main-looper task
			// may start a new job. Joining before the idle check means the result a job posts to
			// the main looper is already queued when isIdle is asked.
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getName().equals(ProgressDialogJob.class.getSimpleName())) {
					try {
						// join has no timeout, so a job that waits for the main thread to act
						// would block here forever.
						thread.join();
					} catch (InterruptedException e) {
						// An interruption fails the test instead of letting it go on while a job
						// is half run.
						throw new AssertionError(e);
					}
				}
			}
			if (main.isIdle()) {
				return;
			}
			// Only one task runs per round, so any jobs that task starts are joined before the
			// next task runs.
			main.runOneTask();
		}
	}

	/** Installs an app with one launcher activity, PACKAGE.Main. */
	static void installApp(String packageName, String label) throws Exception {
		// For example, installApp("com.example.alpha", "Alpha") registers the component
		// com.example.alpha/com.example.alpha.Main.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo app = new PackageInfo();
		app.packageName = packageName;
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = packageName;
		pm.installPackage(app);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		ActivityInfo info = pm.addActivityIfNotPresent(main);
		// nonLocalizedLabel is the label that loadLabel returns, because no label resource is set.
		info.nonLocalizedLabel = label;
		// The MAIN/LAUNCHER filter makes the activity appear in launcher-intent queries, the way
		// an installed app appears on a device.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/** Starts the main screen as a launcher tap does. */
	static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return main;
	}

	/** Starts the screen that the activity asked for last, through its whole start. */
	static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started intent
		// can be consumed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
		settle();
		return next;
	}

	/** Hands the result of the screen started for a result back to its caller. */
	static void returnResult(Activity from, Activity to) {
		// Settling first lets the finishing screen's pending work run, so its result code is final
		// when it is read.
		settle();
		Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
		// The request comes from the caller's own record, so its request code matches. Data is
		// null: only the result code travels back.
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), null);
		settle();
	}

	/** Delivers the broadcast to the manifest's receivers that match it, as the device does. */
	static void sendBroadcast(Intent intent) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Receivers come from the manifest's declarations. Each one is a new instance made through
		// its no-argument constructor, and onReceive runs directly on the test thread.
		for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
			receiver.onReceive(context, intent);
		}
		settle();
	}

	static void clickDialogButton(int which) {
		// The button used is on the dialog shown last. which takes the AlertDialog.BUTTON_*
		// constants.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		settle();
	}

	static View row(ListView list, int position) {
		// The row is built fresh with no convertView, so positions the list has not laid out still
		// give a view.
		return list.getAdapter().getView(position, null, list);
	}
}
