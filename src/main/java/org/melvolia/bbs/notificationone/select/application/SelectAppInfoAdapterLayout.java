/*
 * Adds the checkbox view ID to the row layout IDs. getViewSelected returns null when the row or
 * that ID is null or findViewById finds nothing, and the adapter then skips the checkbox.
 */
package org.melvolia.bbs.notificationone.select.application;

import android.view.View;

import org.melvolia.bbs.notificationone.application.AppInfoAdapterLayout;

public class SelectAppInfoAdapterLayout extends AppInfoAdapterLayout {
	private final Integer mSelectedID;

	public SelectAppInfoAdapterLayout(Integer layoutID, Integer nameID, Integer packageNameID, Integer iconID, Integer selectedID) {
		super(layoutID, nameID, packageNameID, iconID);

		mSelectedID = selectedID;
	}
	
	public View getViewSelected(View root) {
		View ret = null;
		
		if (root != null) {
			if (mSelectedID != null) {
				ret = root.findViewById(mSelectedID);
			}
		}
		
		return ret;
	}
}
