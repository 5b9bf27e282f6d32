/*
 * Drives a screen-by-screen scenario inside a LinearLayout of an Activity, where each ScenarioData
 * describes one screen of optional top text, image, bottom text and choice buttons. doScenario
 * picks the screen by the tag of the clicked view, or the first screen when the view or its tag is
 * null. It then removes the views it added last time, builds and adds the new ones, and reports
 * whether the screen has no selecter array. Buttons carry the next screen's tag and use the
 * Activity as click listener, so a button passed back to doScenario leads to the next screen.
 */
package org.melvolia.bbs.util.scenario;

import android.app.Activity;
import android.graphics.Point;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.melvolia.bbs.util.ScreenUtil;
import org.melvolia.bbs.util.internal.LoggerUtil;

/**
 * ScenarioPlayer
 * for scenario.
 */
public class ScenarioPlayer {

	private final static String __TAG__ = ScenarioPlayer.class.getSimpleName();

	private final Activity mActivity;
	private final LinearLayout mLayout;
	private final ScenarioData[] mData;
	/**
	 * Views this player added for the current screen; only these are removed on the next step, so
	 * other children of the layout stay.
	 */
	private final List<View> mViewList;
	/**
	 * When true the image is scaled to exactly the display width; when false it is only scaled
	 * down, and only if wider than the display.
	 */
	private final boolean mIsMatchWidth;

	/**
	 * constructor
	 * 
	 * @param activity
	 * @param layoutID
	 * @param data
	 */
	public ScenarioPlayer(Activity activity, int layoutID, ScenarioData[] data) {
		this.mActivity = activity;
		
        // 画面パーツを配置するレイアウト
        this.mLayout = (LinearLayout) this.mActivity.findViewById(layoutID);
        
        this.mData = data;
        this.mViewList = new ArrayList<View>();
        this.mIsMatchWidth = true;
	}

	/**
	 * constructor
	 * 
	 * @param activity
	 * @param layoutID
	 * @param data
	 * @param isMatchWidth
	 */
	public ScenarioPlayer(Activity activity, int layoutID, ScenarioData[] data, boolean isMatchWidth) {
		this.mActivity = activity;
		
        // 画面パーツを配置するレイアウト
        this.mLayout = (LinearLayout) this.mActivity.findViewById(layoutID);
        
        this.mData = data;
        this.mViewList = new ArrayList<View>();
        this.mIsMatchWidth = isMatchWidth;
	}

	/**
	 * シナリオのスタート
	 * 
	 * @return フィナーレの場合はtrue
	 */
	public boolean startScenario() {
		return this.doScenario(null);
	}
	
	/**
	 * シナリオの続行
	 * 
	 * @param view
	 * @return フィナーレの場合はtrue
	 */
	public boolean doScenario(View view) {
		final String __FUNCTION__ = new String("doScenario");

		boolean isEnd = false;
		// Stays 0 unless a tag is looked up, so a null view, a null tag or an unknown tag all show
		// the first screen.
		int index = 0;
		
		if(view == null){
        	LoggerUtil.note(__TAG__, __FUNCTION__, "view is null");
		}
        else{
    		String tag = (String)view.getTag();
    		if(tag == null){
            	LoggerUtil.note(__TAG__, __FUNCTION__, "tag is null");
    		}
	        else{
		    	// The index is assigned inside the log message expression, so removing this log
		    	// call would also drop the tag lookup.
		    	LoggerUtil.note(__TAG__, __FUNCTION__, "tag=\"" + tag + "\" index=" + (index = searchDataIndex(tag)));
	        }
        }

        ScenarioData now = this.mData[index];
        
        // 前画面の画面パーツの削除
        // Delete previous screen parts.
        for(View rem : this.mViewList){
	        this.mLayout.removeView(rem);
        }
        this.mViewList.clear();
        
    	// Resource ids of 0 or less mean the part is absent; the text is parsed as HTML with
    	// clickable links, and setFocusable(false) keeps keyboard focus off the field.
    	if(now.MessageID1() > 0){
	        EditText edit = new EditText(this.mActivity);
	        edit.setText(Html.fromHtml(this.mActivity.getResources().getText(now.MessageID1()).toString()));
	        MovementMethod movementmethod = LinkMovementMethod.getInstance();
	        edit.setMovementMethod(movementmethod);
	        edit.setFocusable(false);
	        this.mViewList.add(edit);
    	}
    	if(now.ImageID() > 0){
        	ImageView imageView = new ImageView(this.mActivity);
            imageView.setImageResource(now.ImageID());

            Point dwh = ScreenUtil.getSize(this.mActivity);
            int dw = dwh.x;

			LoggerUtil.note(__TAG__, __FUNCTION__, "display width=" + dw);
            int iw = imageView.getDrawable().getIntrinsicWidth();
            int ih = imageView.getDrawable().getIntrinsicHeight();
			LoggerUtil.note(__TAG__, __FUNCTION__, "source image width=" + iw + "/height=" + ih);
        	// && binds tighter than ||, so this reads (match width and widths differ) or image
        	// wider than display. Example: display 720, image 1440x960 gives mag 0.5 and a 720x480
        	// view; with isMatchWidth false and an image 480 wide, no params are set and the
        	// intrinsic size is kept.
        	if(this.mIsMatchWidth && dw != iw || dw < iw){
                float mag = ((float)dw) / iw;
            	int vw = dw;
            	int vh = (int)(ih * mag);
    			LoggerUtil.note(__TAG__, __FUNCTION__, "view width=" + vw + "/height=" + vh);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(vw, vh);
                imageView.setLayoutParams(params);
        	}
	        this.mViewList.add(imageView);
    	}
    	if(now.MessageID2() > 0){
	        EditText edit = new EditText(this.mActivity);
	        edit.setText(Html.fromHtml(this.mActivity.getResources().getText(now.MessageID2()).toString()));
	        MovementMethod movementmethod = LinkMovementMethod.getInstance();
	        edit.setMovementMethod(movementmethod);
	        edit.setFocusable(false);
	        this.mViewList.add(edit);
    	}
        
    	// A null selecter array marks the last screen; an empty array shows no buttons but still
    	// returns false.
    	if(now.Selecter() == null){
    		isEnd = true;
    	}
    	else{
    		for(ScenarioSelecter sel : now.Selecter()){
    			if(sel.ButtonID() > 0){
			        Button btn = new Button(this.mActivity);
			        btn.setText(sel.ButtonID());
			        btn.setTag(sel.NextTag());
			        // The cast requires the Activity to implement View.OnClickListener, otherwise
			        // this throws ClassCastException.
			        btn.setOnClickListener((View.OnClickListener)this.mActivity);
			        this.mViewList.add(btn);
    			}
    		}
    	}

    	// 画面パーツの表示
    	// show screen parts.
        for(View add : this.mViewList){
            this.mLayout.addView(add);
        }
        
        return isEnd;
    }
	
	/**
	 * Linear search by equals; returns the first matching index, or 0 when none matches.
	 */
	private int searchDataIndex(String tag) {
		int index = 0;
		for(int i = 0 ; i < this.mData.length ; i++){
			ScenarioData seek = this.mData[i];
			if(seek.Tag().equals(tag)){
				index = i;
				break;
			}
		}
		return index;
	}

}
