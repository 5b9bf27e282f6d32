/*
 * Runs the select screens' cycle as steps queued on mRunHdl: load the selection file, load the
 * list, mark the current selection in the list, then display it. The constructor queues the full
 * cycle. startReloadSelectList() re-reads only the selection file, and startReflectSelectList()
 * only re-marks and redisplays; both keep the list already loaded. The display step shows the
 * package-broadcast flag recorded by the list load once.
 */
package org.melvolia.bbs.notificationone;

/**
 * Cycle of the select screens: load the selection file, load the list, mark the selection in it,
 * display.
 */
public abstract class _SelectController2 extends _SelectController {

	/** Whether the last list load came from a package broadcast. */
	private boolean mIsBroadcastReceived = false;

	public _SelectController2(_SelectActivityIF actIF) {
		super(actIF);
		// All three load steps share one priority, so they run in the order added: both files are
		// loaded before the selection is marked in the list.
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableLoadSelectList());
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableLoadList(false));
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableReflectSelectedList());
		mRunHdl.add(RUNNABLE_PRIORITY_DISPLAY, new RunnableDisplayList());
		mRunHdl.trigger();
	}

	@Override
	public void startReloadSelectList() {
		// This step is queued ahead of the reflect and display steps that startReflectSelectList()
		// adds, so the re-read selection is the one that gets marked.
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableReloadSelectList());
		startReflectSelectList();
	}

	@Override
	public void startReflectSelectList() {
		mRunHdl.add(RUNNABLE_PRIORITY_LOAD, new RunnableReflectSelectedList());
		mRunHdl.add(RUNNABLE_PRIORITY_DISPLAY, new RunnableDisplayList());
		mRunHdl.trigger();
	}

	protected abstract void jobLoadSelectList();
	protected abstract void jobReloadSelectList();
	protected abstract void jobLoadList(boolean isBroadcastReceived);
	protected abstract void jobReflectSelectedList();
	protected abstract void displayList();
	protected abstract void displayBroadcastReceived(boolean isBroadcastReceived);
	protected abstract int getStringID_ProgressMessageLoadSelectList();
	protected abstract int getStringID_ProgressMessageReloadSelectList();
	protected abstract int getStringID_ProgressMessageLoadList();
	protected abstract int getStringID_ProgressMessageReflectSelectedList();

	private class RunnableLoadSelectList implements Runnable {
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

	private class RunnableReloadSelectList implements Runnable {
		@Override
		public void run() {
			new StepJob(mActIF.getActivity(), getStringID_ProgressMessageReloadSelectList()) {
				@Override
				protected void step() {
					jobReloadSelectList();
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
					// The flag is recorded after the load, for the display step to show once.
					mIsBroadcastReceived = sIsBroadcastReceived;
				}
			}.start();
		}
	}

	protected class RunnableReflectSelectedList implements Runnable {
		@Override
		public void run() {
			new StepJob(mActIF.getActivity(), getStringID_ProgressMessageReflectSelectedList()) {
				@Override
				protected void step() {
					jobReflectSelectedList();
				}
			}.start();
		}
	}

	protected class RunnableDisplayList implements Runnable {
		@Override
		public void run() {
			displayList();
			displayBroadcastReceived(mIsBroadcastReceived);
			// The flag is cleared so that later redisplays from startReflectSelectList() do not
			// repeat the notice.
			mIsBroadcastReceived = false;
			// This lets any step queued after the display run.
			mRunHdl.trigger();
		}
	}
}
