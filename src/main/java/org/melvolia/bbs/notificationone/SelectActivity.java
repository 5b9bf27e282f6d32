/*
 * Hosts the list-selection screen for one mode and hands list loading, editing and saving to a
 * _SelectController chosen from the mode in the launching intent. The save and cancel buttons, the
 * matching menu items and the back key all open a confirmation dialog. Confirming calls
 * returnMainActivity, which sets the result, writes changes only when saving, and queues a
 * RunnableFinish on mRunHdl. The result starts as RESULT_CANCELED, so in this class only a
 * confirmed save reports RESULT_OK. onDestroy discards unsaved changes through the controller and
 * then releases the controller, the handler and the ad, in that order.
 */
package org.melvolia.bbs.notificationone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.melvolia.bbs.util.DialogBaseActivity;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.ResourceUtil;
import org.melvolia.bbs.util.RunnableHandler;
import org.melvolia.bbs.util.ScreenUtil;
import org.melvolia.bbs.util.ad.ADCtrl;

/**
 * 選択アクティビティ クラス
 */
public class SelectActivity extends DialogBaseActivity implements _SelectActivityIF {

	// ==========================================================================
	// 定数定義(クラス変数)
	// ==========================================================================
	/** ログ用 TAG */
	private static final String __TAG__ = SelectActivity.class.getSimpleName();

	/** [Intent] モード項目キー */
	public static final String KEY_MODE = Mode.class.getSimpleName();

	// ==========================================================================
	// 定数定義(インスタンス変数)
	// ==========================================================================
	/** [dialog] 選択内容保存ダイアログ表示ID */
	protected static final int DIALOG_ID_SAVE = 7770;

	/** [dialog] 選択内容破棄ダイアログ表示ID */
	protected static final int DIALOG_ID_CANCEL = 7771;

	// ==========================================================================
	// インスタンス変数定義(インスタンス変数)
	// ==========================================================================
	/** [common] 広告制御クラス */
	protected ADCtrl mADC = null;

	/** [common] 遅延処理ハンドラーインスタンス */
	protected RunnableHandler mRunHdl = null;

	/** [Controler] モード別制御クラス(抽象クラス) */
	private _SelectController mModeCtrl = null;

	/** 選択リスト項目 */
	private ListView mlvSelect = null;

	// ==========================================================================
	// オーバーライドメソッド定義(ActivityLifecycle系 処理群)
	// ==========================================================================
	/* ActivityLifecycle */

	/* 全ての初期化処理はここで。 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		/* 最上位クラスの処理呼び出し */
		super.onCreate(savedInstanceState);

		/* タイトルバーにアイコン表示 */
		ScreenUtil.setTitleLeftIcon(this);

		/* レイアウトのセット */
		setContentView(R.layout.activity_select);

		/* タイトルバーに別のアイコン表示 */
		ScreenUtil.setTitleLeftIconDrawable(this, R.drawable.ic_launcher);

		/* [LOG] ACTIVITY LIFECYCLE */
		Logger.d(__TAG__, "onCreate()");

