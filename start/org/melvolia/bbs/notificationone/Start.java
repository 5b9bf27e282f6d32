/*
 * Starts MainActivity as a launcher tap would, with the bookmark provider stub registered under
 * the "browser" authority, and prints to standard output what the current page shows: the title,
 * the button bar, the page and its explanation, its rows, and the new-item button. It runs as a
 * single test through the command in its class comment and asserts nothing.
 */
package org.melvolia.bbs.notificationone;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import browser.BrowserBookmarkProvider;

/**
 * The start: does the Android host's part through Robolectric (the browser's bookmark provider,
 * a launcher tap on the app) and prints what the main screen shows.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// The provider is registered before the screen starts so that the bookmark query finds it.
		// With no rows inserted, that page lists nothing.
		Robolectric.setupContentProvider(BrowserBookmarkProvider.class, "browser");
		Intent launcherTap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("org.melvolia.bbs.notificationone", MainActivity.class.getName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherTap).setup().get();
		Host.settle();

		System.out.println("== " + activity.getTitle() + " ==");
		StringBuilder bar = new StringBuilder("Button bar:");
		for (int id : new int[] { R.id.bt_switch_application, R.id.bt_switch_bookmark, R.id.bt_switch_fixedphrase }) {
			Button button = (Button) activity.findViewById(id);
			// A disabled button marks the current page. For example, "Button bar: [A (current)]
			// [B] [C]".
			bar.append(" [").append(button.getText()).append(button.isEnabled() ? "]" : " (current)]");
		}
		bar.append(activity.findViewById(R.id.ibt_quick_application).getVisibility() == View.VISIBLE ? " [quick]" : "");
		System.out.println(bar);

		Mode mode = ModeUtil.fromPagePosition(((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
		System.out.println("Page: " + mode);
		System.out.println("Explanation: " + activity.getTextExplainItem(mode).getText());
		ListView list = activity.getListViewItem(mode);
		ListAdapter adapter = list.getAdapter();
		// A page whose list has no adapter is counted as having 0 rows.
		int rows = (adapter == null) ? 0 : adapter.getCount();
		for (int i = 0; i < rows; i++) {
			View row = adapter.getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.tv_exe_list_name);
			// Rows without tv_exe_list_name are printed as if the row itself were a TextView.
			System.out.println("  - " + ((name != null) ? name.getText() : ((TextView) row).getText()));
		}
		System.out.println("Rows: " + rows);
		Button newItem = activity.getButtonNewItem(mode);
		// The new-item button is printed only when the page shows it.
		if (newItem.getVisibility() == View.VISIBLE) {
			System.out.println("Button: [" + newItem.getText() + "]");
		}
	}
}
