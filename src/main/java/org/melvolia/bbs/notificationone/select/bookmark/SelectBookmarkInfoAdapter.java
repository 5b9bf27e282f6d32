/*
 * Binds each row of the bookmark list to a checkbox and keeps the stored URL selection in step
 * with it. getView reuses or inflates a row, createViewHolder extends the base holder with the
 * checkbox, and setViewHolder fills title, URL and favicon and then wires the checkbox. A toggle
 * updates the row's SelectBookmarkInfo flag and adds or removes its URL in SelectBookmarkManager;
 * writing that list to the file is left to its save.
 */
package org.melvolia.bbs.notificationone.select.bookmark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import org.melvolia.bbs.notificationone.bookmark.BookmarkInfoAdapter;
import org.melvolia.bbs.util.Logger;

public class SelectBookmarkInfoAdapter extends BookmarkInfoAdapter {
	private static final String __TAG__ = SelectBookmarkInfoAdapter.class.getSimpleName();

    static class ViewHolderSelect extends ViewHolder {
	    CheckBox tbSelectState    = null;
    }

    private final SelectBookmarkInfoManager mBmkMan;
    private final SelectBookmarkInfoAdapterLayout mLayout;
    private final SelectBookmarkManager mSelBmkMan;

    public SelectBookmarkInfoAdapter(
    		Context context,
    		SelectBookmarkInfoAdapterLayout layout,
    		SelectBookmarkInfoManager bmkMan,
    		SelectBookmarkManager selBmkMan) {
    	super(context, layout, bmkMan);

    	mBmkMan = bmkMan;
		mLayout = layout;
		mSelBmkMan = selBmkMan;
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

	protected ViewHolderSelect createViewHolder(SelectBookmarkInfoAdapterLayout layout, View convertView) {
		ViewHolderSelect holder = new ViewHolderSelect();
		// The base builder returns a plain ViewHolder, so its views are copied into the subclass
		// holder that also carries the checkbox.
		BookmarkInfoAdapter.ViewHolder root = super.createViewHolder(layout, convertView);

		holder.tvTitle           = root.tvTitle;
		holder.tvUrl             = root.tvUrl;
		holder.ivFavicon         = root.ivFavicon;

		holder.tbSelectState     = (CheckBox)layout.getViewSelected(convertView);

		return holder;
	}
	
	protected void setViewHolder(ViewHolderSelect holder, int position) {
		super.setViewHolder(holder, position);

		SelectBookmarkInfo info = mBmkMan.get(position);
		if (holder.tbSelectState != null) {
	    	// The tag is set before setChecked so that a listener still attached from a recycled
	    	// row, if it fires, reads this row's position and writes back the state the row
	    	// already has; add and remove then skip duplicate or missing URLs.
	    	holder.tbSelectState.setTag(position);
	    	holder.tbSelectState.setChecked(info.isSelected());
	    	holder.tbSelectState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton button, boolean isChecked) {
					Logger.v(__TAG__, "ToggleButton#onCheckedChanged("+isChecked+")");

					int position = (Integer)button.getTag();
					SelectBookmarkInfo info = mBmkMan.get(position);
					String url = info.getUrl();

					info.setSelected(isChecked);
					Logger.d(__TAG__, url + ": selected=" + info.isSelected());

					if (isChecked) {
						Logger.d(__TAG__, "add to selected application list: " + url);
						mSelBmkMan.add(url);
					} else {
						Logger.d(__TAG__, "remove from selected application list: " + url);
						mSelBmkMan.remove(url);
					}

					Logger.d(__TAG__, "-> selected application count=" + mSelBmkMan.getCount());
				}
	    	});
		}
	}
}
