/*
 * Base controller for a selection screen where the user ticks applications to keep in a list file
 * that the subclass names. It loads the saved selection, builds the installed-application list
 * without this app, reapplies the selection to it through reflectSelectedList, and shows both
 * managers through SelectAppInfoAdapter. Save, clear and change checks all go to the selection
 * manager. A package broadcast rebuilds the application list and reapplies the selection. Like the
 * main controller, it registers with BroadcastHandler in the constructor and unregisters in
 * onDestroy.
 */
package org.melvolia.bbs.notificationone;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Set;

import org.melvolia.bbs.notificationone.select.application.SelectAppInfo;
import org.melvolia.bbs.notificationone.select.application.SelectAppInfoAdapter;
import org.melvolia.bbs.notificationone.select.application.SelectAppInfoAdapterLayout;
import org.melvolia.bbs.notificationone.select.application.SelectAppInfoManager;
import org.melvolia.bbs.notificationone.select.application.SelectAppManager;
import org.melvolia.bbs.util.BroadcastHandler;
import org.melvolia.bbs.util.BroadcastListener;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.ResourceUtil;

public abstract class _ApplicationSelectController extends _SelectController2 implements BroadcastListener {

	/**
	 * Kept across reloads; it is rebuilt only on the first load or after a package broadcast.
	 */
	private SelectAppInfoManager mAppMan = null;
	private SelectAppManager mSelAppMan = null;

	/**
	 * The last package-change toast, kept so that the next one can cancel it.
	 */
	private Toast mToast = null;

	////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
	public _ApplicationSelectController(_SelectActivityIF ctrlIF) {
		super(ctrlIF);
		BroadcastHandler.addListener(this);
	}
	

	////////////////////////////////////////////////////////////////////////////////
	//アクティビティライフサイクル
	@Override
	public void onDestroy() {
		BroadcastHandler.removeListener(this);
		mSelAppMan = null;
		mAppMan = null;
		mToast = null;
		super.onDestroy();
	}

	
	////////////////////////////////////////////////////////////////////////////////
	//すべてのリストの読み込み
	@Override
	protected void jobLoadSelectList() {
		mSelAppMan = new SelectAppManager(getListFileName());
		Logger.d(getTAG(),"selected application count=" + mSelAppMan.getCount());
	}
	@Override
	protected void jobReloadSelectList() {
		// Rereads into the existing manager rather than building a new one, so jobLoadSelectList
		// must have run first.
		mSelAppMan.reload();
	}
	@Override
	protected void jobLoadList(boolean isBroadcastReceived) {
		// A plain reload (isBroadcastReceived false) while a list already exists keeps the current
		// mAppMan untouched.
		if((mAppMan == null) || (isBroadcastReceived == true)) {
			mAppMan = new SelectAppInfoManager(mActIF.getActivity());
			// Walks backward so that removing index i cannot shift entries not yet checked. The
			// break stops at the first match found from the end, so at most one entry is removed.
			for(int i = mAppMan.getCount()-1 ; i >= 0 ; i--) {
				SelectAppInfo info = (SelectAppInfo)mAppMan.get(i);
				// Compares against this app's own package name, ignoring case.
				if(mActIF.getActivity().getPackageName().equalsIgnoreCase(info.getActivityPackageName())) {
					//自アプリは一覧から除外
					Logger.d(getTAG(),"remove: " + info.getActivityPackageName());
					mAppMan.remove(i);
					break;
				}
			}
		}
	}
	@Override
	protected void jobReflectSelectedList() {
		// Needs both managers, so it must follow jobLoadSelectList and jobLoadList.
		mAppMan.reflectSelectedList(mSelAppMan);
	}

