/*
 * Robolectric tests of the fixed phrase page, whose phrase files live in the folder
 * Const.FIXED_PHRASE_FILE_PATH. On first start the preset files greetings.txt and messages.txt are
 * copied there; a spinner chooses one file and the list shows its phrases sorted. Changes are
 * written to the chosen file when the page is paused or another file is chosen. Further screens
 * delete files, restore presets or import files from a companion folder. PhraseManager stores each
 * phrase on one line, escaping backslashes, tabs, newlines and quotes.
 */
package org.melvolia.bbs.notificationone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvolia.bbs.notificationone.fixedphrase.PhraseManager;
import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.PreferenceUtil;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FixedPhraseTest {

	/**
	 * The preset greetings.txt in the sorted order the page shows; the first phrase holds a real
	 * newline.
	 */
	private static final List<String> GREETINGS = Arrays.asList("Best regards,\nThe team", "Greetings", "See you tomorrow.", "Thank you.");

	private Context mContext;
	private File mPhraseDir;

	@Before
	public void freshInstall() {
		mContext = RuntimeEnvironment.getApplication();
		// Removing the phrase folder and the first companion folder, and starting on the phrase
		// page, gives every test a fresh first start.
		mPhraseDir = new File(Const.FIXED_PHRASE_FILE_PATH);
		FileUtil.delete(Const.FIXED_PHRASE_UNIT_APP1_FILE_PATH, true);
		FileUtil.delete(mPhraseDir.getPath(), true);
		PreferenceUtil.write(mContext, R.string.key_startup_mode, Mode.FixedPhrase.toString());
	}

	private static List<String> phrases(ListView list) {
		String[] shown = new String[list.getAdapter().getCount()];
		for (int i = 0; i < shown.length; i++) {
			// Each row is itself a TextView, so its text is the phrase shown.
			shown[i] = ((TextView) Host.row(list, i)).getText().toString();
		}
		return Arrays.asList(shown);
	}

	/**
	 * The function is the index in the long-press dialog's list; the tests use 1 to copy, 2 to
	 * edit, 3 to delete after confirming, and 4 to share.
	 */
	private static void longPress(ListView list, int position, int function) {
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(function);
		Host.settle();
	}

	/**
	 * Types into the et_phrase field of the latest dialog, which serves both for phrase text and
	 * for a new file's name.
	 */
	private static void enterAndClick(String text, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.et_phrase)).setText(text);
		Host.clickDialogButton(button);
	}

	@Test
	public void firstStartCopiesThePresetsAndListsTheFirstFileSorted() {
		MainActivity main = Host.startMain();

		// First start copies both presets; the file list is sorted by name and greetings.txt is
		// chosen first.
		assertArrayEquals(new String[] { "greetings.txt", "messages.txt" }, FileUtil.getFileList(mPhraseDir.getPath()));
		Spinner files = main.getSpinnerTargetFile(Mode.FixedPhrase);
		assertEquals("greetings.txt", files.getSelectedItem());
		assertEquals(2, files.getCount());
		assertTrue(files.isEnabled());
		assertEquals(GREETINGS, phrases(main.getListViewItem(Mode.FixedPhrase)));
	}

	@Test
	public void aSingleFileDisablesTheFileChoice() throws Exception {
		// A folder that already holds a file gets no copied presets, so only.txt is the one choice
		// and the spinner is disabled.
		mPhraseDir.mkdirs();
		Files.write(new File(mPhraseDir, "only.txt").toPath(), Arrays.asList("One"));

		MainActivity main = Host.startMain();

		assertFalse(main.getSpinnerTargetFile(Mode.FixedPhrase).isEnabled());
		assertEquals(Arrays.asList("One"), phrases(main.getListViewItem(Mode.FixedPhrase)));
	}

	@Test
	public void tapCopiesThePhraseAndFinishes() {
		MainActivity main = Host.startMain();
		ListView list = main.getListViewItem(Mode.FixedPhrase);

		// Row 1 is Greetings; a tap copies it, toasts it in curly quotes and finishes the page.
		list.performItemClick(Host.row(list, 1), 1, 1);
		Host.settle();

		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Greetings", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied \u201CGreetings\u201D.", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
	}

	@Test
	public void longPressCopiesWithoutFinishingAndSharesWithASendIntent() {
		MainActivity main = Host.startMain();
		ListView list = main.getListViewItem(Mode.FixedPhrase);

		// A long-press copy leaves the page open, unlike a tap, while sharing sends ACTION_SEND
		// with the phrase and finishes the page.
		longPress(list, 2, 1);
		assertEquals("Copied \u201CSee you tomorrow.\u201D.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		longPress(list, 3, 4);
		Intent send = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Thank you.", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(main.isFinishing());
	}

	@Test
	public void editsAddsAndDeletesAreSavedWhenThePageIsLeftAndReadAfterARestart() throws Exception {
		// The controller is kept so the test can pause and destroy the page itself and see the
		// save that happens on pause.
		ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		ListView list = controller.get().getListViewItem(Mode.FixedPhrase);

		// Greetings is edited to Hello; a new item with empty text adds nothing; the menu adds
		// Added, which sorts to row 0; deleting row 0 with confirmation removes it again.
		longPress(list, 1, 2);
		enterAndClick("Hello", AlertDialog.BUTTON_POSITIVE);
		controller.get().getButtonNewItem(Mode.FixedPhrase).performClick();
		enterAndClick("", AlertDialog.BUTTON_POSITIVE);
		shadowOf(controller.get()).clickMenuItem(R.id.menu_fixedphrase_add_item);
		enterAndClick("Added", AlertDialog.BUTTON_POSITIVE);
		longPress(list, 0, 3);
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		List<String> expected = Arrays.asList("Best regards,\nThe team", "Hello", "See you tomorrow.", "Thank you.");
		assertEquals(expected, phrases(list));

		controller.pause();
		Host.settle();
		// Pausing writes the changed file and toasts its full path.
		assertTrue(ShadowToast.showedToast("Saved " + new File(mPhraseDir, "greetings.txt").getPath() + "."));
		controller.stop().destroy();
		// A fresh start reads the file back in the same order.
		assertEquals(expected, phrases(Host.startMain().getListViewItem(Mode.FixedPhrase)));
	}

	@Test
	public void aNewFileIsCreatedAndChosen() {
		MainActivity main = Host.startMain();

		shadowOf(main).clickMenuItem(R.id.menu_fixedphrase_add_file);
		// The name is used as given, extension included, and the new empty file becomes the chosen
		// one.
		enterAndClick("work.txt", AlertDialog.BUTTON_POSITIVE);

		assertTrue(new File(mPhraseDir, "work.txt").isFile());
		assertEquals("work.txt", main.getSpinnerTargetFile(Mode.FixedPhrase).getSelectedItem());
		assertEquals(0, main.getListViewItem(Mode.FixedPhrase).getAdapter().getCount());
	}

	@Test
	public void choosingAnotherFileSavesTheChangedOneAndListsTheChosen() throws Exception {
		MainActivity main = Host.startMain();
		main.getButtonNewItem(Mode.FixedPhrase).performClick();
		enterAndClick("Added", AlertDialog.BUTTON_POSITIVE);

		// Choosing messages.txt first saves the changed greetings.txt, then lists the chosen
		// file's phrases sorted.
		main.getSpinnerTargetFile(Mode.FixedPhrase).setSelection(1);
		Host.settle();

		assertTrue(Files.readAllLines(new File(mPhraseDir, "greetings.txt").toPath()).contains("Added"));
		assertEquals(Arrays.asList("Call me when you can.", "On my way.", "Running late, be there soon."), phrases(main.getListViewItem(Mode.FixedPhrase)));
	}

	@Test
	public void aFailedReadReachesTheFatalErrorDialog() {
		MainActivity main = Host.startMain();
		File file = new File(mPhraseDir, "messages.txt");
		// A directory put where messages.txt was makes reading it fail; the error dialog names the
		// path, and its positive button finishes the page.
		file.delete();
		file.mkdir();

		main.getSpinnerTargetFile(Mode.FixedPhrase).setSelection(1);
		Host.settle();

		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Could not read the file " + file.getPath() + ".", shadowOf(error).getMessage().toString());
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	/** Opens a file screen from the menu, checks the rows (none: select all) and runs its operation. */
	private static <T extends Activity> T runFileScreen(MainActivity main, int menuId, Class<T> screen, int... rows) {
		shadowOf(main).clickMenuItem(menuId);
		return runOpenedFileScreen(main, screen, rows);
	}

	private static <T extends Activity> T runOpenedFileScreen(MainActivity main, Class<T> screen, int... rows) {
		Host.settle();
		T activity = Host.startNext(main, screen).get();
		// When no rows are given, the screen's select-all menu item checks everything.
		if (rows.length == 0) {
			shadowOf(activity).clickMenuItem(R.id.menu_file_select_all);
		}
		for (int row : rows) {
			((ListView) activity.findViewById(R.id.lv_select_list)).setItemChecked(row, true);
		}
		// Confirming runs the screen's file operation, and returnResult hands its result to the
		// main page, which then rereads its file list.
		activity.findViewById(R.id.bt_select_save).performClick();
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.returnResult(activity, main);
		return activity;
	}

	@Test
	public void deleteAndRestoreFilesThenTheMainPageRereadsItsList() {
		MainActivity main = Host.startMain();

		// Row 0 is greetings.txt, so only messages.txt is left and the spinner shrinks to one
		// entry.
		runFileScreen(main, R.id.menu_fixedphrase_delete_files, FixedPhraseSelectDeleteFilesActivity.class, 0);
		assertArrayEquals(new String[] { "messages.txt" }, FileUtil.getFileList(mPhraseDir.getPath()));
		assertTrue(ShadowToast.showedToast("Files deleted."));
		assertEquals(1, main.getSpinnerTargetFile(Mode.FixedPhrase).getCount());

		// Restoring every preset brings the folder back to two files.
		runFileScreen(main, R.id.menu_fixedphrase_restore_assets_files, FixedPhraseSelectRestoreAssetsFilesActivity.class);
		assertEquals(2, FileUtil.getFileList(mPhraseDir.getPath()).length);
		assertTrue(ShadowToast.showedToast("Preset files restored."));
		assertEquals(2, main.getSpinnerTargetFile(Mode.FixedPhrase).getCount());
	}

	@Test
	public void deletingEveryFileLeavesAnEmptyPageThatTakesANewFile() {
		MainActivity main = Host.startMain();

		// With every file deleted the page stays open and empty, and still takes a new file.
		runFileScreen(main, R.id.menu_fixedphrase_delete_files, FixedPhraseSelectDeleteFilesActivity.class);
		assertEquals(0, FileUtil.getFileList(mPhraseDir.getPath()).length);
		assertFalse(main.isFinishing());
		assertEquals(0, main.getSpinnerTargetFile(Mode.FixedPhrase).getCount());
		assertEquals(0, main.getListViewItem(Mode.FixedPhrase).getAdapter().getCount());

		shadowOf(main).clickMenuItem(R.id.menu_fixedphrase_add_file);
		enterAndClick("work.txt", AlertDialog.BUTTON_POSITIVE);
		assertEquals("work.txt", main.getSpinnerTargetFile(Mode.FixedPhrase).getSelectedItem());
	}

	@Test
	public void importTakesTheCompanionAppsPhraseFolderFirst() throws Exception {
		// Both companion folders hold a file, but only the one in FIXED_PHRASE_UNIT_APP2_FILE_PATH
		// is offered and copied, so other.txt never arrives.
		File companion = new File(Const.FIXED_PHRASE_UNIT_APP2_FILE_PATH);
		companion.mkdirs();
		Files.write(new File(companion, "imported.txt").toPath(), Arrays.asList("From the phrase app"));
		Files.write(new File(Const.FIXED_PHRASE_UNIT_APP1_FILE_PATH, "other.txt").toPath(), Arrays.asList("Not this"));
		MainActivity main = Host.startMain();

		runFileScreen(main, R.id.menu_fixedphrase_copy_unit_app_files, FixedPhraseSelectCopyUnitAppFilesActivity.class);

		assertTrue(new File(mPhraseDir, "imported.txt").isFile());
		assertFalse(new File(mPhraseDir, "other.txt").exists());
		assertTrue(ShadowToast.showedToast("Files imported."));
		// Three choices: the two presets plus imported.txt.
		assertEquals(3, main.getSpinnerTargetFile(Mode.FixedPhrase).getCount());
	}

	@Test
	public void aFileScreenWithNothingToOfferSaysSoAndCloses() {
		MainActivity main = Host.startMain();
		// Started straight away with nothing to import, the screen toasts and finishes at once.
		main.startActivityForResult(new Intent(main, FixedPhraseSelectCopyUnitAppFilesActivity.class), 1);

		Activity screen = Host.startNext(main, FixedPhraseSelectCopyUnitAppFilesActivity.class).get();

		assertEquals("No files to import.", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	/**
	 * Counts the shown dialogs that carry the restore offer, so a test can tell whether a later
	 * start offered it again.
	 */
	private static int offers() {
		int count = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
			count += "New preset phrase files have arrived. Restore them now?".equals(String.valueOf(message)) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void aNewerPresetVersionOffersTheRestoreOnce() throws Exception {
		// A folder holding only a file of the user's gets the restore offer rather than a copy,
		// and a second start does not raise it again.
		mPhraseDir.mkdirs();
		Files.write(new File(mPhraseDir, "mine.txt").toPath(), Arrays.asList("Mine"));

		Host.startMain();
		assertEquals(1, offers());

		Host.startMain();
		assertEquals(1, offers());
	}

	@Test
	public void theOffersRestoreTakenOverTheApplicationPageIsListedOnThePhrasePage() throws Exception {
		mPhraseDir.mkdirs();
		Files.write(new File(mPhraseDir, "mine.txt").toPath(), Arrays.asList("Mine"));
		// Starting on the application page shows that an offer accepted there still takes effect
		// on the phrase page.
		PreferenceUtil.write(mContext, R.string.key_startup_mode, Mode.Application.toString());
		MainActivity main = Host.startMain();

		// Accepting opens the restore screen, which selects all and restores; the phrase page then
		// lists mine.txt and both presets, with the spinner enabled.
		Host.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		runOpenedFileScreen(main, FixedPhraseSelectRestoreAssetsFilesActivity.class);
		main.findViewById(R.id.bt_switch_fixedphrase).performClick();
		Host.settle();

		assertTrue(ShadowToast.showedToast("Preset files restored."));
		assertEquals(3, main.getSpinnerTargetFile(Mode.FixedPhrase).getCount());
		assertTrue(main.getSpinnerTargetFile(Mode.FixedPhrase).isEnabled());
	}

	@Test
	public void aFailedSaveReachesTheErrorDialog() throws Exception {
		ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		controller.get().getButtonNewItem(Mode.FixedPhrase).performClick();
		enterAndClick("Unsaved", AlertDialog.BUTTON_POSITIVE);
		// After the change the file is replaced by a directory, so the save on pause fails, shows
		// the error dialog and gives no saved toast.
		File file = new File(mPhraseDir, "greetings.txt");
		file.delete();
		file.mkdir();

		controller.pause();
		Host.settle();

		assertEquals("Could not save the file " + file.getPath() + ".", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(ShadowToast.showedToast("Saved " + file.getPath() + "."));
	}

	@Test
	public void phraseFilesAreEscapedBothWaysWithoutDuplicatesOrEmptyLines() throws Exception {
		File file = new File(mContext.getFilesDir(), "escape.txt");
		// The lines as stored: an escaped backslash and escaped tab, an empty line, an escaped
		// newline, and a copy of the first line.
		Files.write(file.toPath(), Arrays.asList("C:\\\\new\\tfolder", "", "line\\none", "C:\\\\new\\tfolder"));

		PhraseManager manager = new PhraseManager(file.getPath());
		// Reading unescapes, drops the empty line and the duplicate, and sorts: C, colon, one
		// backslash, new, a tab and folder comes before line, a newline and one.
		assertEquals(Arrays.asList("C:\\new\tfolder", "line\none"), manager.getList());
		assertFalse(manager.isChenged());

		// Adding marks the manager changed until save. Saving escapes the quote, the double quotes
		// and the backslash, and the new line sorts between the other two.
		manager.add("it's \"quoted\"\\");
		assertTrue(manager.isChenged());
		manager.save();
		assertFalse(manager.isChenged());
		assertEquals(Arrays.asList("C:\\\\new\\tfolder", "it\\'s \\\"quoted\\\"\\\\", "line\\none"), Files.readAllLines(file.toPath()));
		// Reading the saved file back gives the same list, so the escaping round-trips.
		assertEquals(manager.getList(), new PhraseManager(file.getPath()).getList());
	}
}
