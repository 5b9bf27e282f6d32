/*
 * Robolectric tests of the bookmark page. Before each test, browser rows are inserted into
 * BrowserBookmarkProvider, registered under the browser authority. The tests then drive
 * MainActivity and SelectActivity, or use BookmarkInfoManager directly. Saved bookmarks are stored
 * only as URLs, one per line, in bookmark_list.txt. On the page they are matched to provider rows
 * by URL and shown with title, URL and favicon, in the order set by the key_bookmark_sort
 * preference.
 */
package org.melvolia.bbs.notificationone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvolia.bbs.util.PreferenceUtil;
import org.melvolia.bbs.util.bookmark.BookmarkInfo;
import org.melvolia.bbs.util.bookmark.BookmarkInfoManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import browser.BrowserBookmarkProvider;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	private Context mContext;

	@Before
	public void fillTheBrowsersBookmarks() {
		mContext = RuntimeEnvironment.getApplication();
		// The provider is registered before any insert, because every row reaches it through the
		// content resolver at Browser.BOOKMARKS_URI.
		Robolectric.setupContentProvider(BrowserBookmarkProvider.class, "browser");
		// Four rows: two bookmarks share the Alpha URL, and one row has bookmark 0 and is history
		// only, so exactly two distinct bookmarks can be offered.
		insert("Beta", "https://beta.example/", 1);
		insert("Alpha", "https://alpha.example/", 1);
		insert("Alpha again", "https://alpha.example/", 1);
		insert("Visited only", "https://history.example/", 0);
	}

	private void insert(String title, String url, int bookmark) {
		ContentValues values = new ContentValues();
		values.put(Browser.BookmarkColumns.TITLE, title);
		values.put(Browser.BookmarkColumns.URL, url);
		values.put(Browser.BookmarkColumns.BOOKMARK, bookmark);
		mContext.getContentResolver().insert(Browser.BOOKMARKS_URI, values);
	}

	/**
	 * Writes the saved list straight to the file, one URL per line, so a test can start with
	 * bookmarks already chosen.
	 */
	private void saveBookmarks(String... urls) throws Exception {
		Files.write(new File(mContext.getFilesDir(), "bookmark_list.txt").toPath(), Arrays.asList(urls));
	}

	private MainActivity startOnBookmarkPage() {
		MainActivity main = Host.startMain();
		// The bookmark page is reached through its switch button; settling lets the page load its
		// list.
		main.findViewById(R.id.bt_switch_bookmark).performClick();
		Host.settle();
		return main;
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) Host.row(list, position).findViewById(id)).getText().toString();
	}

	@Test
	public void chosenBookmarksAreSavedAndListedOnTheMainPage() throws Exception {
		MainActivity main = startOnBookmarkPage();
		main.getButtonNewItem(Mode.Bookmark).performClick();
		Host.settle();
		SelectActivity select = Host.startNext(main, SelectActivity.class).get();
		ListView choices = select.getListViewItem();
		// Only two choices: the second row for the Alpha URL and the history-only row are not
		// offered.
		assertEquals(2, choices.getAdapter().getCount());
		// Row 0 is Alpha, so row 1, checked next, is Beta.
		assertEquals("Alpha", text(choices, 0, R.id.tv_sel_list_name));
		((CheckBox) Host.row(choices, 1).findViewById(R.id.cb_sel_list_selected)).setChecked(true);

		select.findViewById(R.id.bt_select_save).performClick();
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.returnResult(select, main);

		assertEquals("Bookmarks saved.", ShadowToast.getTextOfLatestToast());
		// Only the URL is stored, not the title.
		assertEquals(Arrays.asList("https://beta.example/"), Files.readAllLines(new File(mContext.getFilesDir(), "bookmark_list.txt").toPath()));
		ListView list = main.getListViewItem(Mode.Bookmark);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Beta", text(list, 0, R.id.tv_exe_list_name));
		assertEquals("https://beta.example/", text(list, 0, R.id.tv_exe_list_detail));
		ImageView favicon = (ImageView) Host.row(list, 0).findViewById(R.id.iv_exe_list_icon);
		// The inserted rows carry no favicon, so the row falls back to the platform help icon.
		assertEquals(android.R.drawable.ic_menu_help, shadowOf(favicon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tapOpensTheUrlInTheBrowserAndFinishes() throws Exception {
		saveBookmarks("https://alpha.example/");
		MainActivity main = startOnBookmarkPage();
		ListView list = main.getListViewItem(Mode.Bookmark);

		// A tap sends ACTION_VIEW for the saved URL and finishes the page.
		list.performItemClick(Host.row(list, 0), 0, 0);
		Host.settle();

		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("https://alpha.example/"), open.getData());
		assertTrue(main.isFinishing());
	}

	@Test
	public void displayUrlShowsTitleAndUrlAndCopiesIt() throws Exception {
		saveBookmarks("https://alpha.example/", "https://beta.example/");
		MainActivity main = startOnBookmarkPage();
		ListView list = main.getListViewItem(Mode.Bookmark);

		// Position 1 is Beta; item 1 of the long-press menu shows a dialog with the title and URL,
		// and its positive button copies the URL and toasts.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Host.settle();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Beta", shadowOf(shown).getTitle().toString());
		assertEquals("https://beta.example/", shadowOf(shown).getMessage().toString());
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);

		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("https://beta.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("URL copied.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSortAndHideSettingsShapeThePage() throws Exception {
		// Sort order and URL hiding are written to preferences before the page starts, since the
		// page reads them when it loads.
		PreferenceUtil.write(mContext, R.string.key_bookmark_sort, "url");
		PreferenceUtil.write(mContext, R.string.key_bookmark_hide_url, true);
		// Zeta's URL begins with 0, which sorts before the letter a, so Zeta comes first under URL
		// sort even though it would be last by title.
		insert("Zeta", "https://0.example/", 1);
		saveBookmarks("https://alpha.example/", "https://beta.example/", "https://0.example/");

		ListView list = startOnBookmarkPage().getListViewItem(Mode.Bookmark);

		assertEquals("Zeta", text(list, 0, R.id.tv_exe_list_name));
		assertEquals("Alpha", text(list, 1, R.id.tv_exe_list_name));
		// With hiding on, the detail line is set to empty text.
		assertEquals("", text(list, 0, R.id.tv_exe_list_detail));
	}

	@Test
	public void onlySavedUrlsAreKeptOnceInQueryOrder() {
		// Two provider rows carry the one saved URL; the manager keeps it only once, with the
		// title of the row inserted first, Alpha rather than Alpha again.
		BookmarkInfoManager manager = new BookmarkInfoManager(mContext, "title", Arrays.asList("https://alpha.example/"));

		assertEquals(1, manager.getCount());
		assertEquals("Alpha", manager.get(0).getTitle());
		// An empty saved list gives no bookmarks at all.
		assertEquals(0, new BookmarkInfoManager(mContext, new ArrayList<String>()).getCount());
		// Beta is in the provider but was not saved, so a lookup by its URL returns null.
		assertNull(manager.findByUrl("https://beta.example/"));
	}

	@Test
	public void sortingPutsNullTitlesAndUrlsLast() {
		BookmarkInfoManager manager = new BookmarkInfoManager(mContext, Arrays.<String>asList());
		// getList returns the manager's own list, so the rows added here are the ones that sort
		// reorders.
		List<BookmarkInfo> list = manager.getList();
		list.add(new BookmarkInfo(null, "https://a.example/", null));
		list.add(new BookmarkInfo("B", null, null));
		list.add(new BookmarkInfo("A", "https://b.example/", null));

		// By title the order is A, B, then the null title; by URL it is a, b, then B, whose URL is
		// null.
		manager.sort("title");
		assertEquals(Arrays.asList("A", "B", null), Arrays.asList(list.get(0).getTitle(), list.get(1).getTitle(), list.get(2).getTitle()));
		manager.sort("url");
		assertEquals(Arrays.asList("https://a.example/", "https://b.example/", null), Arrays.asList(list.get(0).getUrl(), list.get(1).getUrl(), list.get(2).getUrl()));
	}
}
