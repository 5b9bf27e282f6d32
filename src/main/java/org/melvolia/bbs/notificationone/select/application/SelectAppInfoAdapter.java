/*
 * Binds each row of the application list to a checkbox and keeps the stored selection in step with
 * it. getView reuses or inflates a row, createViewHolder extends the base holder with the
 * checkbox, and setViewHolder fills the base fields and then wires the checkbox. A toggle updates
 * the row's SelectAppInfo flag and adds or removes its package in SelectAppManager; writing that
 * list to the file is left to its save.
 */
package org.melvolia.bbs.notificationone.select.application;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import org.melvolia.bbs.notificationone.application.AppInfoAdapter;
import org.melvolia.bbs.util.Logger;

public class SelectAppInfoAdapter extends AppInfoAdapter {
	private static final String __TAG__ = SelectAppInfoAdapter.class.getSimpleName();

    static class ViewHolderSelect extends ViewHolder {
	    CheckBox tbSelectState    = null;
    }

    private final SelectAppInfoManager mAppMan;
    private final SelectAppInfoAdapterLayout mLayout;
    private final SelectAppManager mSelAppMan;

    public SelectAppInfoAdapter(
    		Context context,
    		SelectAppInfoAdapterLayout layout,
    		SelectAppInfoManager appMan,
    		SelectAppManager selAppMan) {
    	super(context, layout, appMan);

    	mAppMan = appMan;
		mLayout = layout;
		mSelAppMan = selAppMan;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolderSelect holder;

		if (convertView == null) {
			convertView = mLayout.getLayoutView(mInflater);
			holder = createViewHolder(mLayout, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row carries the ViewHolderSelect it was tagged with when this adapter
			// inflated it, so the cast holds for rows made here.
			holder = (ViewHolderSelect)convertView.getTag();
		}

		setViewHolder(holder, position);

		return convertView;
	}

	protected ViewHolderSelect createViewHolder(SelectAppInfoAdapterLayout layout, View convertView) {
		ViewHolderSelect holder = new ViewHolderSelect();
		// The base builder returns a plain ViewHolder, so its views are copied into the subclass
		// holder that also carries the checkbox.
		AppInfoAdapter.ViewHolder root = super.createViewHolder(layout, convertView);

		holder.tvName            = root.tvName;
		holder.tvPackageName     = root.tvPackageName;
		holder.ivIcon            = root.ivIcon;

		holder.tbSelectState     = (CheckBox)layout.getViewSelected(convertView);

		return holder;
	}
	
	protected void setViewHolder(ViewHolderSelect holder, int position) {
		super.setViewHolder(holder, position);

		SelectAppInfo info = mAppMan.get(position);
		
		if (holder.tbSelectState != null) {
	    	// The tag is set before setChecked so that a listener still attached from a recycled
	    	// row, if it fires, reads this row's position and writes back the state the row
	    	// already has; add and remove then skip duplicate or missing names.
	    	holder.tbSelectState.setTag(position);
	    	holder.tbSelectState.setChecked(info.isSelected());
	    	holder.tbSelectState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton button, boolean isChecked) {
					Logger.v(__TAG__, "ToggleButton#onCheckedChanged("+isChecked+")");
					
					int position = (Integer)button.getTag();
					SelectAppInfo info = mAppMan.get(position);
					String packageName = info.getActivityPackageName();
					
					info.setSelected(isChecked);
					Logger.d(__TAG__, packageName + ": selected=" + info.isSelected());

					if (isChecked) {
						Logger.d(__TAG__, "add to selected application list: " + packageName);
						mSelAppMan.add(packageName);
					} else {
						Logger.d(__TAG__, "remove from selected application list: " + packageName);
						mSelAppMan.remove(packageName);
					}
					
					Logger.d(__TAG__, "-> selected application count=" + mSelAppMan.getCount());
				}
	    	});
		}
	}
}
