/*
 * Lets a controller reach the DialogBaseActivity it drives.
 */
package org.melvolia.bbs.notificationone;

import org.melvolia.bbs.util.DialogBaseActivity;

public interface _ActivityIF {
	public DialogBaseActivity getActivity();
}
