/*
 * The dialog is built non-cancelable in the constructor, so the user cannot close it while job()
 * runs. start() shows it, and the worker thread closes it when done.
 */
package org.melvolia.bbs.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows a progress dialog, runs job() on a worker thread, then dismisses the dialog on the main
 * thread.
 */
public abstract class ProgressDialogJob {

	private final ProgressDialog mDialog;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	protected ProgressDialogJob(Context context, String title, String message) {
		mDialog = new ProgressDialog(context);
		mDialog.setTitle(title);
		mDialog.setMessage(message);
		mDialog.setIndeterminate(true);
		mDialog.setCancelable(false);
	}

	/** Call on the main thread. */
	public void start() {
		mDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					job();
				} finally {
					// The dismiss sits in finally, so the dialog closes even when job() throws. It
					// is posted because dialogs must be touched on the main thread.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (mDialog.isShowing()) {
								mDialog.dismiss();
							}
						}
					});
				}
			}
		}, ProgressDialogJob.class.getSimpleName()).start();
	}

	/** The work, run on a worker thread. */
	protected abstract void job();
}
