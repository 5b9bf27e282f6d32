/*
 * Drives the quick-launch list by reusing the base application controller's list handling, but it
 * stores entries in its own file and leaves list display, menus and dialogs empty. getQuickIcon
 * exposes the icon of the first stored entry, and startQuickApplication launches every stored
 * entry in turn. Both read mAppMan, which the base class holds, and do nothing when it is null.
 * The path built in getListFileName is the same one QuickApplicationSelectController builds, so a
 * selection saved there is the list this controller loads.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;

import org.melvolia.bbs.util.AppInfo;
import org.melvolia.bbs.util.FilePathUtil;
import org.melvolia.bbs.util.IntentUtil;

/**
 * クイック起動リスト作成アクティビティ制御クラス
 */
public class QuickApplicationMainController extends _ApplicationMainController {

	// ==========================================================================
	// 定数定義(クラス変数)
	// ==========================================================================

	/** ログ用 TAG */
	private static final String __TAG__ = QuickApplicationMainController.class.getSimpleName();

	// ==========================================================================
	// コンストラクタ/デストラクタ
	// ==========================================================================
	/**
	 * コンストラクタ
	 * @param ctrlIF contextを使用するコントローラに渡す
	 */
	public QuickApplicationMainController(_MainActivityIF ctrlIF) {
		super(ctrlIF);
	}

	// ==========================================================================
	// パブリック メソッド定義(ActivityLifecycle 用)
	// ==========================================================================
	/* public methods */
	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onReload() {

		super.onReload();
	}

	@Override
	protected String getListFileName() {
		// The path is the app's local data directory joined by the platform separator to the fixed
		// name "quick_application_list.txt". It must stay identical to the name in the select
		// controller, or the two sides stop sharing one list.
		StringBuilder sb = new StringBuilder();
		sb.append(FilePathUtil.getLocalDataPath(mActIF.getActivity()));
		sb.append(File.separator);
		sb.append("quick_application_list.txt");
		return sb.toString();
	}

	// ==========================================================================
	// パブリック メソッド定義(ApplicationManagerIF 用)
	// ==========================================================================
	/* public methods */
	@Override
	public void onRegenerate() {

		super.onRegenerate();
	}

	/**
	 * An empty override, so reload requests from the application manager leave the quick list
	 * untouched.
	 */
	@Override
	public void onReloadList() {
		/* クイック起動では何もしない */
	}

	// ==========================================================================
	// パブリック メソッド定義(OptionMenu 用)
	// ==========================================================================
	/* public method */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Nothing
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Nothing
		return false;

	}

	// ==========================================================================
	// パブリック メソッド定義(Dialog 用)
	// ==========================================================================
	/* public methods */
	@Override
	public void onCreateDialog(AlertDialog.Builder builder, int id, Bundle args) {
		// Nothing
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		// Nothing
	}

	@Override
	protected int getStringID_KeyLastPosition() {
		return 0;
	}

	// ==========================================================================
	// プロテクテッド メソッド定義
	// ==========================================================================
	@Override
	protected Mode getMode() {
		return Mode.QuickApplication;

	}

	@Override
	protected String getTAG() {
		return __TAG__;
	}
	// ==========================================================================
	// パブリック メソッド定義
	// ==========================================================================
	/* public methods */
	/**
	 * クイック起動アイコン画像(1スロット目)の取得
	 * @return クイック起動アイコン画像 未登録時や処理対象が無い場合はnull
	 */
	public Drawable getQuickIcon() {

		Drawable icon = null;
		// Only slot 0 is read: with entries A, B, C the icon of A is returned, while an empty
		// list, a null manager or a null entry gives null.
		if ((mAppMan != null) && (mAppMan.getCount() > 0)) {
			AppInfo info = mAppMan.get(0);
			if (info != null) {
				icon = info.getIcon();
			}
		}
		return icon;
	}

	/**
	 * クイックアプリケーション起動
	 */
	public void startQuickApplication() {

		if (mAppMan != null) {
			// Every non-null entry is launched in list order with one startActivity call each, so
			// a list of three entries starts three activities.
			for (AppInfo info : mAppMan.getList()) {
				if (info != null) {
					Intent intent = IntentUtil.createApplicationIntent(info.getActivityPackageName(), info.getActivityName());
					mActIF.getActivity().startActivity(intent);
				}
			}
		}
	}

	// ==========================================================================
	// プロテクテッド メソッド定義(_ApplicationMainController 継承サブクラス用)
	// ==========================================================================
	/* protected methods */
	@Override
	protected void displayList() {
		// nothing
	}

	/**
	 * Both display hooks are empty, so nothing is drawn by this class when the list is loaded.
	 */
	@Override
	protected void displayBroadcastReceived(boolean isBroadcastReceived) {
		// nothing
	}
}
