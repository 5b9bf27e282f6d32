package org.melvolia.bbs.notificationone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartBuildsThreePagesAndShowsTheStartupMode() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		MainActivity activity = controller.get();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(ModeUtil.toPagePosition(Mode.Application), pager.getCurrentItem());
		assertFalse(((Button) activity.findViewById(R.id.bt_switch_application)).isEnabled());
		assertTrue(((Button) activity.findViewById(R.id.bt_switch_bookmark)).isEnabled());
	}
}
