/*
 * Robolectric tests of the application page and its select screen. Before each test two launcher
 * apps are installed; the tests then drive MainActivity and SelectActivity through Host helpers
 * and check the saved list files in the app's files directory, the rows shown, the toasts and the
 * intents started. A saved list holds one package name per line, in application_list.txt or
 * quick_application_list.txt. The main page shows the saved list once the select screen has
 * returned its result.
 */
package org.melvolia.bbs.notificationone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	private File mFilesDir;

	/**
	 * Runs before every test, so each test sees the two apps Alpha and Beta; on the select screen
	 * row 0 is Alpha and row 1 is Beta.
	 */
	@Before
	public void installApps() throws Exception {
		Host.installApp("com.example.alpha", "Alpha");
		Host.installApp("com.example.beta", "Beta");
		// The saved package lists are written and read in this directory.
		mFilesDir = RuntimeEnvironment.getApplication().getFilesDir();
	}

	/** Opens the select screen from the page's select button and checks the given rows. */
	private ActivityController<SelectActivity> chooseOnSelectScreen(MainActivity main, int... rows) {
		// Every caller first clicks a button or menu item on the main page and then settles, so
		// the select screen has already been asked for before it is built here.
		ActivityController<SelectActivity> select = Host.startNext(main, SelectActivity.class);
		// Passing no rows leaves every checkbox as it was loaded, which the cancel test uses to
		// get an unchanged screen.
		for (int row : rows) {
			((CheckBox) Host.row(select.get().getListViewItem(), row).findViewById(R.id.cb_sel_list_selected)).setChecked(true);
		}
		return select;
	}

	private void saveAndReturn(SelectActivity select, MainActivity main) {
		// Save asks for confirmation and the positive button gives it; returnResult then hands the
		// select screen's result back to the main page, which shows the new list.
		select.findViewById(R.id.bt_select_save).performClick();
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.returnResult(select, main);
	}

	@Test
	public void chosenApplicationsAreSavedAndListedOnTheMainPage() throws Exception {
		MainActivity main = Host.startMain();
		main.getButtonNewItem(Mode.Application).performClick();
		Host.settle();
		// Row 1 is Beta, so only com.example.beta is checked and saved.
		SelectActivity select = chooseOnSelectScreen(main, 1).get();

		saveAndReturn(select, main);

		assertEquals("Applications saved.", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("com.example.beta"), Files.readAllLines(new File(mFilesDir, "application_list.txt").toPath()));
		ListView list = main.getListViewItem(Mode.Application);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Beta", ((TextView) Host.row(list, 0).findViewById(R.id.tv_exe_list_name)).getText().toString());
		// Once an item has been saved, the button that starts the first selection is hidden.
		assertEquals(View.GONE, main.getButtonNewItem(Mode.Application).getVisibility());
	}

	@Test
	public void selectScreenListsEveryLauncherAppButThisOneWithTheSavedChecked() throws Exception {
		// Alpha is saved before the start, so the test can see the saved list read back into the
		// checkboxes.
		Files.write(new File(mFilesDir, "application_list.txt").toPath(), Arrays.asList("com.example.alpha"));
		MainActivity main = Host.startMain();
		shadowOf(main).clickMenuItem(R.id.menu_application_select);
		Host.settle();
		SelectActivity select = Host.startNext(main, SelectActivity.class).get();

		ListView list = select.getListViewItem();
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(((CheckBox) Host.row(list, 0).findViewById(R.id.cb_sel_list_selected)).isChecked());
		assertFalse(((CheckBox) Host.row(list, 1).findViewById(R.id.cb_sel_list_selected)).isChecked());
	}

	@Test
	public void tapLaunchesTheAppAndFinishesLongPressOffersItsFunctions() throws Exception {
		Files.write(new File(mFilesDir, "application_list.txt").toPath(), Arrays.asList("com.example.alpha"));
		MainActivity main = Host.startMain();
		ListView list = main.getListViewItem(Mode.Application);

		// A long press opens a dialog titled with the app's label; item 1 of its list starts the
		// system details screen for the package URI.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Alpha", shadowOf(dialog).getTitle().toString());
		shadowOf(dialog).clickOnItem(1);
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals(Uri.parse("package:com.example.alpha"), details.getData());
		// Settling lets the page finish after it has started the details screen.
		Host.settle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void tapStartsTheAppsLauncherActivity() throws Exception {
		Files.write(new File(mFilesDir, "application_list.txt").toPath(), Arrays.asList("com.example.alpha"));
		MainActivity main = Host.startMain();
		ListView list = main.getListViewItem(Mode.Application);

		// A tap starts the launcher activity that was installed for the package,
		// com.example.alpha.Main, and then finishes the page.
		list.performItemClick(Host.row(list, 0), 0, 0);
		Host.settle();

		Intent launch = shadowOf(main).getNextStartedActivity();
		assertEquals("com.example.alpha.Main", launch.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void quickApplicationsShowTheFirstIconAndStartTogether() throws Exception {
		MainActivity main = Host.startMain();
		// No quick apps are saved yet, so the quick button is hidden.
		assertEquals(View.GONE, main.findViewById(R.id.ibt_quick_application).getVisibility());
		// The quick button is laid out as a square whose side equals the height of the switch
		// button.
		int barHeight = main.findViewById(R.id.bt_switch_application).getHeight();
		assertTrue(barHeight > 0);
		ViewGroup.LayoutParams quick = main.findViewById(R.id.ibt_quick_application).getLayoutParams();
		assertEquals(barHeight, quick.width);
		assertEquals(barHeight, quick.height);
		shadowOf(main).clickMenuItem(R.id.menu_quick_application_select);
		Host.settle();
		// Both rows are checked, so the quick list holds alpha and then beta, in row order.
		SelectActivity select = chooseOnSelectScreen(main, 0, 1).get();

		saveAndReturn(select, main);

		List<String> saved = Files.readAllLines(new File(mFilesDir, "quick_application_list.txt").toPath());
		assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), saved);
		assertEquals(View.VISIBLE, main.findViewById(R.id.ibt_quick_application).getVisibility());
		// One click starts every saved quick app; the two started intents are compared as a set,
		// so the order they start in does not matter.
		main.findViewById(R.id.ibt_quick_application).performClick();
		Host.settle();
		Set<String> started = new HashSet<String>();
		started.add(shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
		started.add(shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
		assertEquals(new HashSet<String>(saved), started);
	}

	@Test
	public void packageBroadcastsReloadTheOpenPagesButNotWhileReplacing() throws Exception {
		Files.write(new File(mFilesDir, "application_list.txt").toPath(), Arrays.asList("com.example.alpha"));
		MainActivity main = Host.startMain();
		// Alpha's launcher activity is removed first, so a reload finds nothing for it and shows
		// up as zero rows.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(new ComponentName("com.example.alpha", "com.example.alpha.Main"));
		Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha"));

		// A removal flagged as replacing is ignored: the row stays and no toast is shown.
		Host.sendBroadcast(new Intent(removed).putExtra(Intent.EXTRA_REPLACING, true));
		assertEquals(1, main.getListViewItem(Mode.Application).getAdapter().getCount());
		assertNull(ShadowToast.getTextOfLatestToast());

		// The same broadcast without the replacing flag reloads the open page and announces the
		// change.
		Host.sendBroadcast(removed);
		assertEquals(0, main.getListViewItem(Mode.Application).getAdapter().getCount());
		assertEquals("The installed applications have changed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anInstalledAppShowsOnTheOpenSelectScreen() throws Exception {
		MainActivity main = Host.startMain();
		main.getButtonNewItem(Mode.Application).performClick();
		Host.settle();
		SelectActivity select = Host.startNext(main, SelectActivity.class).get();

		// Gamma is installed while the select screen is open, and the added broadcast reloads that
		// screen to three rows.
		Host.installApp("com.example.gamma", "Gamma");
		Host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gamma")));

		assertEquals(3, select.getListViewItem().getAdapter().getCount());
		assertEquals("The installed applications have changed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheSelectScreenWritesNothingAndTellsOnlyOfADroppedChange() throws Exception {
		MainActivity main = Host.startMain();
		main.getButtonNewItem(Mode.Application).performClick();
		Host.settle();
		// Checking no rows leaves the selection unchanged, so cancelling and confirming finishes
		// the screen without a toast, even after it is destroyed.
		ActivityController<SelectActivity> unchanged = chooseOnSelectScreen(main);
		unchanged.get().findViewById(R.id.bt_select_cancel).performClick();
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(unchanged.get().isFinishing());
		unchanged.pause().stop().destroy();
		assertNull(ShadowToast.getTextOfLatestToast());

		main.getButtonNewItem(Mode.Application).performClick();
		Host.settle();
		// Checking row 0 changes the selection, so leaving by cancel reports the dropped change
		// and still writes no list file.
		ActivityController<SelectActivity> changed = chooseOnSelectScreen(main, 0);
		changed.get().findViewById(R.id.bt_select_cancel).performClick();
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		changed.pause().stop().destroy();
		assertEquals("Changes to the applications dropped.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(mFilesDir, "application_list.txt").exists());
	}

	@Test
	public void revertRereadsTheFileAndClearUnchecksAll() throws Exception {
		// Alpha is saved and Beta is then checked on screen, so both clear and revert have a
		// visible effect.
		Files.write(new File(mFilesDir, "application_list.txt").toPath(), Arrays.asList("com.example.alpha"));
		MainActivity main = Host.startMain();
		shadowOf(main).clickMenuItem(R.id.menu_application_select);
		Host.settle();
		SelectActivity select = chooseOnSelectScreen(main, 1).get();

		// Clear unchecks every row, the saved one included.
		shadowOf(select).clickMenuItem(R.id.menu_select_clear);
		Host.settle();
		ListView list = select.getListViewItem();
		assertFalse(((CheckBox) Host.row(list, 0).findViewById(R.id.cb_sel_list_selected)).isChecked());
		assertFalse(((CheckBox) Host.row(list, 1).findViewById(R.id.cb_sel_list_selected)).isChecked());

		// Revert rereads the saved file: Alpha is checked again and the unsaved check on Beta is
		// gone.
		shadowOf(select).clickMenuItem(R.id.menu_select_revert);
		Host.settle();
		assertTrue(((CheckBox) Host.row(list, 0).findViewById(R.id.cb_sel_list_selected)).isChecked());
		assertFalse(((CheckBox) Host.row(list, 1).findViewById(R.id.cb_sel_list_selected)).isChecked());
	}

	@Test
	public void aFailedSaveSaysSo() throws Exception {
		// A directory sitting at the list file's path makes writing the list fail, so confirming
		// the save shows the failure toast.
		new File(mFilesDir, "application_list.txt").mkdirs();
		MainActivity main = Host.startMain();
		main.getButtonNewItem(Mode.Application).performClick();
		Host.settle();
		SelectActivity select = chooseOnSelectScreen(main, 0).get();

		select.findViewById(R.id.bt_select_save).performClick();
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);

		assertEquals("Could not save the applications.", ShadowToast.getTextOfLatestToast());
	}
}
