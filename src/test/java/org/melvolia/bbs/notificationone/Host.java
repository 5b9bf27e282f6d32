package org.melvolia.bbs.notificationone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * The Android host's part for the tests: lets the main looper and the app's worker threads run
 * until both are quiet.
 */
final class Host {

	private Host() {
	}

	static void settle() {
		int quiet = 0;
		while (quiet < 5) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
		}
	}
}
