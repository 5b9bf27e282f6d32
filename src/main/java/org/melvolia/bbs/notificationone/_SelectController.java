/*
 * Base of the select screen's per-mode controllers. It holds the activity link and declares the
 * reload and reflect entry points, the hooks that save, clear and check the edited selection, and
 * the string ids for the title, the save and cancel dialogs and the write-result toasts.
 */
package org.melvolia.bbs.notificationone;

import android.widget.Toast;

import org.melvolia.bbs.util.ResourceUtil;

/**
 * Base of the select screen's controllers, one a mode, held by SelectActivity.
 */
public abstract class _SelectController extends _Controller {

	protected final _SelectActivityIF mActIF;

	public _SelectController(_SelectActivityIF actIF) {
		mActIF = actIF;
	}

	/** The screen is left with unsaved changes: they are dropped. */
	public void onCancelDestroy() {
		// The toast uses the activity as its context and takes its text from the subclass's cancel
		// string id; an id of 0 gives empty text through ResourceUtil.
		Toast.makeText(mActIF.getActivity(), ResourceUtil.getString(mActIF.getActivity(), getStringID_ToastMessageFileWriteCancel()), Toast.LENGTH_SHORT).show();
	}

	/** Reads the selection file again and shows it. */
	public abstract void startReloadSelectList();
	/** Shows the selection held now. */
	public abstract void startReflectSelectList();

	protected abstract boolean selectManagerSave();
	protected abstract void selectManagerClear();
	protected abstract boolean selectManagerIsChanged();

	/** 0: no addition to the title. */
	protected abstract int getStringID_AdditionalTitle();
	protected abstract int getStringID_DialogMessageSave();
	protected abstract int getStringID_DialogMessageCancel();
	protected abstract int getStringID_ToastMessageFileWriteOK();
	protected abstract int getStringID_ToastMessageFileWriteError();
	protected abstract int getStringID_ToastMessageFileWriteCancel();
}
