/*
 * Base controller for a main screen that shows applications. It reads the saved selection from the
 * file the subclass names, builds the application list from that selection, and queues a reload
 * whenever a package is added, removed or replaced. jobLoadSelectList must run before jobLoadList,
 * because jobLoadList hands the selection's list to AppInfoManager. The object registers with
 * BroadcastHandler when it is built and unregisters only in onDestroy, so each instance needs
 * onDestroy to stop receiving package broadcasts.
 */
package org.melvolia.bbs.notificationone;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

import org.melvolia.bbs.notificationone.select.application.SelectAppManager;
import org.melvolia.bbs.util.AppInfoManager;
import org.melvolia.bbs.util.BroadcastHandler;
import org.melvolia.bbs.util.BroadcastListener;
import org.melvolia.bbs.util.Logger;

public abstract class _ApplicationMainController extends _MainController2 implements BroadcastListener {

	/**
	 * Null until the matching load job runs and again after onDestroy; mSelAppMan is set by
	 * jobLoadSelectList, mAppMan by jobLoadList.
	 */
	protected AppInfoManager mAppMan = null;
	protected SelectAppManager mSelAppMan = null;

	////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
	public _ApplicationMainController(_MainActivityIF ctrlIF) {
		super(ctrlIF);
		BroadcastHandler.addListener(this);
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	//アクティビティライフサイクル
	@Override
	public void onDestroy() {
		// Unregisters before the managers are cleared, so a later package broadcast cannot queue a
		// reload that would read the nulled fields.
		BroadcastHandler.removeListener(this);
		mSelAppMan = null;
		mAppMan = null;
		super.onDestroy();
	}
	@Override
	public void onReload() {
		super.onReload();
	}
	@Override
	public void onRegenerate() {
		super.onRegenerate();
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	//すべてのリストの読み込み
	@Override
	protected void jobLoadSelectList() {
		Logger.d(getTAG(),"load selected application");
		mSelAppMan = new SelectAppManager(getListFileName());
		Logger.d(getTAG(),"load selected application count=" + mSelAppMan.getCount());
	}
	@Override
	protected void jobLoadList(boolean isBroadcastReceived) {
		Logger.d(getTAG(),"load application");
		// mSelAppMan must already be set by jobLoadSelectList; otherwise getList() is called on
		// null.
		mAppMan = new AppInfoManager(mActIF.getActivity(),mSelAppMan.getList());
		Logger.d(getTAG(),"load application count=" + mAppMan.getCount());
	}


	@Override
	protected int getStringID_ProgressMessageLoadSelectList() {
		return R.string.progress_message_application_read_select_list;
	}
	@Override
	protected int getStringID_ProgressMessageLoadList() {
		return R.string.progress_message_application_read_list;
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
		// Needed by the test below, which ignores add and remove events that belong to an update.
		boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING",false);
		
		// Example: if an update arrives as REMOVED and ADDED with REPLACING true, followed by
		// REPLACED, only REPLACED passes, so the list reloads once instead of three times.
		if(
				(!replacing && Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action)) ||
				(!replacing && Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)) ||
				(Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action))
				) {
			// Queues a reload marked as broadcast-driven, then redisplay, then restoring the item
			// position under its own priority, and starts the queue with trigger.
			mRunHdl.add(new RunnableLoadList(true));
			mRunHdl.add(new RunnableDisplayList());
			mRunHdl.add(RUNNABLE_PRIORITY_SET_POSITION,new RunnableSetItemPosition());
			mRunHdl.trigger();
		}
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	//ファイル・リスト名
	//・派生先で定義
	protected abstract String getListFileName();
}
