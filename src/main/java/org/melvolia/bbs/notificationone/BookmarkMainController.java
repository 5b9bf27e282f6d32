/*
 * Drives the bookmark list on the main screen. A tap opens the bookmark's URL through an HTTP
 * intent, and a long press opens a dialog whose second entry shows the URL with a copy button.
 * Loading happens in two steps: jobLoadSelectList reads the chosen bookmarks from
 * bookmark_list.txt into mSelBmkMan, then jobLoadList builds mBmkMan from that selection and the
 * sort setting, so the second step needs the first to have run. Follow-up dialog actions are
 * queued on mRunHdl as small Runnables, and mSelectedIndex carries the long-pressed row through
 * both dialogs.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.io.File;

import org.melvolia.bbs.notificationone.bookmark.BookmarkInfoAdapter;
import org.melvolia.bbs.notificationone.bookmark.BookmarkInfoAdapterLayout;
import org.melvolia.bbs.notificationone.select.bookmark.SelectBookmarkManager;
import org.melvolia.bbs.util.ClipBoardUtil;
import org.melvolia.bbs.util.FilePathUtil;
import org.melvolia.bbs.util.IntentUtil;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.ResourceUtil;
import org.melvolia.bbs.util.bookmark.BookmarkInfo;
import org.melvolia.bbs.util.bookmark.BookmarkInfoManager;

public class BookmarkMainController extends _MainController2
{
	//constructor
	public BookmarkMainController(_MainActivityIF ctrlIF)
	{
		// Same wiring as the application controller, but for Mode.Bookmark: tap, long press,
		// hidden target-file spinner, explain text and select button.
		super(ctrlIF);

		// List onClick
		mActIF.getListViewItem(getMode()).setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			// A tap is function 0, which opens the URL, the same as the first dialog entry.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				//func=execute item
				doBookmarkFunction(0, position);
			}
		});

		// List onLongClick
		mActIF.getListViewItem(getMode()).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
			{
				showDialogFunction(position);
				// Consumes the long press so that no item click follows it and opens the browser.
				return true;
			}
		});

		//target file
		mActIF.getSpinnerTargetFile(getMode()).setVisibility(View.GONE);

		//explain text
		mActIF.getTextExplainItem(getMode()).setText(R.string.label_explain_bookmark);

		//select button
		mActIF.getButtonNewItem(getMode()).setText(R.string.button_bookmark_select);
		mActIF.getButtonNewItem(getMode()).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Queues the runnable that starts the selection activity in bookmark mode, instead
				// of starting it directly.
				mRunHdl.addWithTrigger(mActIF.createRunnableStartSelectActivity(Mode.Bookmark));	//select button
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// Both managers are dropped before the superclass tears down.
		mSelBmkMan = null;
		mBmkMan = null;

		super.onDestroy();
	}

	@Override
	public void onReload()
	{
		super.onReload();
	}

	@Override
	public void onRegenerate()
	{
		super.onRegenerate();
	}

	@Override
	public void onReloadList()
	{

	}

	@Override
	protected void jobLoadSelectList()
	{
		//load selected item from file
		Logger.d(__TAG__, "load selected bookmark");
		// This path matches the one BookmarkSelectController loads and saves, so the choices made
		// on that screen are what this reads.
		mSelBmkMan = new SelectBookmarkManager(FilePathUtil.getLocalDataPath(mActIF.getActivity()) + File.separator + "bookmark_list.txt");
		Logger.d(__TAG__, "load selected bookmark count=" + mSelBmkMan.getCount());
	}

	@Override
	protected void jobLoadList(boolean isBroadcastReceived)
	{
		//load infos
		Logger.d(__TAG__, "load bookmark");
		// Reads mSelBmkMan.getList(), so jobLoadSelectList must have run first or this throws on
		// null; once the list is built, onLoadDone reports that bookmark loading is finished.
		mBmkMan = new BookmarkInfoManager(mActIF.getActivity(), SettingActivity.getBookmarkSortOrder(mActIF.getActivity()), mSelBmkMan.getList());
		Logger.d(__TAG__, "load bookmark count=" + mBmkMan.getCount());

		//load done
		mActIF.onLoadDone(Mode.Bookmark);
	}

	@Override
	protected void displayBroadcastReceived(boolean isBroadcastReceived)
	{
	}

	@Override
	protected void displayList()
	{
		//select button visible
		if(mBmkMan.getCount() == 0) {
			// The select button appears only when no bookmarks are loaded, as the way to pick
			// some.
			mActIF.getButtonNewItem(getMode()).setVisibility(View.VISIBLE);
		}else{
			mActIF.getButtonNewItem(getMode()).setVisibility(View.GONE);
		}

		//List Display
		BookmarkInfoAdapterLayout layout = new BookmarkInfoAdapterLayout(
				R.layout.parts_main_list,
				R.id.tv_exe_list_name,
				R.id.tv_exe_list_detail,
				R.id.iv_exe_list_icon);
		// The adapter is rebuilt on every display, so the hide-URL setting is read again each
		// time.
		mActIF.getListViewItem(getMode()).setAdapter(new BookmarkInfoAdapter(
				mActIF.getActivity(),
				layout,
				mBmkMan,
				SettingActivity.isBookmarkHideURL(mActIF.getActivity())));
	}

	@Override
	public void onCreateDialog(AlertDialog.Builder builder, int id, Bundle args)
	{
		//create dialog
		switch(id){

			//Item Function Dialog
			case DIALOG_ID_FUNCTION:
			{
				// The entries of item_bookmark_function must stay in the order of cases 0 and 1 in
				// doBookmarkFunction, since the clicked index is passed on as the function number.
				ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
						mActIF.getActivity(),
						R.array.item_bookmark_function,
						android.R.layout.select_dialog_item);

				// Placeholder title; onPrepareDialog puts in the bookmark title.
				builder.setTitle(R.string.app_name);
				builder.setAdapter(adapter, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Reads the row from mSelectedIndex, which showDialogFunction set before
						// this dialog was shown.
						doBookmarkFunction(which, mSelectedIndex);
					}
				});
				builder.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						/*nop*/
					}
				});
			}
			break;

			//Display URL Dialog
			case DIALOG_ID_DISPLAY_URL:
			{
				// Placeholder title and message; onPrepareDialog replaces them with the bookmark's
				// title and URL.
				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.app_name);
				builder.setPositiveButton(R.string.dialog_button_copy, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The URL dialog is reached only from the function dialog, so
						// mSelectedIndex still holds the row whose URL is on screen; the copy is
						// queued rather than done inside the click.
						mRunHdl.addWithTrigger(new RunnableCopyClipboardURL(mSelectedIndex));	//copy
					}
				});
				builder.setNegativeButton(R.string.dialog_button_close, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						/*nop*/
					}
				});
			}
			break;

			default:
			{
			}
		}
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog, Bundle args)
	{
		// Without arguments both dialogs keep their previous title and message.
		if(args == null) {
			return;
		}

		//prepare dialog
		switch(id){

			//Item Function Dialog
			case DIALOG_ID_FUNCTION:
			{
				((AlertDialog)dialog).setTitle((String)args.get(DIALOG_KEY_TITLE));
			}
			break;

			//Display URL Dialog
			case DIALOG_ID_DISPLAY_URL:
			{
				((AlertDialog)dialog).setTitle((String)args.get(DIALOG_KEY_TITLE));
				((AlertDialog)dialog).setMessage((String)args.get(DIALOG_KEY_URL));
			}
			break;

			default:
			{
			}
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		//bookmark
		menu.findItem(R.id.menu_bookmark_select).setVisible(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean ret = false;

		//Menu Selected
		switch (item.getItemId()) {

			//bookmark
			case R.id.menu_bookmark_select:
			{
				// Same runnable as the select button.
				mRunHdl.addWithTrigger(mActIF.createRunnableStartSelectActivity(Mode.Bookmark));//option
				ret = true;
			}
			break;

			default:
			{
			}
		}
		return ret;
	}

	@Override
	protected int getStringID_KeyLastPosition()
	{
		return R.string.key_bookmark_last_position;
	}

	@Override
	protected int getStringID_ProgressMessageLoadSelectList()
	{
		return R.string.progress_message_bookmark_read_select_list;
	}

	@Override
	protected int getStringID_ProgressMessageLoadList()
	{
		return R.string.progress_message_bookmark_read_list;
	}

	@Override
	protected Mode getMode()
	{
		return Mode.Bookmark;
	}
	
	@Override
	protected String getTAG()
	{
		return __TAG__;
	}

	/**
	 * Kept apart from each other and from the application controller's 1110, so each id selects
	 * exactly one case in onCreateDialog and onPrepareDialog.
	 */
	private static final int DIALOG_ID_FUNCTION = 2220;
	private static final int DIALOG_ID_DISPLAY_URL = 2221;

	private static final String __TAG__ = BookmarkMainController.class.getSimpleName();

	/**
	 * Holds the bookmarks for display and lookup by list position; it is built in jobLoadList.
	 */
	private BookmarkInfoManager mBmkMan = null;
	/**
	 * The selection read from bookmark_list.txt, which jobLoadList uses to build mBmkMan.
	 */
	private SelectBookmarkManager mSelBmkMan = null;

    /**
     * Bundle key for the URL; it sits beside the inherited DIALOG_KEY_TITLE and is read back in
     * onPrepareDialog.
     */
    private final String DIALOG_KEY_URL = new String("URL");

	//********************************************
	//Execute Item Dialog
	//********************************************
	private void showDialogFunction(int position)
	{
		//backup position
		mSelectedIndex = position;

		//arguments
		Bundle args = new Bundle();
		// Stores only the title; the URL is added later, if the user picks display URL.
		args.putString(DIALOG_KEY_TITLE, mBmkMan.get(position).getTitle());

		//show dialog
		mActIF.getActivity().showDialogEx(DIALOG_ID_FUNCTION, args);
	}

	//********************************************
	//Display URL Dialog
	//********************************************
	private void showDialogDisplayURL(int position)
	{
		//arguments
		Bundle args = new Bundle();
		// Fills both keys that onPrepareDialog reads for DIALOG_ID_DISPLAY_URL.
		args.putString(DIALOG_KEY_TITLE, mBmkMan.get(position).getTitle());
		args.putString(DIALOG_KEY_URL, mBmkMan.get(position).getUrl());

		//show dialog
		mActIF.getActivity().showDialogEx(DIALOG_ID_DISPLAY_URL, args);
	}

	//********************************************
	//copy to clipboard
	//********************************************
	private void copyClipboardURL(int position)
	{
		// Looks up the URL again by position, so the copy comes from mBmkMan rather than from the
		// dialog's text.
		ClipBoardUtil.copy(mActIF.getActivity(), mBmkMan.get(position).getUrl());

		// Confirms the copy with a short toast that is not kept, unlike the application
		// controller's cancelable toast.
		Toast.makeText(mActIF.getActivity(), ResourceUtil.getString(mActIF.getActivity(), R.string.toast_message_bookmark_copy_url), Toast.LENGTH_SHORT).show();
	}

	//********************************************
	//execute selected execute item
	//********************************************
	private void doBookmarkFunction(int func, int position)
	{
		// The position indexes mBmkMan, the manager the list adapter shows, so rows and indices
		// match.
		BookmarkInfo bmkInfo = mBmkMan.get(position);
		Logger.v(__TAG__, "title(" + position + "): " + bmkInfo.getTitle());
		Logger.v(__TAG__, "url(" + position + "): " + bmkInfo.getUrl());

		// Function 0 comes from a tap or the first dialog entry, function 1 from the second entry;
		// any other value does nothing.
		switch(func){

			//execute
			case 0:
			{
				//execute browser
				Intent intent = IntentUtil.createHttpIntent(bmkInfo.getUrl());
				mActIF.getActivity().startActivity(intent);

				//finish and message
				if(SettingActivity.isFinishExecuteItem(mActIF.getActivity())) {
					// Finishing is optional and is queued on mRunHdl with the notification setting
					// when finish-after-execute is on.
					mRunHdl.addWithTrigger(mActIF.createRunnableFinish(SettingActivity.isSetNotification(mActIF.getActivity())));
				}
			}
			break;

			//display URL
			case 1:
			{
				// Showing the URL dialog is queued, not done at once, so it happens after the
				// current dialog's click handling.
				mRunHdl.addWithTrigger(new RunnableShowDialogDisplayURL(position));	//display url
			}
			break;

			default:
			{
			}
		}
	}

	//********************************************
	//Display URL Dialog
	//********************************************
	private class RunnableShowDialogDisplayURL implements Runnable {
		/**
		 * Captures the row when the runnable is created, so a later change to mSelectedIndex does
		 * not affect it.
		 */
		private final int sPosition;
		public RunnableShowDialogDisplayURL(int position)
		{
			sPosition = position;
		}
		
		@Override
		public void run()
		{
			showDialogDisplayURL(sPosition);
		}
	}

	//********************************************
	//copy clipboard URL
	//********************************************
	private class RunnableCopyClipboardURL implements Runnable {
		/**
		 * The position captured when the copy button was pressed.
		 */
		private final int sPosition;
		public RunnableCopyClipboardURL(int position)
		{
			sPosition = position;
		}
		
		@Override
		public void run()
		{
			copyClipboardURL(sPosition);
		}
	}
}
