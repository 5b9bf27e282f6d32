/*
 * Runs the load and display cycle of the main screen's list pages as steps queued on mRunHdl: load
 * the selection file, load the list, show the list, then restore the saved scroll position.
 * Construction and onReload() queue all four steps. onRegenerate() queues only the display and
 * restore steps, for when the loaded data still holds. The display step reports the broadcast flag
 * recorded by the list load once, then clears it.
 */
package org.melvolia.bbs.notificationone;

import android.widget.ListView;

import org.melvolia.bbs.util.PreferenceUtil;
import org.melvolia.bbs.util.ResourceUtil;

/**
 * Load and display cycle of the main screen's list pages: load the selection file, load the list,
 * report the load, display, restore the saved position.
 */
public abstract class _MainController2 extends _MainController {

	/** Whether the last load came from a package broadcast. */
	private boolean mIsBroadcastReceived = false;

	public _MainController2(_MainActivityIF actIF) {
		super(actIF);
		startLoad();
	}

	@Override
	public void onReload() {
		// The position is saved before loading so that the restore step at the end puts the list
		// back where the user left it.
		saveItemPosition();
		startLoad();
	}

	@Override
	public void onRegenerate() {
		saveItemPosition();
		mRunHdl.add(RUNNABLE_PRIORITY_DISPLAY, new RunnableDisplayList());
		mRunHdl.add(RUNNABLE_PRIORITY_SET_POSITION, new RunnableSetItemPosition());
		mRunHdl.trigger();
	}

	@Override
	protected void onPause() {
		// The position is saved while the list is still shown, before the activity pauses.
		saveItemPosition();
		super.onPause();
	}

	private void startLoad() {
		// Both loads share one priority, so they run in the order added: the selection file first,
		// then the list.
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableLoadSelectList());
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableLoadList(false));
		mRunHdl.add(RUNNABLE_PRIORITY_DISPLAY, new RunnableDisplayList());
		mRunHdl.add(RUNNABLE_PRIORITY_SET_POSITION, new RunnableSetItemPosition());
		mRunHdl.trigger();
	}

	@Override
	protected String getString_KeyLastPosition() {
		int id = getStringID_KeyLastPosition();
		// Id 0 maps to null rather than to ResourceUtil's empty string, so no position is saved or
		// restored under a blank key.
		return (id == 0) ? null : ResourceUtil.getString(mActIF.getActivity(), id);
	}

	protected abstract void jobLoadSelectList();
	protected abstract void jobLoadList(boolean isBroadcastReceived);
	protected abstract void displayList();
	protected abstract void displayBroadcastReceived(boolean isBroadcastReceived);
	/** 0: the position is not kept. */
	protected abstract int getStringID_KeyLastPosition();
	protected abstract int getStringID_ProgressMessageLoadSelectList();
	protected abstract int getStringID_ProgressMessageLoadList();

	protected class RunnableLoadSelectList implements Runnable {
		@Override
		public void run() {
			new StepJob(mActIF.getActivity(), getStringID_ProgressMessageLoadSelectList()) {
				@Override
				protected void step() {
					jobLoadSelectList();
				}
			}.start();
		}
	}

	protected class RunnableLoadList implements Runnable {
		private final boolean sIsBroadcastReceived;
		public RunnableLoadList(boolean isBroadcastReceived) {
			sIsBroadcastReceived = isBroadcastReceived;
		}
		@Override
		public void run() {
			new StepJob(mActIF.getActivity(), getStringID_ProgressMessageLoadList()) {
				@Override
				protected void step() {
					jobLoadList(sIsBroadcastReceived);
					// The flag is recorded only after the load has finished, for the display step
					// to report.
					mIsBroadcastReceived = sIsBroadcastReceived;
					mActIF.onLoadDone(getMode());
				}
			}.start();
		}
	}

	protected class RunnableDisplayList implements Runnable {
		@Override
		public void run() {
			displayList();
			displayBroadcastReceived(mIsBroadcastReceived);
			// The flag is cleared so that a later display, such as one from onRegenerate(), does
			// not report the same broadcast again.
			mIsBroadcastReceived = false;
			// This lets the next queued step, the position restore, run.
			mRunHdl.trigger();
		}
	}

	/** Restores the position saved under the key, within the list's rows. */
	protected class RunnableSetItemPosition implements Runnable {
		@Override
		public void run() {
			ListView listView = mActIF.getListViewItem(getMode());
			String key = getString_KeyLastPosition();
			if ((listView != null) && (key != null)) {
				int position = PreferenceUtil.read(mActIF.getActivity(), key, 0);
				// The saved position is clamped to the last row: a saved 30 with 12 rows selects
				// row 11.
				listView.setSelection(Math.min(position, listView.getCount() - 1));
			}
			mRunHdl.trigger();
		}
	}
}
