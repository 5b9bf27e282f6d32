package org.melvolia.bbs.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Activity over the platform's managed dialogs: a dialog is built once per id by
 * onCreatedDialog() and prepared by onPreparedDialog() on every showing.
 */
public abstract class DialogBaseActivity extends Activity {

	public void showDialogEx(int id) {
		showDialog(id, null);
	}

	public void showDialogEx(int id, Bundle args) {
		showDialog(id, args);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		return onCreatedDialog(id, args);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		onPreparedDialog(id, dialog, args);
	}

	protected abstract Dialog onCreatedDialog(int id, Bundle args);

	protected abstract void onPreparedDialog(int id, Dialog dialog, Bundle args);
}
