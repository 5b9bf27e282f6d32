/*
 * Callback that BroadcastHandler calls with each package broadcast it receives.
 */
package org.melvolia.bbs.util;

import android.content.Context;
import android.content.Intent;

public interface BroadcastListener {
	public void notifyBroadcastReceive(Context context, Intent intent);
}
