/*
 * Gives the select controllers the select screen's item list and a runnable that closes the
 * screen.
 */
package org.melvolia.bbs.notificationone;

import android.widget.ListView;

/**
 * Link from the select controllers back to SelectActivity.
 */
public interface _SelectActivityIF extends _ActivityIF {
	public ListView getListViewItem();
	public Runnable createRunnableFinish();
}
