/*
 * Configures the shared selection screen for the quick-launch list: the base selection controller
 * does the work, and this class supplies the list file, the title suffix and the log tag.
 */
package org.melvolia.bbs.notificationone;

import java.io.File;

import org.melvolia.bbs.util.FilePathUtil;

/**
 * クイック起動リスト選択アクティビティ制御クラス
 */
public class QuickApplicationSelectController extends _ApplicationSelectController {

	// ==========================================================================
	// 定数定義(クラス変数)
	// ==========================================================================

	/** ログ用 TAG */
	private static final String __TAG__ = QuickApplicationSelectController.class.getSimpleName();

	// ==========================================================================
	// コンストラクタ/デストラクタ
	// ==========================================================================
	/**
	 * コンストラクタ
	 * @param ctrlIF contextを使用するコントローラに渡す
	 */
	public QuickApplicationSelectController(_SelectActivityIF ctrlIF) {
		super(ctrlIF);
	}

	// ==========================================================================
	// プロテクテッド メソッド定義(_ApplicationSelectController 継承サブクラス用)
	// ==========================================================================
	/* protected methods */
	@Override
	protected String getListFileName() {
		// Builds the same path as QuickApplicationMainController, the local data directory plus
		// "quick_application_list.txt", so a saved selection is the list the main side reads back.
		StringBuilder sb = new StringBuilder();
		sb.append(FilePathUtil.getLocalDataPath(mActIF.getActivity()));
		sb.append(File.separator);
		sb.append("quick_application_list.txt");
		return sb.toString();
	}

	@Override
	protected int getStringID_AdditionalTitle() {
		// SelectActivity appends this string to the window title because the ID is positive.
		return R.string.menu_quick_application_select;
	}

	@Override
	protected String getTAG() {
		return __TAG__;
	}

}
