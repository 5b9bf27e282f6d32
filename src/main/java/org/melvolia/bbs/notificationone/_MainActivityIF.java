/*
 * Callbacks a main controller uses to reach its activity. They cover runnables that open the
 * mode-specific selection screen or the fixed-phrase file screens, runnables that close this
 * screen, and the spinner, text, list, button and onLoadDone hook belonging to a given Mode.
 */
package org.melvolia.bbs.notificationone;

import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

public interface _MainActivityIF extends _ActivityIF {
	/* 相互通信インターフェース */
	//ランナブル実行
	public Runnable createRunnableStartSelectActivity(Mode mode); //モード別の選択活性化ランナブル
	public Runnable createRunnableStartFixedPhraseSelectCopyUnitAppFilesActivity(); //定型文単位アプリファイルコピー導入画面
	public Runnable createRunnableStartFixedPhraseSelectDeleteFilesActivity(); //定型文ファイル削除画面
	public Runnable createRunnableStartFixedPhraseSelectRestoreAssetsFilesActivity(); //定型文ファイル復元画面

	public Runnable createRunnableFinish(boolean isResetFalseForTab); //自分ウィンドウクローズ
	public Runnable createRunnableFinish(boolean isResetFalseForTab,String closeActivityName); //自分ウィンドウクローズ
	
	//GUIコントロール
	public Spinner getSpinnerTargetFile(Mode mode);
	/**
	 * Like the spinner above, each widget is looked up by Mode, so each mode has its own set of
	 * controls.
	 */
	public TextView getTextExplainItem(Mode mode);
	public ListView getListViewItem(Mode mode);
	public Button getButtonNewItem(Mode mode);
	public void onLoadDone(Mode mode);
}