	@Override
	protected void displayBroadcastReceived(boolean isBroadcastReceived) {
		// Shows a toast only after a package broadcast on a list that was already built.
		if((mAppMan != null) && (isBroadcastReceived == true)) {
			// Cancelling the earlier toast means rapid package changes show one message rather
			// than a queue of them.
			if(mToast != null) {
				mToast.cancel();
			}
			mToast = Toast.makeText(mActIF.getActivity(), ResourceUtil.getString(mActIF.getActivity(),R.string.toast_message_application_package_changed), Toast.LENGTH_SHORT);
			mToast.show();
		}
	}
	@Override
	protected void displayList() {
		SelectAppInfoAdapterLayout layout = new SelectAppInfoAdapterLayout(R.layout.parts_select_list,R.id.tv_sel_list_name,R.id.tv_sel_list_detail,R.id.iv_sel_list_icon,R.id.cb_sel_list_selected);
		// The adapter also gets mSelAppMan, the same object that the save, clear and isChanged
		// methods below act on.
		mActIF.getListViewItem().setAdapter(new SelectAppInfoAdapter(mActIF.getActivity(),layout,mAppMan,mSelAppMan));
	}


	////////////////////////////////////////////////////////////////////////////////
	//選択リストの管理保存
	@Override
	protected boolean selectManagerSave() {
		// The returned boolean is the selection manager's write result.
		return mSelAppMan.save();
	}

	@Override
	protected void selectManagerClear() {
		mSelAppMan.clear();
	}

	@Override
	protected boolean selectManagerIsChanged() {
		return mSelAppMan.isChanged();
	}


	@Override
	protected int getStringID_DialogMessageSave() {
		return R.string.dialog_message_application_save;
	}

	@Override
	protected int getStringID_DialogMessageCancel() {
		return R.string.dialog_message_application_cancel;
	}

	@Override
	protected int getStringID_ToastMessageFileWriteOK() {
		return R.string.toast_message_application_file_write_ok;
	}

	@Override
	protected int getStringID_ToastMessageFileWriteCancel() {
		return R.string.toast_message_application_file_write_cancel;
	}

	@Override
	protected int getStringID_ToastMessageFileWriteError() {
		return R.string.toast_message_application_file_write_error;
	}

	@Override
	protected int getStringID_ProgressMessageLoadSelectList() {
		return R.string.progress_message_application_read_select_list;
	}

	@Override
	protected int getStringID_ProgressMessageReloadSelectList() {
		return R.string.progress_message_application_re_read_select_list;
	}

	@Override
	protected int getStringID_ProgressMessageLoadList() {
		return R.string.progress_message_application_read_list;
	}

	@Override
	protected int getStringID_ProgressMessageReflectSelectedList() {
		return R.string.progress_message_application_reflect_select_list;
	}

	////////////////////////////////////////////////////////////////////////////////
	//ブロードキャスト受信
	@Override
	public void notifyBroadcastReceive(Context context, Intent intent) {
		Logger.v(getTAG(),"broadcast receive action: " + intent.getAction());

		Set<String> cats = intent.getCategories();
		if(cats != null) {
			for(String cat: cats) {
				Logger.v(getTAG(),"broadcast receive category: " + cat);
			}
		}

		Logger.v(getTAG(),"broadcast receive extras [android.intent.extra.UID]: " + intent.getIntExtra("android.intent.extra.UID",0));
		Logger.v(getTAG(),"broadcast receive extras [android.intent.extra.DATA_REMOVED]: " + intent.getBooleanExtra("android.intent.extra.DATA_REMOVED",false));
		Logger.v(getTAG(),"broadcast receive extras [android.intent.extra.REPLACING]: " + intent.getBooleanExtra("android.intent.extra.REPLACING",false));
		
		String action = intent.getAction();
		boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING",false);
		
		// Add and remove events that belong to an update (REPLACING true) are skipped, so an
		// update triggers only the REPLACED branch.
		if(
				(!replacing && Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action)) ||
				(!replacing && Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)) ||
				(Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action))
				) {
			// Queues the rebuild and the selection reapply at load priority, then redisplay at
			// display priority. The true flag marks the load as broadcast-driven, so jobLoadList
			// rebuilds even when mAppMan already exists.
			mRunHdl.add(RUNNABLE_PRIORITY_LOAD,new RunnableLoadList(true));
			mRunHdl.add(RUNNABLE_PRIORITY_LOAD,new RunnableReflectSelectedList());
			mRunHdl.add(RUNNABLE_PRIORITY_DISPLAY,new RunnableDisplayList());
			mRunHdl.trigger();
		}
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	//ファイル・リスト名
	//・派生先で定義
	protected abstract String getListFileName();
}
