/*
 * Passes the package broadcasts from the manifest's receiver on to listeners held in a static
 * list. The list is static because the system creates a receiver instance on its own for each
 * broadcast.
 */
package org.melvolia.bbs.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The manifest's receiver of the package broadcasts: hands each intent on to every listener added.
 */
public class BroadcastHandler extends BroadcastReceiver {

	/**
	 * The list is copy-on-write, so a listener can add or remove itself while onReceive() is
	 * looping; the loop sees the list as it was when it began.
	 */
	private static final List<BroadcastListener> sListeners = new CopyOnWriteArrayList<BroadcastListener>();

	public static void addListener(BroadcastListener listener) {
		// Adding the same listener twice keeps only one entry.
		if (!sListeners.contains(listener)) {
			sListeners.add(listener);
		}
	}

	public static void removeListener(BroadcastListener listener) {
		sListeners.remove(listener);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		for (BroadcastListener listener : sListeners) {
			listener.notifyBroadcastReceive(context, intent);
		}
	}
}
