/*
 * Backs the bookmark selection screen. mBmkMan holds every bookmark in the set sort order, and
 * mSelBmkMan holds the selection read from bookmark_list.txt, the same file BookmarkMainController
 * loads. jobReflectSelectedList applies the selection to the full list, so it needs both loads to
 * have run. Save, clear and change checks are forwarded to mSelBmkMan. The remaining overrides
 * supply string resources for the base class's dialogs, toasts and progress messages.
 */
package org.melvolia.bbs.notificationone;

import java.io.File;

import org.melvolia.bbs.notificationone.select.bookmark.SelectBookmarkInfoAdapter;
import org.melvolia.bbs.notificationone.select.bookmark.SelectBookmarkInfoAdapterLayout;
import org.melvolia.bbs.notificationone.select.bookmark.SelectBookmarkInfoManager;
import org.melvolia.bbs.notificationone.select.bookmark.SelectBookmarkManager;
import org.melvolia.bbs.util.FilePathUtil;
import org.melvolia.bbs.util.Logger;

public class BookmarkSelectController extends _SelectController2
{
	public BookmarkSelectController(_SelectActivityIF ctrlIF)
	{
		super(ctrlIF);
	}

	@Override
	public void onDestroy()
	{
		// Both managers are dropped before the superclass tears down; this also lets jobLoadList
		// build mBmkMan again.
		mSelBmkMan = null;
		mBmkMan = null;

		super.onDestroy();
	}

	/**
	 * Makes a new selection manager from the file each time it is called, and replaces any earlier
	 * one.
	 */
	@Override
	protected void jobLoadSelectList()
	{
		//load selected item from file
		mSelBmkMan = new SelectBookmarkManager(FilePathUtil.getLocalDataPath(mActIF.getActivity()) + File.separator + "bookmark_list.txt");
		Logger.d(__TAG__, "selected bookmark count=" + mSelBmkMan.getCount());
	}

	/**
	 * Reloads the existing manager in place, so jobLoadSelectList must have run before, or
	 * mSelBmkMan is null.
	 */
	@Override
	protected void jobReloadSelectList()
	{
		//re-load selected item from file
		mSelBmkMan.reload();
	}

	@Override
	protected void jobLoadList(boolean isBroadcastReceived)
	{
		// The full list is built only once; later calls keep it and its sort order until mBmkMan
		// is set back to null, as onDestroy does.
		if(mBmkMan == null) {

			//load infos
			mBmkMan = new SelectBookmarkInfoManager(mActIF.getActivity(), SettingActivity.getBookmarkSortOrder(mActIF.getActivity()));
		}
	}

	/**
	 * Uses both managers, so it has to follow the selection load and the list load.
	 */
	@Override
	protected void jobReflectSelectedList()
	{
		//reflect selected items (mBmkMan)
		mBmkMan.reflectSelectedList(mSelBmkMan);
	}

	@Override
	protected void displayBroadcastReceived(boolean isBroadcastReceived)
	{
	}

	@Override
	protected void displayList()
	{
		//List Display
		SelectBookmarkInfoAdapterLayout layout = new SelectBookmarkInfoAdapterLayout(
				R.layout.parts_select_list,
				R.id.tv_sel_list_name,
				R.id.tv_sel_list_detail,
				R.id.iv_sel_list_icon,
				R.id.cb_sel_list_selected);
		// The adapter gets both managers: the full list for rows and the selection for each row's
		// checked state.
		mActIF.getListViewItem().setAdapter(new SelectBookmarkInfoAdapter(
				mActIF.getActivity(),
				layout,
				mBmkMan,
				mSelBmkMan));
	}

	@Override
	protected boolean selectManagerSave()
	{
		// Returns the manager's save result, which the base class uses to choose the write-ok or
		// write-error toast.
		return mSelBmkMan.save();
	}

	@Override
	protected void selectManagerClear()
	{
		mSelBmkMan.clear();
	}

	@Override
	protected boolean selectManagerIsChanged()
	{
		return mSelBmkMan.isChanged();
	}

	@Override
	protected int getStringID_AdditionalTitle()
	{
		return R.string.menu_bookmark_select;
	}

	@Override
	protected int getStringID_DialogMessageSave()
	{
		return R.string.dialog_message_bookmark_save;
	}

	@Override
	protected int getStringID_DialogMessageCancel()
	{
		return R.string.dialog_message_bookmark_cancel;
	}

	@Override
	protected int getStringID_ToastMessageFileWriteOK()
	{
		return R.string.toast_message_bookmark_file_write_ok;
	}

	@Override
	protected int getStringID_ToastMessageFileWriteCancel()
	{
		return R.string.toast_message_bookmark_file_write_cancel;
	}

	@Override
	protected int getStringID_ToastMessageFileWriteError()
	{
		return R.string.toast_message_bookmark_file_write_error;
	}

	@Override
	protected int getStringID_ProgressMessageLoadSelectList()
	{
		return R.string.progress_message_bookmark_read_select_list;
	}

	@Override
	protected int getStringID_ProgressMessageReloadSelectList()
	{
		return R.string.progress_message_bookmark_re_read_select_list;
	}

	@Override
	protected int getStringID_ProgressMessageLoadList()
	{
		return R.string.progress_message_bookmark_read_list;
	}

	@Override
	protected int getStringID_ProgressMessageReflectSelectedList()
	{
		return R.string.progress_message_bookmark_reflect_select_list;
	}

	@Override
	protected String getTAG()
	{
		return __TAG__;
	}

	private static final String __TAG__ = BookmarkSelectController.class.getSimpleName();

	private SelectBookmarkInfoManager mBmkMan = null;
	private SelectBookmarkManager mSelBmkMan = null;
}
