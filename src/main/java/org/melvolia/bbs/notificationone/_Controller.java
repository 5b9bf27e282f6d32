/*
 * Base for the screen controllers. It owns a RunnableHandler queue that subclasses fill with steps
 * and start with trigger, and StepJob wraps a step in a progress dialog and then advances that
 * queue. The queue is created while _Controller itself is being constructed, so getTAG() runs
 * before any subclass field is initialized, and an override must not rely on instance fields.
 * onDestroy resets the queue, and the subclasses shown call it after their own cleanup.
 */
package org.melvolia.bbs.notificationone;

import android.content.Context;

import org.melvolia.bbs.util.ProgressDialogJob;
import org.melvolia.bbs.util.ResourceUtil;
import org.melvolia.bbs.util.RunnableHandler;

public abstract class _Controller {
	////////////////////////////////////////////////////////////////////////////////
	//定数
	protected static final int RUNNABLE_PRIORITY_LOAD = 1;
	/**
	 * Priorities that subclasses pass to mRunHdl.add, together with RUNNABLE_PRIORITY_LOAD above,
	 * to label load, display and position-restore steps.
	 */
	protected static final int RUNNABLE_PRIORITY_DISPLAY = 2;
	protected static final int RUNNABLE_PRIORITY_SET_POSITION = 3;

	protected static final String DIALOG_KEY_TITLE = new String("TITLE");
	protected static final String DIALOG_KEY_MESSAGE = new String("MESSAGE");
	
	
	////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
	public _Controller() {
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//メンバ
	protected final RunnableHandler mRunHdl = new RunnableHandler(getTAG());
	
	
	////////////////////////////////////////////////////////////////////////////////
	//アクティビティライフサイクル
	public void onDestroy() {
		mRunHdl.reset();
	}
	protected void onResume() {
	}
	protected void onPause() {
	}
	
	
	/**
	 * Runs one step on a worker thread under a progress dialog with the message, then triggers the
	 * next queued step.
	 */
	protected abstract class StepJob extends ProgressDialogJob {
		/**
		 * The title is the app name and the message comes from messageId; both are resolved when
		 * the job is built.
		 */
		protected StepJob(Context context, int messageId) {
			super(context, ResourceUtil.getString(context, R.string.app_name), ResourceUtil.getString(context, messageId));
		}
		@Override
		protected void job() {
			step();
			// Triggering only after step() returns keeps the next queued step from starting while
			// this one is still in progress.
			mRunHdl.trigger();
		}
		protected abstract void step();
	}


	////////////////////////////////////////////////////////////////////////////////
	//TAG取得
	////////////////////////////////////////////////////////////////////////////////
	//・派生先で定義
	protected abstract String getTAG();
}
