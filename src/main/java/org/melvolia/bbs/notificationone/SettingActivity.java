/*
 * Shows the preference screen and provides static getters that other classes use to read the same
 * settings with their resource defaults. onCreated loads the preference XML and binds each
 * checkbox and list to its key and default. It also makes the startup-mode list depend on the
 * last-mode checkbox and marks the result RESULT_OK when one of the two hide options changes.
 * getStartupMode and getBookmarkSortOrder turn the stored strings into a Mode or a sort column
 * name.
 */
package org.melvolia.bbs.notificationone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;

import org.melvolia.bbs.util.OnBooleanPreferenceChangeListener;
import org.melvolia.bbs.util.PreferenceBaseActivity;
import org.melvolia.bbs.util.PreferenceUtil;
import org.melvolia.bbs.util.ResourceUtil;

public class SettingActivity extends PreferenceBaseActivity {

	// ==========================================================================
	// 変数定義 (インスタンス変数)
	// ==========================================================================
	/** リスト: 開始時のモード */
	private ListPreference mListStartupMode = null;

	// ==========================================================================
	// Activity独自 メソッド定義(親クラス要求処理)
	// ==========================================================================

	@Override
	protected void onCreated(Bundle savedInstanceState) {

		/* リソースからプリファレンス初期値を作成 */
		addPreferencesFromResource(R.xml.preferences);

		/* 各設定値初期化 */

		/* 自動開始 */
		initCheckBox(R.string.key_auto_start,
					R.bool.val_auto_start_default);

		/* 実行後終了 */
		initCheckBox(R.string.key_finish_at_execute_item,
				    R.bool.val_finish_at_execute_item_default);

		/* 画面ON維持 */
		initCheckBox(R.string.key_keep_screen_on,
				R.bool.val_keep_screen_on_default);

		/* ブックマーク並び順 */
		initList(R.string.key_bookmark_sort,
				 ResourceUtil.getString(this, R.string.val_bookmark_sort_default));

		/* 開始時のモード (終了時のモードで開始する場合は無効化) */
		mListStartupMode =  initList(R.string.key_startup_mode,
				 					 ResourceUtil.getString(this, R.string.val_startup_mode_default));
		// Turning the last-mode checkbox on disables the startup-mode list, and turning it off
		// enables the list again.
		initCheckBox(R.string.key_startup_last_mode,
					 R.bool.val_startup_last_mode_default,
					 new OnBooleanPreferenceChangeListener() {
						 @Override
						 public boolean onPreferenceChange(Preference preference, Boolean newValue) {
							 mListStartupMode.setEnabled(!newValue);
							 return true;
						 }
					 });
		/* 変更時リロード対象 */
		OnBooleanPreferenceChangeListener onBooleanPreferenceChangeListenerReaload = new OnBooleanPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Boolean newValue) {
				// A change to either hide option below switches the result to RESULT_OK, so the
				// caller can tell that a display setting changed.
				setResult(Activity.RESULT_OK);
				return true;
			}
		};
		// This is set after the listener is built but before any change can fire, so leaving the
		// screen with neither hide option changed reports RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		/* パッケージ名を隠す */
		initCheckBox(R.string.key_application_hide_package_name,
				 	 R.bool.val_application_hide_package_name_default,
					 onBooleanPreferenceChangeListenerReaload);

		/* URLを隠す */
		initCheckBox(R.string.key_bookmark_hide_url,
				 	 R.bool.val_bookmark_hide_url_default,
				 	 onBooleanPreferenceChangeListenerReaload);
	}

	// ==========================================================================
	// パブリック メソッド定義 (他クラス共有用 staticメソッド)
	// ==========================================================================

	/**
	 * 状態表示通知 取得
	 * @param context
	 * @return 取得値 (常にON)
	 */
	public static boolean isSetNotification(Context context)	{

		// Always true, so the check in isAutoStart never turns auto start off and the stored value
		// decides.
		return true;
	}

	/**
	 * 自動開始 取得
	 * @param context
	 * @return 取得値
	 */
	public static boolean isAutoStart(Context context)	{

		/* 状態表示通知設定OFFなら自動起動は無効化 */
		if(isSetNotification(context) == false) {
			return false;
		} else {
			// The resource default is passed in for the case where the key has no stored value.
			return PreferenceUtil.read(context, R.string.key_auto_start,
										ResourceUtil.getBoolean(context, R.bool.val_auto_start_default));
		}
	}

	/**
	 * 実行後終了 取得
	 * @param context
	 * @return 取得値
	 */
	public static boolean isFinishExecuteItem(Context context)	{

		return PreferenceUtil.read(context, R.string.key_finish_at_execute_item,
									ResourceUtil.getBoolean(context, R.bool.val_finish_at_execute_item_default));
	}

	/**
	 * 画面ON維持 取得
	 * @param context
	 * @return 取得値
	 */
	public static boolean isKeepScreenOn(Context context)	{

		return PreferenceUtil.read(context, R.string.key_keep_screen_on,
								   ResourceUtil.getBoolean(context, R.bool.val_keep_screen_on_default));
	}

	/**
	 * A stored value that matches no Mode name becomes Mode.None through ModeUtil.fromString.
	 */
	public static Mode getStartupMode(Context context) {

		/* プリファレンスからモードを読み込み */
		String tmp = PreferenceUtil.read(context, R.string.key_startup_mode,
								    	 ResourceUtil.getString(context, R.string.val_startup_mode_default));
		/* モードにして返却 */
		return ModeUtil.fromString(tmp);
	}

	/**
	 * 終了時のモードで開始
	 * @param context
	 * @return 終了時のモードで開始する場合はtrue
	 */
	public static boolean isStartupLastMode(Context context) {

		return(PreferenceUtil.read(context, R.string.key_startup_last_mode,
				   			   ResourceUtil.getBoolean(context, R.bool.val_startup_last_mode_default)));
	}

	public static boolean isApplicationHidePackageName(Context context) {

		return PreferenceUtil.read(context, R.string.key_application_hide_package_name,
				ResourceUtil.getBoolean(context, R.bool.val_application_hide_package_name_default));
	}

	public static String getBookmarkSortOrder(Context context) {

		String tmp = PreferenceUtil.read(context, R.string.key_bookmark_sort,
										 ResourceUtil.getString(context, R.string.val_bookmark_sort_default));
		String ret;
		// Comparisons ignore case. A value equal to val_bookmark_sort_none gives null, and one
		// equal to val_bookmark_sort_url gives "url". Anything else, including an unrecognised
		// value, falls back to "title", and both column names are commented as ascending.
		if(tmp.equalsIgnoreCase(ResourceUtil.getString(context, R.string.val_bookmark_sort_none))) {
			ret = null;
		} else if(tmp.equalsIgnoreCase(ResourceUtil.getString(context, R.string.val_bookmark_sort_url))) {
			ret = "url";     /* Ascending */
		} else {
			ret = "title";   /* Ascending */
		}
		return ret;
	}

	public static boolean isBookmarkHideURL(Context context) {

		return PreferenceUtil.read(context, R.string.key_bookmark_hide_url,
				ResourceUtil.getBoolean(context, R.bool.val_bookmark_hide_url_default));
	}
}
