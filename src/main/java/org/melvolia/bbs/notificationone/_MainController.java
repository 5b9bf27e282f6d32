/*
 * Base of the main screen's per-mode controllers. It keeps the activity link passed in at
 * construction, declares the hooks that MainActivity calls for reload, regeneration, dialogs and
 * the options menu, and saves the list's scroll position. saveItemPosition() pairs with the
 * restore step in _MainController2. Both read the key from getString_KeyLastPosition(), so that
 * key must not change between the save and the restore.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import org.melvolia.bbs.util.PreferenceUtil;

/**
 * Base of the main screen's controllers, one a mode, held by MainActivity.
 */
public abstract class _MainController extends _Controller {

	protected final _MainActivityIF mActIF;
	/** Row of the list that a dialog acts on. */
	protected int mSelectedIndex = 0;

	public _MainController(_MainActivityIF actIF) {
		mActIF = actIF;
	}

	public abstract void onReload();
	public abstract void onRegenerate();
	public abstract void onReloadList();
	public abstract void onCreateDialog(AlertDialog.Builder builder, int id, Bundle args);
	public abstract void onPrepareDialog(int id, Dialog dialog, Bundle args);
	public abstract void onPrepareOptionsMenu(Menu menu);
	public abstract boolean onOptionsItemSelected(MenuItem item);

	protected abstract Mode getMode();

	/** Key under which the list's position is kept; null: none. */
	protected abstract String getString_KeyLastPosition();

	/** Stores the list's first visible position under the key. */
	protected void saveItemPosition() {
		// This is the list of this controller's mode. The write is skipped when the activity has
		// no such list or when the subclass keeps no key.
		ListView listView = mActIF.getListViewItem(getMode());
		String key = getString_KeyLastPosition();
		if ((listView != null) && (key != null)) {
			PreferenceUtil.write(mActIF.getActivity(), key, listView.getFirstVisiblePosition());
		}
	}
}