		/* パラメータ受取 */
		Mode mode = Mode.Application;
		// Without extras the mode stays Application; with extras, the value stored under KEY_MODE
		// is taken as the Mode to show.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mode = (Mode) extras.getSerializable(KEY_MODE);
		}

		/* 広告 */
		LinearLayout llvAd = (LinearLayout) findViewById(R.id.llv_select_ad);
		// The ad controller is tied to the layout reserved for ads, and the pause, resume and
		// destroy calls below keep it in step with this activity's lifecycle.
		mADC = new ADCtrl(this, llvAd, "AD_PUBLISHER_ID");

		/* 遅延処理ハンドラーインスタンスの生成 */
		mRunHdl = new RunnableHandler(__TAG__);

		/* 戻り値を設定 */
		setResult(Activity.RESULT_CANCELED);

		/* リスト項目 */
		mlvSelect = (ListView) findViewById(R.id.lv_select_list);

		/* 保存ボタン */
		Button btnSave = (Button) findViewById(R.id.bt_select_save);
		// The save button and the save menu item share showDialogSave, so both paths ask for
		// confirmation before anything is written.
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showDialogSave();
			}
		});

		/* 取消ボタン */
		Button btnCancel = (Button) findViewById(R.id.bt_select_cancel);
		// Cancel does not finish directly; it opens the same cancel dialog the back key shows.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showDialogCancel();
			}
		});

		/* モード別インスタンス生成 */
		switch (mode) {
			case Application:
				mModeCtrl = new ApplicationSelectController(this);
				break;
			case Bookmark:
				mModeCtrl = new BookmarkSelectController(this);
				break;
			case QuickApplication:
				mModeCtrl = new QuickApplicationSelectController(this);
				break;
			// Any other mode, including FixedPhrase and None, gets no controller, and a queued
			// RunnableFinish closes the screen.
			default:
				mRunHdl.addWithTrigger(new RunnableFinish());
				break;
		}

		/* タイトル */
		if (mModeCtrl != null) {
			// A positive resource ID adds a suffix: a title "T" becomes "T " followed by that
			// string, while 0 or below leaves the title unchanged.
			int addID = mModeCtrl.getStringID_AdditionalTitle();
			if (addID > 0) {
				String title = (String) getTitle();
				title += " ";
				title += ResourceUtil.getString(this, addID);
				setTitle(title);
			}
		}
	}

	/* 全ての解放処理はここで。 */
	@Override
	public void onDestroy() {
		/* [LOG] ACTIVITY LIFECYCLE*/
		Logger.d(__TAG__, "onDestroy()");

		/* コントローラの破棄 */
		if (mModeCtrl != null) {
			/* 選択内容が変更されたまま保存されていない場合は取消処理 */
			if (mModeCtrl.selectManagerIsChanged()) {
				// Changes still unsaved at destruction go through onCancelDestroy before the
				// controller's own onDestroy, so the cancel handling also runs when the activity
				// closes without the dialog.
				mModeCtrl.onCancelDestroy();
			}
			mModeCtrl.onDestroy();
			mModeCtrl = null;
		}

		/* 遅延処理ハンドラーインスタンスの破棄 */
		if (mRunHdl != null) {
			mRunHdl.reset();
			mRunHdl = null;
		}

		/* 広告 */
		if (mADC != null) {
			mADC.destroy();
			mADC = null;
		}

		/* ヒープ量を少しでも減らすべくGC動作 */
		System.gc();

		/* 最上位クラスの処理呼び出し */
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		/* 最上位クラスの処理呼び出し */
		super.onResume();

		/* [LOG] ACTIVITY LIFECYCLE */
		Logger.d(__TAG__, "onResume()");

		/* 広告 */
		if (mADC != null) {
			mADC.resume();
		}
	}

	@Override
	protected void onPause() {

		/* [LOG] ACTIVITY LIFECYCLE */
		Logger.d(__TAG__, "onPause()");

		/* 処理前に停止(広告制御クラスへの通知など) */
		if (mADC != null) {
			// The ad is paused before super.onPause(), the reverse of onResume, where it resumes
			// only after super.onResume().
			mADC.pause();
		}

		/* 最上位クラスの処理呼び出し */
		super.onPause();
	}

	/* OTHER */
	/**
	 * 画面の回転発生時などに呼び出される。
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		/* 最上位クラスへの処理呼び出し */
		super.onConfigurationChanged(newConfig);
	}

	// ==========================================================================
	// オーバーライドメソッド定義(メニュー系 処理群)
	// ==========================================================================
	/* OptionMenu */
	/**
	 * [onCreate直後] OptionMenu作成
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_select, menu);
		return true;
	}

	/* OptionMenu処理呼び出し */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean ret;

		/* メニューの処理 */
		switch (item.getItemId()) {
			case R.id.menu_select_revert:
				mModeCtrl.startReloadSelectList();
				ret = true;
				break;
			case R.id.menu_select_clear:
				// Clear empties the selection manager first and then reflects it into the list; in
				// the opposite order the list would show the old selection.
				mModeCtrl.selectManagerClear();
				mModeCtrl.startReflectSelectList();
				ret = true;
				break;
			case R.id.menu_select_save:
				showDialogSave();
				ret = true;
				break;
			case R.id.menu_select_cancel:
				showDialogCancel();
				ret = true;
				break;
			default:
				ret = super.onOptionsItemSelected(item);
				break;
		}
		return ret;
	}

	/* dialog */
	@Override
	protected Dialog onCreatedDialog(int id, Bundle args) {

		/* Context/AlertDialog.Builder は共通部の定義が1行記述で済むので最初に作ってしまう */
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		/* dialog個別処理 */
		switch (id) {
			case DIALOG_ID_SAVE:
				/* 保存確認dialog */
				builder.setTitle(R.string.app_name);
				// The message comes from the controller, so each mode supplies its own wording for
				// the save prompt.
				builder.setMessage(mModeCtrl.getStringID_DialogMessageSave());
				builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK on the save dialog returns RESULT_OK, which writes only if something
						// changed; the negative button only dismisses the dialog.
						returnMainActivity(Activity.RESULT_OK);
					}
				});
				builder.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				break;
			case DIALOG_ID_CANCEL:
				/* 取消確認dialog */
				builder.setTitle(R.string.app_name);
				builder.setMessage(mModeCtrl.getStringID_DialogMessageCancel());
				builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK on the cancel dialog returns RESULT_CANCELED without writing
						// anything.
						returnMainActivity(Activity.RESULT_CANCELED);
					}
				});
				builder.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				break;
			// An unknown id still yields a dialog, built from the builder with nothing set.
			default:
				/* dialog表示しない場合 */
				break;
		}

		/* dialog生成 */
		Dialog dialog = builder.create();
		return dialog;
	}

	@Override
	protected void onPreparedDialog(int id, Dialog dialog, Bundle args) {
		/* dialog表示前処理なし */
	}

	// ==========================================================================
	// オーバーライドメソッド定義(キー押下系 処理群)
	// ==========================================================================
	/* KeyDown */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret;

		switch (keyCode) {
			// The back key is routed to the cancel dialog instead of to the base class.
			case KeyEvent.KEYCODE_BACK:
				showDialogCancel();
				ret = false;
				break;
			default:
				ret = super.onKeyDown(keyCode, event);
				break;
		}
		return ret;
	}

	// ==========================================================================
	// プライベート メソッド定義
	// ==========================================================================

	/**
	 * [onOptionsItemSelected] 保存ダイアログ呼び出し
	 */
	private void showDialogSave() {

		// The bundle stays empty because onCreatedDialog uses only the id and onPreparedDialog
		// does nothing.
		Bundle args = new Bundle();
		showDialogEx(DIALOG_ID_SAVE, args);
	}

	/**
	 * [onOptionsItemSelected] 取消ダイアログ呼び出し
	 */
	private void showDialogCancel() {

		Bundle args = new Bundle();
		showDialogEx(DIALOG_ID_CANCEL, args);
	}

	/**
	 * [dialog] Main画面復帰
	 */
	private void returnMainActivity(int result) {

		/* 戻り値を設定 */
		setResult(result);

		/* 保存の場合は変更があれば保存する */
		if (result == Activity.RESULT_OK) {
			// With RESULT_OK but no change, nothing is written and no toast appears; a successful
			// write shows a short toast and a failed one a long toast.
			if (mModeCtrl.selectManagerIsChanged()) {
				boolean ret = mModeCtrl.selectManagerSave();
				if (ret) {
					/* トーストで保存完了の表示 */
					Toast.makeText(this, ResourceUtil.getString(this, mModeCtrl.getStringID_ToastMessageFileWriteOK())
							, Toast.LENGTH_SHORT).show();
				} else {
					/* トーストで保存失敗を表示 */
					Toast.makeText(this, ResourceUtil.getString(this, mModeCtrl.getStringID_ToastMessageFileWriteError())
							, Toast.LENGTH_LONG).show();
				}
			}
		}

		/* Finishを実行 */
		mRunHdl.addWithTrigger(new RunnableFinish());
	}

	// ==========================================================================
	// ActivityIF メソッド定義
	// ==========================================================================
	@Override
	public DialogBaseActivity getActivity() {
		return this;
	}

	@Override
	public ListView getListViewItem() {
		// Returns the list view found in onCreate, so the controller can reach it through the
		// interface.
		return mlvSelect;
	}

	@Override
	public Runnable createRunnableFinish() {
		// Gives callers of the interface a new RunnableFinish, which closes this activity when it
		// runs.
		return new RunnableFinish();
	}

	// ==========================================================================
	// インナークラス定義(Runnable実装系)
	// ==========================================================================
	/**
	 * RunnableFinish
	 *   アクティビティを終了する
	 */
	protected class RunnableFinish implements Runnable {

		/**
		 * finish() runs when the handler executes the queued runnable, not at the moment it is
		 * queued.
		 */
		@Override
		public void run() {

			finish();
		}
	} ;
}
