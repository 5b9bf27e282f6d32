/*
 * Caches dialogs in a SparseArray keyed by id, so each one is built once and reused, and dismisses
 * every cached dialog when the activity is destroyed.
 */
package org.melvolia.bbs.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * Activity that keeps its dialogs by id: a dialog is built once per id by onCreatedDialog() and
 * prepared by onPreparedDialog() on every showing.
 */
public abstract class DialogBaseActivity extends Activity {

	private final SparseArray<Dialog> mDialogs = new SparseArray<Dialog>();

	public void showDialogEx(int id) {
		showDialogEx(id, null);
	}

	public void showDialogEx(int id, Bundle args) {
		Dialog dialog = mDialogs.get(id);
		if (dialog == null) {
			// args reach onCreatedDialog() only on the first showing of an id; later showings pass
			// them to onPreparedDialog() alone. A null dialog is not cached, so the next call
			// tries again.
			dialog = onCreatedDialog(id, args);
			if (dialog == null) {
				return;
			}
			mDialogs.put(id, dialog);
		}
		onPreparedDialog(id, dialog, args);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		for (int i = 0; i < mDialogs.size(); i++) {
			// Each dialog is dismissed so that no dialog window outlives the activity.
			mDialogs.valueAt(i).dismiss();
		}
		mDialogs.clear();
		super.onDestroy();
	}

	protected abstract Dialog onCreatedDialog(int id, Bundle args);

	protected abstract void onPreparedDialog(int id, Dialog dialog, Bundle args);
}
