/*
 * Drives the fixed-phrase screen: a spinner picks one phrase file from
 * Const.FIXED_PHRASE_FILE_PATH, and a list shows that file's phrases through a PhraseManager
 * wrapped in a TextListAdapter. Menus and dialogs add, edit, delete, copy or share phrases and add
 * or remove files. Almost all work is handed to the inherited mRunHdl as small Runnables, and most
 * jobs call mRunHdl.trigger() when done so the next queued task can run. Startup runs
 * jobInitialize to seed the directory from the fixedphrase assets, then jobLoadFileList, whose
 * spinner listener queues saving the old file, loading the new one, displaying it, restoring its
 * position and checking the preset version. The tasks share mPhraseMan, mItemListAdapter,
 * mChangeFile, mLoadFileList and the inherited mSelectedIndex.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.melvolia.bbs.notificationone.fixedphrase.PhraseManager;
import org.melvolia.bbs.util.AssetFileUtil;
import org.melvolia.bbs.util.ClipBoardUtil;
import org.melvolia.bbs.util.ConvUtil;
import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.IntentUtil;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.PreferenceUtil;
import org.melvolia.bbs.util.ProgressDialogJob;
import org.melvolia.bbs.util.ResourceUtil;
import org.melvolia.bbs.util.StringUtil;

/**
 * Every view lookup through mActIF passes getMode(), which is always Mode.FixedPhrase, so this
 * controller only touches the fixed-phrase views.
 */
public class FixedPhraseMainController extends _MainController  {
	private static final String __TAG__
		= FixedPhraseMainController.class.getSimpleName();

	// Dialog ID
	private static final int DIALOG_ID_FUNCTION = 3330;
	/**
	 * onCreateDialog and onPrepareDialog both switch on these ids. The two error dialogs use the
	 * literal ids 6661 and 6662 rather than named constants, so any new id must avoid those values
	 * as well.
	 */
	private static final int DIALOG_ID_ADD_TEXT = 3331;
	private static final int DIALOG_ID_EDIT_TEXT = 3332;
	private static final int DIALOG_ID_DELETE_TEXT = 3333;
	private static final int DIALOG_ID_ADD_FILE = 3334;
	private static final int DIALOG_ID_UPDATE_ASSET = 3337;

	// Dialog key
	private static final String DIALOG_KEY_CLIP_TEXT = new String("CLIP_TEXT");

	// Phraseファイル管理クラス
	private PhraseManager mPhraseMan = null;
	// リスト表示Adapter
	private TextListAdapter mItemListAdapter = null;

	// 編集Dialog
	private View mdPhraseAdd = null;
	/**
	 * mdPhraseAdd, mdPhraseEdit and mdFileAdd are inflated in onCreateDialog and read again by
	 * onPrepareDialog and the button handlers. Each stays null until its dialog has been created
	 * once.
	 */
	private View mdPhraseEdit = null;
	private View mdFileAdd = null;

	// ファイル切り替え要求
	private boolean mChangeFile = false;
	// 読み込みファイルリスト
	private final List<String> mLoadFileList = new ArrayList<String>();

	// ----------------------------------------------------------------
	// コンストラクタ
	// ----------------------------------------------------------------
	public FixedPhraseMainController(_MainActivityIF ctrlIF)
	{
		super(ctrlIF);
		//-----
		// 初期化
		//-----
		// 読み込みリストクリア
		mLoadFileList.clear();
		// mChangeFile is a one-shot request: when true, the next spinner selection reloads the
		// file even if its name did not change. jobInitialize and onReloadList set it, and the
		// listener clears it.
		mChangeFile = false;

		//-----
		// リスト表示
		//-----
		// クリック
		mActIF.getListViewItem(getMode()).setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id)
					{
						// Clicks are ignored while no file is loaded, for example before the first
						// load finishes or after a failed read leaves mPhraseMan null. Otherwise
						// function 0 copies the tapped phrase.
						if (mPhraseMan != null) {
							// 定型アイテム選択
							doFixedPhraseFunction(0, position);
						}
					}
				});
		// ロングクリック
		mActIF.getListViewItem(getMode()).setOnItemLongClickListener(
				new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id)
					{
						if (mPhraseMan != null) {
							// 定型アイテムに対する機能の選択
							showDialogFunction(position);
						}
						// Returning true consumes the long press, so Android does not also deliver
						// a normal click for the same touch.
						return true;
					}

				});

		//-----
		// その他
		//-----
		// 説明ラベル
		mActIF.getTextExplainItem(getMode()).setText(R.string.label_explain_fixedphrase);
		// 追加ボタン
		mActIF.getButtonNewItem(getMode()).setText(R.string.button_fixedphrase_new_item);
		// 追加ボタンクリックリスナを設定
		mActIF.getButtonNewItem(getMode()).setOnClickListener(
				new View.OnClickListener() {

					// Opens the add dialog with an empty clip text, so onPrepareDialog clears any
					// text left from an earlier add.
					@Override
					public void onClick(View view)
					{
						// 追加Dialogを表示
						showDialogClipText(DIALOG_ID_ADD_TEXT, new String(""));
					}
				});
		// 保存ファイル選択listener
		mActIF.getSpinnerTargetFile(getMode()).setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id)
					{
						// Decides whether the selected file must be loaded. A pending mChangeFile
						// request, no current manager, or a different file name each force a load,
						// while reselecting the loaded file does nothing. Example: with list.txt
						// loaded and list.txt chosen again while mChangeFile is false, changeFlag
						// stays false and nothing is queued.
						Logger.i(__TAG__, "{ spn_target_file#onItemSelected()");
						Spinner spinner = (Spinner) parent;
						String fileName = (String) spinner.getSelectedItem();
						Logger.v(__TAG__, ": selected phrase file name="
								+ fileName + "");

						// タスクに連鎖ファイルロード機能をセットするか否か
						// / 連鎖ファイルロード機能をセットする
						boolean addFlag = false;

						// ファイル切り替え判定
						// / 判定結果
						boolean changeFlag = false;
						// The request is consumed here, so one mChangeFile set by jobInitialize or
						// onReloadList forces exactly one reload, even of the same file name.
						if (mChangeFile) {
							// 切り替え要求済み
							Logger.v(__TAG__, ": file change by initialize etc.");
							changeFlag = true;
							mChangeFile = false;

						} else {
							// PhraseManager存在チェック
							if (mPhraseMan == null) {
								Logger.v(__TAG__, ": last phrase manager is null.");
								changeFlag = true;

							} else {
								// ファイル名チェック
								// / PhraseManagerのファイルパスを取得
								// / Phraseファイル名
								String getFileName =
										getFileName(mPhraseMan.getFilePath());
								if (getFileName == null) {
									Logger.v(__TAG__, ": last phrase manager file name is null.");
									changeFlag = true;

								} else {
									Logger.v(__TAG__, ": last phrase manager file name="
											+ getFileName + "");
									// The spinner holds plain file names, so the manager's full
									// path is reduced by getFileName before this comparison.
									if (fileName.compareTo(getFileName) != 0) {
										// 切り替え
										Logger.v(__TAG__,
												": last phrase manager file name=" + getFileName
												+ " not same selected=" + fileName + "");
										changeFlag = true;
									}
								}
							}
						}

						if (!changeFlag) {
							// 読み込み不要
							Logger.v(__TAG__, ": skip load same file name=" + fileName + "");

						} else {
							// 読み込み要求時
							if (mPhraseMan != null) {
								// 新規にファイルを読み込む前に、現在のファイルの表示位置とPhraseを保存
								saveItemPosition();
								// Only a modified manager is saved. The save is added before the
								// load tasks because ProgressDialogJobSaveItemList reads
								// mPhraseMan's path and jobLoadItemList destroys that manager.
								if (mPhraseMan.isChenged()) {
									// ファイルに変更あり
									Logger.v(__TAG__,
											": save change to last file="
											+ mPhraseMan.getFilePath() + "");
									// / 現在アクセスしているファイル（Phraseが変更されている可能性あり）を保存
									mRunHdl.add(new RunnableSaveItemList());
									addFlag = true;
								}
							}

							// The listener can run twice for one selection: once from the spinner
							// widget and once called directly at the end of jobLoadFileList.
							// mLoadFileList therefore holds names whose load is still pending, and
							// a second request for the same name is dropped. jobLoadItemList
							// removes the name, and displayItemList clears the whole list.
							synchronized (mLoadFileList) {
								// 既に同じファイルの読み込み要求が存在しないかチェック
								if (mLoadFileList.contains(fileName)) {
									// 要求済み
									Logger.v(__TAG__,
											": skip already load new file name="
											+ fileName + "");

								} else {
									// 読み込み要求
									mLoadFileList.add(fileName);
									// The load, display and position-restore tasks are given
									// positions 1, 2 and 3 of mRunHdl in that order, and the
									// preset-version check is also given position 3.
									Logger.v(__TAG__, ": load new file name="
											+ fileName + "");

									// Phraseファイル読み込み
									mRunHdl.add(1, new RunnableLoadItemList(fileName));
									// Phrase表示
									mRunHdl.add(2, new RunnableDisplayItemList());
									// Phraseの最後の表示位置を回復
									mRunHdl.add(3, new RunnableSetItemPosition());
									// / プリセットファイルのバージョンチェック
									mRunHdl.add(3, new RunnableCheckUpdatePreset());
									addFlag = true;
								}
							}
							// trigger runs only when something was queued. If the load was a
							// duplicate and the old file had no changes, the handler is left
							// alone.
							if (addFlag) {
								// タスクが追加された時のみ実行
								mRunHdl.trigger();
							}
						}
						Logger.i(__TAG__, "} spn_target_file#onItemSelected()");
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent)
					{
						Logger.i(__TAG__, "{} spn_target_file#onNothingSelected()");
					}
				});

		//-----
		// 初期化処理
		//-----
		// 初期化タスク
		mRunHdl.add(1, new RunnableInitialize(false));
		// ダミー読み込み
		mRunHdl.add(1, new RunnableLoadFileList(null));
		// タスク実行
		mRunHdl.trigger();
	}	// コンストラクタ

	// ----------------------------------------------------------------
	// 外部公開メソッド
	// ----------------------------------------------------------------
	@Override
	public void onDestroy()
	{
		// Phrase管理クラスを破棄
		if (mPhraseMan != null) {
			// The manager is destroyed and both references are nulled; the list click listeners
			// check mPhraseMan for null before acting.
			mPhraseMan.destroy();
			mPhraseMan = null;
		}

		// ListViewアイテム破棄
		mItemListAdapter = null;

		super.onDestroy();
	}	// onDestroy

	@Override
	public void onPause()
	{
		// 編集中の位置保存
		saveItemPosition();

		// 現在のファイルPosition保存
		int position = mActIF.getSpinnerTargetFile(getMode()).getSelectedItemPosition();
		// This spinner position is the value jobLoadFileList reads back when the spinner itself
		// reports no usable position.
		Logger.v(__TAG__, "save last file list position=" + position);
		PreferenceUtil.write(mActIF.getActivity(),
				R.string.key_fixedphrase_last_file_position, position);
		if (mPhraseMan != null) {
			// Unsaved edits are written on pause by the same save job used when switching files,
			// so changes survive leaving the screen.
			if (mPhraseMan.isChenged()) {
				// ファイルに変更あり
				Logger.v(__TAG__, ": save change to last file=" + mPhraseMan.getFilePath());
				// / 現在アクセスしているファイル（Phraseが変更されている可能性あり）を保存
				mRunHdl.addWithTrigger(new RunnableSaveItemList());
			}
		}
		super.onPause();
	}	// onPause

	@Override
	public void onReload()
	{
		// なにもしない
	}	// onReload

	@Override
	public void onRegenerate()
	{
		// なにもしない
	}	// onRegenerate

	/**
	 * Setting mChangeFile before the list is rebuilt makes the listener read the current file from
	 * disk again, even when the rebuilt list selects the same name.
	 */
	@Override
	public void onReloadList()
	{
		// ファイル切り替え要求
		mChangeFile = true;
		// フィアルリスト再読み込み
		mRunHdl.add(1, new RunnableLoadFileList(null));
		// タスク実行
		mRunHdl.trigger();
	}	// onReloadList

	// Dialog作成
	@Override
	public void onCreateDialog(AlertDialog.Builder builder, int dialogId, Bundle args)
	{
		// Inflater取得
		LayoutInflater factory = LayoutInflater.from(mActIF.getActivity());

		// Builds the fixed parts of each dialog. Content that changes per showing, such as titles,
		// edit text and messages, is filled in later by onPrepareDialog from the args Bundle.
		switch (dialogId) {
		case DIALOG_ID_FUNCTION:
			// 定型アイテムに対する機能選択
			{
				// 選択肢をListBoxに出力する
				ArrayAdapter<CharSequence> adapter =
						ArrayAdapter.createFromResource(mActIF.getActivity(),
								R.array.item_fixedphrase_function,
								android.R.layout.select_dialog_item);

				builder.setTitle(R.string.app_name);
				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which)
							{
								// which is the tapped row of R.array.item_fixedphrase_function,
								// and mSelectedIndex was set by showDialogFunction. The cases in
								// doFixedPhraseFunction must therefore follow that array's order.
								doFixedPhraseFunction(which, mSelectedIndex);
							}
						});

				// Cancelボタン
				builder.setNegativeButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton)
							{
								// なにもしない
							}
						});
			}
			break;

		case DIALOG_ID_ADD_TEXT:
			// 定型アイテムの追加
			{
				// 追加ボタンを表示
				mdPhraseAdd = factory.inflate(R.layout.dialog_phrase_edit, null);
				builder.setTitle(R.string.dialog_title_fixedphrase_add_item);
				builder.setView(mdPhraseAdd);
				// 追加ボタン
				builder.setPositiveButton(R.string.dialog_button_add,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id)
							{
								if (mdPhraseAdd != null) {
									// 編集欄取得
									EditText et = (EditText) mdPhraseAdd.findViewById(R.id.et_phrase);
									// テキスト取得
									String editText = et.getText().toString();

									// Blank input is ignored. changeCheck is false here, so any
									// non-empty text is added, even text equal to an existing
									// phrase.
									if (!StringUtil.isEmptyNull(editText)) {
										// 登録
										startAddItem(editText, false);
									}
								}
							}
						});
				// キャンセル
				builder.setNegativeButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton)
							{
								// なにもしない
							}
						});
			}
			break;

		case DIALOG_ID_EDIT_TEXT:
			// 定型アイテムの編集
			{
				// 編集・追加ボタンを表示
				mdPhraseEdit = factory.inflate(R.layout.dialog_phrase_edit, null);
				builder.setTitle(R.string.dialog_title_fixedphrase_edit_item);
				// The edit dialog has three outcomes: update the selected phrase, add the text as
				// a new phrase, or only copy the text to the clipboard.
				builder.setView(mdPhraseEdit);
				// 編集ボタン
				builder.setPositiveButton(R.string.dialog_button_update,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id)
							{
								if (mdPhraseEdit != null) {
									// 編集欄取得
									EditText et = (EditText) mdPhraseEdit.findViewById(R.id.et_phrase);
									// テキスト取得
									String editText = et.getText().toString();
									// 編集
									if (!StringUtil.isEmptyNull(editText)) {
										// startUpdateItem compares again with the phrase at
										// mSelectedIndex and queues nothing if the text is
										// unchanged.
										startUpdateItem(editText);
									}
								}
							}
						});
				// 追加ボタン
				builder.setNeutralButton(R.string.dialog_button_add,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id)
							{
								if (mdPhraseEdit != null) {
									// 編集欄取得
									EditText et = (EditText) mdPhraseEdit.findViewById(R.id.et_phrase);
									// テキスト取得
									String editText = et.getText().toString();
									// 登録
									if (!StringUtil.isEmptyNull(editText)) {
										// changeCheck true makes startAddItem skip the add when
										// the text still equals the selected phrase, so pressing
										// add without editing creates no duplicate.
										startAddItem(editText, true);
									}
								}
							}
						});
				// 更新せずにコピー
				builder.setNegativeButton(R.string.dialog_button_copy_no_update,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id)
							{
								if (mdPhraseEdit != null) {
									// 編集欄取得
									EditText et = (EditText) mdPhraseEdit.findViewById(R.id.et_phrase);
									// テキスト取得
									String editText = et.getText().toString();
									// クリップボードコピー
									if (!StringUtil.isEmptyNull(editText)) {
										// Copies the edited text without changing the file, and
										// finish is false, so the activity stays open.
										mRunHdl.addWithTrigger(new RunnableClipText(editText, false));
									}
								}
							}
						});
			}
			break;

		case DIALOG_ID_DELETE_TEXT:
			// 定型アイテムの削除
			{
				// 削除ボタンを表示
				builder.setTitle(R.string.dialog_title_fixedphrase_delete_item);
				// An empty placeholder gives the dialog a message area, which onPrepareDialog
				// fills with the confirmation text built around the phrase.
				builder.setMessage(new String(""));
				// 削除ボタン
				builder.setPositiveButton(R.string.dialog_button_delete,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which)
							{
								// Deletes the item at mSelectedIndex, which was recorded when the
								// long-press function dialog opened.
								startDeleteItem();
							}
						});
				builder.setNegativeButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton)
							{
								// なにもしない
							}
						});
			}
			break;

		case DIALOG_ID_ADD_FILE:
			// ファイルを追加
			{
				// Dialog作成
				mdFileAdd = factory.inflate(R.layout.dialog_phrase_edit, null);
				builder.setTitle(R.string.dialog_title_fixedphrase_add_file);
				builder.setView(mdFileAdd);
				builder.setPositiveButton(R.string.dialog_button_add,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id)
							{
								if (mdFileAdd != null) {
									// 編集欄取得
									EditText et = (EditText) mdFileAdd.findViewById(R.id.et_phrase);
									// テキスト取得
									String editText = et.getText().toString();
									// 作成
									if (!StringUtil.isEmptyNull(editText)) {
										// The typed text is used as the new file's name under
										// Const.FIXED_PHRASE_FILE_PATH. startAddFile then rebuilds
										// the file list and selects that name.
										startAddFile(editText);
									}
								}
							}
						});
				builder.setNegativeButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton)
							{
								// なにもしない
							}
						});
			}
			break;

		case DIALOG_ID_UPDATE_ASSET:
			// 更新するプリセットアセットファイルを選択
			{
				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.dialog_message_fixedphrase_confirm_update_assets_files);
				// 更新するアセットファイルを選択するActivityを開始
				builder.setPositiveButton(R.string.dialog_button_ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which)
							{
								// Choosing which presets to restore is done by a separate
								// activity, which mActIF creates as a runnable.
								mRunHdl.addWithTrigger(
										mActIF.createRunnableStartFixedPhraseSelectRestoreAssetsFilesActivity());
							}
						});
				// Cancel
				builder.setNegativeButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton)
							{
								// なにもしない
							}
						});
			}
			break;

		// Error dialog: onPrepareDialog sets its message from DIALOG_KEY_MESSAGE, and the only
		// button just closes it.
		case 6661:
			// エラーメッセージ表示
			{
				builder.setTitle(ResourceUtil.getString(mActIF.getActivity(),
							R.string.dialog_title_error));
				// メッセージ空
				builder.setMessage(new String(""));
				// ボタン
				builder.setPositiveButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id)
							{
								// なにもしない
							}
						});
			}
			break;

		// Fatal error dialog: its only button finishes the activity, passing the notification
		// setting to createRunnableFinish.
		case 6662:
			// エラーメッセージ表示
			{
				builder.setTitle(ResourceUtil.getString(mActIF.getActivity(),
							R.string.dialog_title_fatal_error));
				// メッセージ空
				builder.setMessage(new String(""));
				// ボタン
				builder.setPositiveButton(R.string.dialog_button_finish,
						new DialogInterface.OnClickListener() {

							// Read at click time, so the current notification setting decides how
							// the activity finishes.
							public void onClick(DialogInterface dialog, int id)
							{
								// 終了
								mRunHdl.addWithTrigger(
										mActIF.createRunnableFinish(
												SettingActivity.isSetNotification(mActIF.getActivity())));
							}
						});
			}
			break;
		}
	}	// onCreateDialog

	// Dialog表示
	@Override
	public void onPrepareDialog(int dialogId, Dialog dialog, Bundle args)
	{
		// The add-file field is cleared on every showing, even when args is null. All other cases
		// below need args and fill in titles, edit text or messages from it.
		switch (dialogId) {
		case DIALOG_ID_ADD_FILE:
			// 新規ファイル追加
			{
				// Editに空文字を登録
				EditText et = (EditText) mdFileAdd.findViewById(R.id.et_phrase);
				et.setText(new String(""));
			}
			break;
		default:
			break;
		}

		// タイトル変更
		if (args != null) {
			switch (dialogId) {
			// Shows the long-pressed phrase as the title; showDialogFunction put it under
			// DIALOG_KEY_TITLE.
			case DIALOG_ID_FUNCTION:
				// 定型アイテムに対する機能選択
				{
					((AlertDialog) dialog).setTitle(
							(String) args.get(DIALOG_KEY_TITLE));
				}
				break;

			// mdPhraseAdd is the view kept by onCreateDialog, so this relies on the dialog having
			// been created before it is prepared.
			case DIALOG_ID_ADD_TEXT:
				// 定型アイテムの追加
				{
					// 編集欄取得
					EditText et = (EditText) mdPhraseAdd.findViewById(R.id.et_phrase);
					// 選択アイテムをセット
					et.setText((String) args.get(DIALOG_KEY_CLIP_TEXT));
				}
				break;

			case DIALOG_ID_EDIT_TEXT:
				// 定型アイテムの編集
				{
					// 編集欄取得
					EditText et = (EditText) mdPhraseEdit.findViewById(R.id.et_phrase);
					// 選択アイテムをセット
					et.setText((String) args.get(DIALOG_KEY_CLIP_TEXT));
				}
				break;

			// The message is the pre string, the phrase, then the post string. For a phrase Hello,
			// the dialog reads pre + "Hello" + post.
			case DIALOG_ID_DELETE_TEXT:
				// 定型アイテムの削除
				{
					((AlertDialog) dialog).setMessage(new StringBuilder()
								.append(ResourceUtil.getString(mActIF.getActivity(),
										R.string.dialog_message_fixedphrase_confirm_delete_item_pre))
								.append(args.get(DIALOG_KEY_CLIP_TEXT))
								.append(ResourceUtil.getString(mActIF.getActivity(),
										R.string.dialog_message_fixedphrase_confirm_delete_item_post))
								.toString());
				}
				break;

			case 6661:
			// Both error dialogs take their text from DIALOG_KEY_MESSAGE, which
			// RunnableDispErrorDialog and RunnableDispFatalErrorDialog put there.
			case 6662:
				((AlertDialog) dialog).setMessage(
						(String) args.get(DIALOG_KEY_MESSAGE));
				break;
			}
		}
	}	// onPrepareDialog

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// ファイル操作メニュー有効
		menu.findItem(R.id.menu_fixedphrase_add_item).setVisible(true);
		menu.findItem(R.id.menu_fixedphrase_file).setVisible(true);

		// ファイル削除
		MenuItem miDelFile = menu.findItem(R.id.menu_fixedphrase_delete_files);
		// File deletion is offered only while the spinner is enabled. jobLoadFileList disables the
		// spinner when exactly one file exists, so the last file cannot be picked for deletion
		// here.
		miDelFile.setEnabled(mActIF.getSpinnerTargetFile(getMode()).isEnabled());

		// ユニットアプリファイルをインポート
		MenuItem miUnitApp = menu.findItem(R.id.menu_fixedphrase_copy_unit_app_files);
		// The import item is enabled only when
		// FixedPhraseSelectCopyUnitAppFilesActivity.isExistFiles() reports files to copy.
		miUnitApp.setEnabled(FixedPhraseSelectCopyUnitAppFilesActivity.isExistFiles());
	}	// onPrepareOptionsMenu

	// オプションメニュー選択時
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returns true for the five ids handled below and false for any other item, so the caller
		// can handle it.
		boolean ret = false;
		switch (item.getItemId()) {
		case R.id.menu_fixedphrase_add_item:
			// 定型アイテム追加
			showDialogClipText(DIALOG_ID_ADD_TEXT, new String(""));
			ret = true;
			break;

		case R.id.menu_fixedphrase_add_file:
			// 定型アイテムファイル追加
			mActIF.getActivity().showDialogEx(DIALOG_ID_ADD_FILE);
			ret = true;
			break;

		case R.id.menu_fixedphrase_delete_files:
			// 定型アイテムファイル削除が削除するファイルを選択するActivityを開始
			mRunHdl.addWithTrigger(
					mActIF.createRunnableStartFixedPhraseSelectDeleteFilesActivity());
			ret = true;
			break;

		case R.id.menu_fixedphrase_restore_assets_files:
			// 定型アイテムプリセットファイルを復元が更新するファイルを選択するActivityを開始
			mRunHdl.addWithTrigger(
					mActIF.createRunnableStartFixedPhraseSelectRestoreAssetsFilesActivity());
			ret = true;
			break;

		case R.id.menu_fixedphrase_copy_unit_app_files:
			// ユニットアプリの定型アイテムファイルをコピーが取り込むファイルを選択するActivityを開始
			mRunHdl.addWithTrigger(
					mActIF.createRunnableStartFixedPhraseSelectCopyUnitAppFilesActivity());
			ret = true;
			break;
		}

		return ret;
	}	// onOptionsItemSelected

	// ----------------------------------------------------------------
	// アクセッサ
	// ----------------------------------------------------------------
	@Override
	protected String getString_KeyLastPosition()
	{
		// Builds a per-file preference key: the key_fixedphrase_last_item_position string, a
		// colon, then the loaded file's name, for example "<key>:list.txt". Each phrase file
		// therefore keeps its own list position. Returns null while no file is loaded, which
		// setItemPosition checks.
		String ret;
		if (mPhraseMan == null) {
			Logger.w(__TAG__, "phrase manager is null! return null key string!");
			ret = null;

		} else {
			ret = new StringBuilder()
					.append(ResourceUtil.getString(mActIF.getActivity(),
								R.string.key_fixedphrase_last_item_position))
					.append(":")
					.append(getFileName(mPhraseMan.getFilePath()))
					.toString();
		}
		return ret;
	}	// getString_KeyLastPosition

	@Override
	protected Mode getMode()
	{
		return Mode.FixedPhrase;
	}	// getMode

	@Override
	protected String getTAG()
	{
		return __TAG__;
	}	// getTAG

	// ----------------------------------------------------------------
	// 内部メソッド
	// ----------------------------------------------------------------
	// Phrase Dialog表示
	private void showDialogClipText(int id, String text)
	{
		// Passes the text under DIALOG_KEY_CLIP_TEXT so onPrepareDialog can fill the add or edit
		// field, or the delete message, for the given dialog id.
		Bundle args = new Bundle();
		args.putString(DIALOG_KEY_CLIP_TEXT, text);
		mActIF.getActivity().showDialogEx(id, args);
	}

	// Dialog Function表示
	private void showDialogFunction(int position)
	{
		// mSelectedIndex is stored before the dialog opens because every action chosen there reads
		// it. An empty or null phrase still stores the index but shows no dialog.
		mSelectedIndex = position;
		String selectedText = mPhraseMan.get(position);
		if (!StringUtil.isEmptyNull(selectedText)) {

			Bundle args = new Bundle();
			args.putString(DIALOG_KEY_TITLE, selectedText);

			mActIF.getActivity().showDialogEx(DIALOG_ID_FUNCTION, args);
		}
	}	// showDialogFunction

	// ----------------------------------------------------------------
	// 定型アイテム定型アイテムに対する機能実行ハンドラ
	private void doFixedPhraseFunction(int function, int position)
	{
		// function is the action index: a plain click passes 0, and the function dialog passes its
		// row 0 to 4. mSelectedIndex is updated here too, so later edit or delete dialogs act on
		// this position.
		mSelectedIndex = position;
		String selectedText = mPhraseMan.get(position);

		switch(function) {
		// Case 0 copies the phrase and also finishes the activity when the finish-after-execute
		// setting is on. Case 1 always copies only.
		case 0:
			// 定型アイテム選択
			mRunHdl.addWithTrigger(new RunnableClipText(selectedText,
					SettingActivity.isFinishExecuteItem(mActIF.getActivity())));
			break;
		case 1:
			// 定型アイテムをクリップボードにコピー
			mRunHdl.addWithTrigger(new RunnableClipText(selectedText, false));
			break;
		case 2:
			// 定型アイテムの編集
			showDialogClipText(DIALOG_ID_EDIT_TEXT, selectedText);
			break;
		case 3:
			// 定型アイテムの削除
			showDialogClipText(DIALOG_ID_DELETE_TEXT, selectedText);
			break;
		case 4:
			// 定型アイテムの共有を行うActivityを開始
			{
				// Sends the phrase as text to another app, then queues finishing this activity
				// with the notification setting.
				Intent intent = IntentUtil.createSendTextIntent(selectedText);
				// Activity開始
				mActIF.getActivity().startActivity(intent);
				// Activityを終了
				mRunHdl.addWithTrigger(mActIF.createRunnableFinish(
						SettingActivity.isSetNotification(mActIF.getActivity())));
			}
			break;
		default:
			break;
		}
	}	// doFixedPhraseFunction

	// ----------------------------------------------------------------
	// 編集開始
	// ----------------------------------------------------------------
	/**
	 * 定型アイテム追加
	 * @param editText 新アイテムの文字列
	 * @param changeCheck true : 選択中のアイテムと同じ場合は追加しない
	 */
	private void startAddItem(String editText, boolean changeCheck)
	{
		// changeCheck is true only from the edit dialog's add button; then text equal to the
		// phrase at mSelectedIndex adds nothing. Otherwise the add is queued and triggered,
		// followed by a display task at position 2 and a position restore at 3.
		if (!StringUtil.isEmptyNull(editText)) {
			if (changeCheck) {
				// 現在のアイテムと同じ場合は変更なし
				String selected = mPhraseMan.get(mSelectedIndex);
				if (editText.compareTo(selected) == 0) {
					return;
				}
			}

			//--------------------
			// 定型アイテム追加
			//--------------------
			mRunHdl.addWithTrigger(new RunnableAddText(editText));
			// アイテム表示
			mRunHdl.add(2, new RunnableDisplayItemList());
			// アイテムの最後の表示位置を回復
			mRunHdl.add(3, new RunnableSetItemPosition());
		}
	}	// startAddItem

	/**
	 * 定型アイテム編集
	 * @param editText 定型アイテムの文字列
	 */
	private void startUpdateItem(String editText)
	{
		if (!StringUtil.isEmptyNull(editText)) {
			// 現在のアイテムと同じ場合は変更なし
			String selected = mPhraseMan.get(mSelectedIndex);
			// Identical text queues nothing, so an unchanged update neither modifies the manager
			// nor redraws the list.
			if (editText.compareTo(selected) != 0) {
				//--------------------
				// 既存アイテム編集
				//--------------------
				mRunHdl.addWithTrigger(new RunnableUpdateText(mSelectedIndex, editText));
				// 表示
				mRunHdl.add(2, new RunnableDisplayItemList());
				// 最後のItem選択回復
				mRunHdl.add(3, new RunnableSetItemPosition());
			}
		}
	}	// startUpdateItem

	/**
	 * 定型アイテム削除
	 */
	private void startDeleteItem()
	{
		//--------------------
		// 定型アイテム削除
		//--------------------
		mRunHdl.addWithTrigger(new RunnableRemoveText(mSelectedIndex));
		// 表示
		mRunHdl.add(2, new RunnableDisplayItemList());
		// 最後のItem選択回復
		mRunHdl.add(3, new RunnableSetItemPosition());
	}	// startDeleteItem

	/**
	 * 定型アイテムファイル追加
	 * @param editText 新ファイル文字列
	 */
	private void startAddFile(String editText)
	{
		// The file is created first, then the list is reloaded with editText as the name to
		// select, so the new file becomes the current one once it is found in the directory
		// listing.
		if (!StringUtil.isEmptyNull(editText)) {
			//--------------------
			// 定型アイテムファイル追加
			//--------------------
			mRunHdl.addWithTrigger(new RunnableCreateFile(editText));
			// ファイルリスト再読み込み（この時、追加されたファイルを選択するよう指定しておく）
			mRunHdl.add(1, new RunnableLoadFileList(editText));
		}
	}	// startAddFile

	// ----------------------------------------------------------------
	// 定型アイテム表示用Adapter作成
	private boolean createItemListAdapter()
	{
		// nullチェック
		if (mItemListAdapter == null) {
			// nullの場合は作成
			if (mPhraseMan == null) {
				// Re-creates the adapter only when it was dropped and a manager exists. The return
				// value tells addText, updateText, removeText and displayItemList whether an
				// adapter is available.
				Logger.e(__TAG__, "phrase manager is null! re-create item list adapter failed!");

			} else {
				Logger.v(__TAG__, "re-create item list adapter.");
				mItemListAdapter = new TextListAdapter(mActIF.getActivity(), mPhraseMan);
			}
		}

		return (mItemListAdapter != null);
	}	// createItemListAdapter

	// ----------------------------------------------------------------
	// 定型アイテムファイル初期化ジョブ
	// ----------------------------------------------------------------
	/**
	 * 定型アイテムファイルを初期化
	 * @param resetAsset true : プリセットファイルを常に復元する
	 */
	private void jobInitialize(boolean resetAsset)
	{
		// 転送先ディレクトリ
		File dstDir = new File(Const.FIXED_PHRASE_FILE_PATH);
		// ディレクトリ存在チェック
		if (!FileUtil.isExist(dstDir.getPath())) {
			// ディレクトリを作成
			Logger.v(__TAG__,
					"create directory \"" + dstDir.getPath() + "\".");
			// If the directory cannot be created, a fatal error dialog is shown next and the job
			// returns early. No assets are copied and mChangeFile is not set.
			boolean ret = FileUtil.mkdir(dstDir.getPath(), true);
			if (!ret) {
				// 失敗
				Logger.e(__TAG__,
						"create directory \"" + dstDir.getPath() + "\" failed.");
				mRunHdl.doNext(new RunnableDispFatalErrorDialog(
							new StringBuilder()
							.append(ResourceUtil.getString(mActIF.getActivity(),
										R.string.dialog_message_fixedphrase_create_dir_failed_pre))
							.append(dstDir.getPath())
							.append(ResourceUtil.getString(mActIF.getActivity(),
									R.string.dialog_message_fixedphrase_create_dir_failed_post))
							.toString()));
				return;
			}
		}

		// プリセットアセットファイルリスト取得
		String[] assetFileList =null;
		// A failed asset listing leaves assetFileList null. This skips all copying below, but the
		// job still reaches the end and triggers.
		try {
			assetFileList = AssetFileUtil.getFileList(mActIF.getActivity(),
					"fixedphrase");
		} catch (IOException e1) {
			Logger.e(__TAG__, "get asset file list failed!!");
			assetFileList = null;
			e1.printStackTrace();
		}
		// 定型アイテムファイルリスト取得
		String[] fixedPhraseFileList
			= FileUtil.getFileList(dstDir.getPath());

		// Three outcomes: nothing is copied if either listing is unavailable; without resetAsset,
		// presets are copied only into an empty directory; with resetAsset, every preset is copied
		// regardless of what exists.
		if (assetFileList == null) {
			Logger.e(__TAG__, "can't get asset file list.");
			Logger.e(__TAG__, "-> skip copy asset file.");

		} else
		if (fixedPhraseFileList == null) {
			Logger.e(__TAG__,
					"can't get fixed phrase file list from \"" + dstDir.getPath() + "\".");
			Logger.e(__TAG__, "-> skip copy asset file.");

		} else if (!resetAsset) {
			// Example: a first run with an empty directory and three asset files copies all three
			// and records the asset version. A later run that finds any file in the directory
			// copies nothing.
			if (fixedPhraseFileList.length <= 0) {
				// プリセットファイルをコピー
				int length = assetFileList.length;
				for (int i = 0; i < length; i++) {
					// コピー
					String srcFileName = assetFileList[i];
					String srcFilePath = new StringBuilder()
							.append("fixedphrase")
							.append(File.separator)
							.append(srcFileName)
							.toString();
					String destFilePath = new StringBuilder()
							.append(dstDir.getPath())
							.append(File.separator).append(srcFileName)
							.toString();

					// コピー実行
					Logger.v(__TAG__,
							"copy asset file \"" + srcFilePath + "\" to \""
							+ destFilePath + "\".");
					// Outside a restore, an existing target keeps its content and the copy is
					// skipped.
					if (!resetAsset && FileUtil.isExist(destFilePath)) {
						// リストア時以外でファイルが存在する場合はスキップ
						Logger.v(__TAG__,
								"already exist \"" + destFilePath + "\" at \""
								+ dstDir.getPath() +"\".");

					} else {
						// A failure on one file is logged, and the loop continues with the next
						// asset.
						try {
							AssetFileUtil.copyFile(mActIF.getActivity(),
									srcFilePath, dstDir.getPath());

						} catch (FileNotFoundException e) {
							Logger.e(__TAG__,
									"can't copy asset file \"" + srcFilePath + "\" to \""
									+ destFilePath + "\". (not found?)");
							e.printStackTrace();

						} catch (IOException e) {
							Logger.e(__TAG__,
									"can't copy asset file \"" + srcFilePath + "\" to \""
									+ destFilePath + "\". (I/O error?)");
							e.printStackTrace();
						}
					}
				}

				// プリセット最終バージョンを更新
				updateUpdateVersion();

			} else {
				// コピー不要
				Logger.v(__TAG__,
						"already exist fixed phrase file at \"" + dstDir.getPath() + "\".");
				Logger.v(__TAG__, "-> skip copy asset file.");
			}

		} else {
			// プリセットファイル常時リストア
			int length = assetFileList.length;
			// Restore mode copies every listed asset without checking whether the target already
			// exists.
			for (int aidx = 0; aidx < length; aidx++) {
				// アセットファイル名取得
				String srcFileName = assetFileList[aidx];
				String srcFilePath = new StringBuilder()
						.append("fixedphrase")
						.append(File.separator)
						.append(srcFileName)
						.toString();
				String destFilePath = new StringBuilder()
						.append(dstDir.getPath())
						.append(File.separator).append(srcFileName)
						.toString();

				// コピー実行
				Logger.v(__TAG__,
						"copy asset file \""
						+ srcFilePath + "\" to \"" + destFilePath + "\".");
				try {
					AssetFileUtil.copyFile(mActIF.getActivity(),
							srcFilePath, dstDir.getPath());

				} catch (FileNotFoundException e1) {
					Logger.e(__TAG__,
							"can't copy asset file \"" + srcFilePath + "\" to \""
							+ destFilePath + "\". (not found?)");
					e1.printStackTrace();

				} catch (IOException e1) {
					Logger.e(__TAG__,
							"can't copy asset file \"" + srcFilePath + "\" to \""
							+ destFilePath + "\". (I/O error?)");
					e1.printStackTrace();
				}
			}

			// プリセット最終バージョンを更新
			updateUpdateVersion();
		}

		// ファイル名読み込み要求
		mChangeFile = true;

		// 次処理実行
		mRunHdl.trigger();
	}	// jobInitialize

	// ----------------------------------------------------------------
	// 定型アイテムファイルリスト読み込みジョブ
	// ----------------------------------------------------------------
	/**
	 * ファイルリスト読み込み
	 * @param selectFileName 選択するファイル名、null可（nullの場合は現在の表示位置と同じファイルを選択）
	 */
	private void jobLoadFileList(String selectFileName)
	{
		// Rebuilds the spinner from the sorted names in the phrase directory and then picks a
		// position. It uses the spinner's first visible position, or the saved preference if that
		// is 0 or less. A matching selectFileName overrides both, and the result is clamped to the
		// last entry.
		int position = 0;

		// ファイルリスト作成
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(mActIF.getActivity(),
						android.R.layout.simple_spinner_item);

		// ファイルリスト読み込み
		List<String> listFile = null;
		// A null listing leaves listFile null and the adapter empty, and the selectFileName search
		// below is skipped.
		String[] dimFile = FileUtil.getFileList(Const.FIXED_PHRASE_FILE_PATH);
		if (dimFile != null) {
			// Listに変換
			listFile =  ConvUtil.LIST(dimFile);
			// ソート
			Collections.sort(listFile);
			for (String path : listFile) {
				Logger.v(__TAG__, "file name @internal storage=\"" + path + "\"");
				adapter.add(path);
			}
		}

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Setting a new adapter replaces the old list. The listener is later called directly
		// because the spinner does not report a selection whose position did not change, and the
		// load must still be queued.
		mActIF.getSpinnerTargetFile(getMode()).setAdapter(adapter);

		// 前回Position取得
		// / 表示位置
		position = mActIF.getSpinnerTargetFile(getMode()).getFirstVisiblePosition();
		// A position of 0 is treated as having no value, so the first entry also falls back to the
		// stored preference.
		if (position <= 0) {
			// 現在の表示位置が取得できない時、前回の値を読み込み
			// / 前回位置
			position = PreferenceUtil.read(mActIF.getActivity(),
					R.string.key_fixedphrase_last_file_position, 0);
			Logger.v(__TAG__, "read last file list position=" + position);
		}
		Logger.v(__TAG__, "get/read last file list position=" + position);

		if ((selectFileName != null) && (listFile != null)) {
			// 選択ファイル名指定あり
			int idx = 0;
			for (String path : listFile) {
				Logger.v(__TAG__, "file name=\"" + path + "\" == new file \"" + selectFileName + "\"?");
				// Example: files a.txt, b.txt and new.txt with selectFileName new.txt give
				// position 2, whatever was stored.
				if (path.compareTo(selectFileName) == 0) {
					// 一致
					position = idx;
					Logger.v(__TAG__, "update file list position=" + position
							+ " for new file \"" + selectFileName + "\"");
					break;
				}
				++idx;
			}
		}

		// アダプター要素数以上の場合は補正
		if (position > (adapter.getCount() - 1)) {
			// Example: a stored position of 4 with only 3 files becomes 2.
			position = (adapter.getCount() - 1);
		}
		// Position設定
		mActIF.getSpinnerTargetFile(getMode()).setSelection(position);
		// 編集可否判定
		if (adapter.getCount() == 1) {
			// ファイルは一個
			mActIF.getSpinnerTargetFile(getMode()).setEnabled(false);
		} else {
			// ファイルは2個以上
			mActIF.getSpinnerTargetFile(getMode()).setEnabled(true);
		}
		// Listenerのonitemselectedメソッドを直接実行する
		mActIF.getSpinnerTargetFile(getMode())
				.getOnItemSelectedListener().onItemSelected(
				mActIF.getSpinnerTargetFile(getMode()),
				mActIF.getSpinnerTargetFile(getMode()).getSelectedView(),
				position, mActIF.getSpinnerTargetFile(getMode()).getSelectedItemId());
	}	// jobLoadFileList

	// ----------------------------------------------------------------
	// 定型アイテム読み込みジョブ
	// ----------------------------------------------------------------
	/**
	 * 定型アイテム読み込み
	 * @param fileName 読み込むファイル名
	 */
	private void jobLoadItemList(String fileName)
	{
		//-----
		// 初期化
		//-----
		// 既存PhraseManageをすべて削除
		// / リストAdapter
		if (mItemListAdapter != null) {
			// The old adapter and manager are dropped before reading. After a failed read no file
			// is loaded, and the list listeners do nothing. With a null fileName, only this
			// teardown happens.
			Logger.v(__TAG__, "destory item list adapter.");
			mItemListAdapter = null;
		}
		// / Phrase
		if (mPhraseMan != null) {
			Logger.v(__TAG__, "destory phrase manager.");
			mPhraseMan.destroy();
			mPhraseMan = null;
		}

		//-----
		// Phraseファイル読み込み
		//-----
		if (fileName != null) {
			String filePath = new StringBuilder()
					.append(Const.FIXED_PHRASE_FILE_PATH)
					.append(File.separator).append(fileName)
					.toString();
			Logger.v(__TAG__, "create phrase manager from \"" + filePath + "\".");

			// 指定したファイル名からPhrase管理クラスを作成
			// / 失敗時はnullとする
			try {
				// On a read error a fatal error dialog is shown next, and mPhraseMan stays null.
				mPhraseMan = new PhraseManager(filePath);

			} catch (IOException e) {
				Logger.e(__TAG__, "create phrase manager from \"" + filePath + "\" failed.");
				mRunHdl.doNext(new RunnableDispFatalErrorDialog(
						new StringBuilder()
						.append(ResourceUtil.getString(mActIF.getActivity(),
									R.string.dialog_message_fixedphrase_read_file_failed_pre))
						.append(filePath)
						.append(ResourceUtil.getString(mActIF.getActivity(),
								R.string.dialog_message_fixedphrase_read_file_failed_post))
						.toString()));
				mPhraseMan = null;
				e.printStackTrace();
			}

			// 読み込みリストから削除
			synchronized (mLoadFileList) {
				// The name is removed whether or not the read succeeded, so a later selection of
				// the same file can request it again.
				if (mLoadFileList.contains(fileName)) {
					mLoadFileList.remove(mLoadFileList.indexOf(fileName));
				}
			}

			//-----
			// リスト表示用Adapter作成
			//-----
			if (mPhraseMan == null) {
				Logger.e(__TAG__, "phrase manager is null! create item list adapter failed!");
			} else {
				Logger.v(__TAG__, "create item list adapter.");
				// The new adapter wraps the new manager; displayItemList later attaches it to the
				// list view.
				mItemListAdapter = new TextListAdapter(mActIF.getActivity(), mPhraseMan);
			}
		}

		// 読み込み完了
		mActIF.onLoadDone(Mode.FixedPhrase);

		// 次ジョブに進む
		mRunHdl.trigger();
	}	// jobLoadItemList

	// ----------------------------------------------------------------
	// 定型アイテムファイル書き込みジョブ
	// ----------------------------------------------------------------
	/**
	 * 定型アイテム保存
	 */
	private void jobSaveItemList()
	{
		String message;

		// On an I/O error, an error dialog with the file path is shown next. The job then triggers
		// and returns.
		try {
			// Phraseファイル書き込み
			mPhraseMan.save();
		} catch (IOException e) {
			Logger.e(__TAG__, "save phrase manager to \"" + mPhraseMan.getFilePath() + "\" failed.");
			// エラーダイアログを表示させる
			message = new StringBuilder()
					.append(ResourceUtil.getString(mActIF.getActivity(),
								R.string.dialog_message_fixedphrase_save_file_failed_pre))
					.append(mPhraseMan.getFilePath())
					.append(ResourceUtil.getString(mActIF.getActivity(),
							R.string.dialog_message_fixedphrase_save_file_failed_post))
					.toString();
			mRunHdl.doNext(new RunnableDispErrorDialog(message));
			e.printStackTrace();
			// No complete toast for a failed save; go on to the next job.
			mRunHdl.trigger();
			return;
		}

		if (mPhraseMan == null) {
			// 保存ファイルなし
			Logger.w(__TAG__, "phrase manager is null! save failed!");

		} else {
			// 保存完了
			// / 完了トーストを表示させる
			message = new StringBuilder()
					.append(ResourceUtil.getString(mActIF.getActivity(),
								R.string.toast_message_fixedphrase_save_file_complete_pre))
					.append(mPhraseMan.getFilePath())
					.append(ResourceUtil.getString(mActIF.getActivity(),
								R.string.toast_message_fixedphrase_save_file_complete_post))
					.toString();
			// On success, a toast is shown with the pre string, the file path and the post string.
			mRunHdl.doNext(new RunnableDisplayToast(message));
		}

		// 次ジョブに進む
		mRunHdl.trigger();
	}	// jobSaveItemList

	// ----------------------------------------------------------------
	// 定型アイテムファイル作成ジョブ
	// ----------------------------------------------------------------
	/**
	 * 定型アイテムファイル作成
	 * @param fileName 作成するファイル名
	 */
	private void jobCreateFile(String fileName)
	{
		// Builds FIXED_PHRASE_FILE_PATH + separator + fileName and writes an empty text there.
		String filePath = new StringBuilder()
				.append(Const.FIXED_PHRASE_FILE_PATH).append(File.separator)
				.append(fileName).toString();
		Logger.v(__TAG__, "create fixed phrase file \"" + filePath + "\".");

		// ファイル作成
		try {
			// ブランクで上書き
			FileUtil.saveTextFile(filePath, new String(""));

		} catch (IOException e) {
			// On failure, an error dialog is shown next. The job still triggers, so tasks queued
			// after it, such as the file-list reload, still run.
			Logger.e(__TAG__, "fixed phrase file \"" + filePath + "\" failed.");
			// エラーダイアログを表示させる
			mRunHdl.doNext(new RunnableDispErrorDialog(
					new StringBuilder()
					.append(ResourceUtil.getString(mActIF.getActivity(),
								R.string.dialog_message_fixedphrase_create_file_failed_pre))
					.append(filePath)
					.append(ResourceUtil.getString(mActIF.getActivity(),
							R.string.dialog_message_fixedphrase_create_file_failed_post))
					.toString()));
			e.printStackTrace();
		}

		// 次ジョブに進む
		mRunHdl.trigger();
	}	// jobCreateFile

	// ----------------------------------------------------------------
	// リスト表示管理
	// ----------------------------------------------------------------
	/**
	 * リスト表示用アダプタに文字列を追加
	 * @param text 追加する文字列
	 */
	private void addText(String text)
	{
		// Adapter nullチェック
		if (!createItemListAdapter()) {
			// addText, updateText and removeText each re-create the adapter if needed and always
			// trigger, even when no adapter could be made.
			Logger.e(__TAG__, "item list adapter is null! add text failed!");

		} else {
			Logger.v(__TAG__, "item list adapter add text=\"" + text + "\"");
			// 追加
			mItemListAdapter.addText(text);
		}

		// 次ジョブ
		mRunHdl.trigger();
	}	// addText

	/**
	 * リスト表示用アダプタの文字列を変更
	 * @param index 変更する文字列のインデックス
	 * @param text 変更後の文字列
	 */
	private void updateText(int index, String text)
	{
		// Adapter nullチェック
		if (!createItemListAdapter()) {
			Logger.e(__TAG__, "item list adapter is null! update text failed!");

		} else {
			// index is the mSelectedIndex captured when the task was created, not the value at run
			// time.
			Logger.v(__TAG__, "item list adapter update index=" + index + " text=\"" + text + "\"");
			// 変更
			mItemListAdapter.setText(index, text);
		}

		// 次ジョブ
		mRunHdl.trigger();
	}	// updateText

	/**
	 * リスト表示用アダプタから文字列を削除
	 * @param index 削除する文字列のインデックス
	 */
	private void removeText(int index)
	{
		// Adapter nullチェック
		if (!createItemListAdapter()) {
			Logger.e(__TAG__, "item list adapter is null! remove text failed!");

		} else {
			Logger.v(__TAG__, "item list adapter remove index=" + index);
			// 削除
			mItemListAdapter.removeText(index);
		}

		// 次ジョブ
		mRunHdl.trigger();
	}	// removeText

	/**
	 * 読み込んだ定型アイテムリストを表示
	 */
	private void displayItemList()
	{
		// Adapter nullチェック
		if (!createItemListAdapter()) {
			// With no adapter this returns without attaching anything or triggering.
			Logger.e(__TAG__, "item list adapter is null! display item failed!");

		} else {
			//-----
			// 設定
			//-----
			// リスト表示Adapter
			mActIF.getListViewItem(getMode()).setAdapter(mItemListAdapter);

			//-----
			// 読み込みリストクリア
			//-----
			synchronized (mLoadFileList) {
				// Attaching the adapter ends the load cycle, so every pending name is cleared, not
				// just the current file's.
				mLoadFileList.clear();
			}
			//-----
			// 次タスクへ
			//-----
			mRunHdl.trigger();
		}
	}	// displayItemList

	// ----------------------------------------------------------------
	// ファイル名取得
	// ----------------------------------------------------------------
	/**
	 * saveFilePathからファイル名だけを抽出する
	 * @param path ファイルの絶対パス名
	 * @return Phraseファイルのファイル名
	 */
	private String getFileName(String path)
	{
		// Returns the last element of the path; for example "/dir/list.txt" gives "list.txt", the
		// form the spinner holds.
		File file = new File(path);
		return file.getName();
	}	// getFileName

	// ----------------------------------------------------------------
	// リスト項目表示位置関連
	// ----------------------------------------------------------------
	/**
	 * 前回の表示位置に移動
	 */
	private void setItemPosition()
	{
		// / ListView項目数
		// / 表示位置
		// / 前回位置
		int position = 0;

		// Restores the list's position using the same rule as the file spinner: the current first
		// visible position, or the per-file preference when that is 0 or less, clamped to count -
		// 1. Nothing happens while no file is loaded.
		if (getString_KeyLastPosition() != null) {
			// 表示位置保存用のキーが取得できる場合
			if (mActIF.getListViewItem(getMode()) == null) {
				Logger.w(getTAG(), "item list view is null!");

			} else {
				// Position取得
				// / 表示位置
				position = mActIF.getListViewItem(getMode()).getFirstVisiblePosition();
				if (position <= 0) {
					// 現在の表示位置が取得できないときは、前回の値を読み込み
					// / 前回位置
					position = PreferenceUtil.read(mActIF.getActivity(), getString_KeyLastPosition(), 0);
					Logger.v(getTAG(),
							"read last item list position=" + position
							+ " (key=" + getString_KeyLastPosition() + ")");
				}
				Logger.v(getTAG(), "get/read last item list position=" + position);

				// 項目数を補正
				if (position > (mActIF.getListViewItem(getMode()).getCount() - 1)) {
					// Example: a saved position of 12 with 5 phrases becomes 4.
					position = mActIF.getListViewItem(getMode()).getCount() - 1;
				}

				// Position設定
				mActIF.getListViewItem(getMode()).setSelection(position);

				// 次ジョブに進む
				mRunHdl.trigger();
			}
		}
	}	// setItemPosition

	// ----------------------------------------------------------------
	// プリセットバージョン処理
	// ----------------------------------------------------------------
	/**
	 * プリセットファイルのバージョンを取得
	 * @return バージョン
	 */
	private int getPresetVersion()
	{
		// Reads the first line of the fixedphrase.version asset as an integer. A missing,
		// unreadable or empty asset gives 0.
		int ret = 0;
		List<String> assetTexts = null;
		try {
			assetTexts = AssetFileUtil.readTextFile(mActIF.getActivity(),
					"fixedphrase.version");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if ((assetTexts != null) && (assetTexts.size() > 0)) {
			ret = Integer.valueOf(assetTexts.get(0));
		}

		return ret;
	}	// getPresetVersion

	/**
	 * 設定ファイルのバージョンを更新
	 */
	private void updateUpdateVersion()
	{
		// Stores the current asset version under key_fixedphrase_version, so checkUpdatePreset
		// sees the installed presets as up to date.
		PreferenceUtil.write(mActIF.getActivity(),
				R.string.key_fixedphrase_version, getPresetVersion());
	}	// updateUpdateVersion

	/**
	 * プリセットファイルバージョンチェック
	 */
	private void checkUpdatePreset()
	{
		// / アセットファイルフォルダに存在するファイルのバージョン
		// / 設定ファイルから取得したプリセットファイルのバージョン
		int assetVer = getPresetVersion();
		// Example: asset version 3 with stored version 2 stores 3 and shows the restore prompt
		// once; on the next check both are 3 and nothing is shown. An equal or lower asset version
		// never prompts.
		int localVer
			= PreferenceUtil.read(mActIF.getActivity(), R.string.key_fixedphrase_version, 0);
		Logger.v(getTAG(), "preset=" + assetVer + " preset=" + localVer);

		// チェック
		if (assetVer > localVer) {
			// 更新が必要
			// / プリセットファイル最終バージョン更新
			updateUpdateVersion();
			// / ダイアログ表示
			mActIF.getActivity().showDialogEx(DIALOG_ID_UPDATE_ASSET);
		}
	}	// checkUpdatePreset

	// ================================================================
	// Runnableクラス
	// ================================================================
	/**
	 * 定型アイテムファイル初期化Runnable
	 */
	private class RunnableInitialize implements Runnable
	{
		/**
		 * When true, every preset is restored; the constructor queues this with false.
		 */
		private final boolean sIsResetAsset;

		public RunnableInitialize(boolean isResetAsset)
		{
			sIsResetAsset = isResetAsset;
		}

		@Override
		public void run()
		{
			// プログレスジョブを作成、開始
			ProgressDialogJobInitialize job = new ProgressDialogJobInitialize(
					mActIF.getActivity(), sIsResetAsset);
			// The work runs in job() of the progress job started here, which calls jobInitialize.
			job.start();
		}
	}	// class RunnableInitialize

	// ----------------------------------------------------------------
	/**
	 * 定型アイテムファイル初期化処理
	 */
	private class ProgressDialogJobInitialize extends ProgressDialogJob
	{
		private final boolean sIsResetAsset;

		protected ProgressDialogJobInitialize(Context context, boolean isResetAsset)
		{
			super(context, ResourceUtil.getString(context, R.string.app_name),
					ResourceUtil.getString(context, R.string.progress_message_fixedphrase_initialize));

			sIsResetAsset = isResetAsset;
		}

		@Override
		public void job()
		{
			jobInitialize(sIsResetAsset);
		}
	}	// class ProgressDialogJobInitialize

	// ----------------------------------------------------------------
	/**
	 * 定型アイテムファイルリスト作成Runnable
	 */
	private class RunnableLoadFileList implements Runnable
	{
		/**
		 * A null name keeps the current or stored spinner position; startAddFile passes the new
		 * file's name to select it.
		 */
		private final String sFileName;

		/**
		 * @param fileName 選択するファイル名、null可（nullの場合は現在の表示位置と同じファイルを選択）
		 */
		public RunnableLoadFileList(String fileName)
		{
			sFileName = fileName;
		}

		@Override
		public void run()
		{
			// 実行
			jobLoadFileList(sFileName);
		}
	}	// class RunnableLoadFileList

	// ----------------------------------------------------------------
	/**
	 * 定型アイテムリスト読み込みRunnable
	 */
	private class RunnableLoadItemList implements Runnable
	{
		private final String sFileName;

		public RunnableLoadItemList(String fileName)
		{
			sFileName = fileName;
		}

		@Override
		public void run()
		{
			// プログレスジョブを作成、開始
			ProgressDialogJobLoadItemList job = new ProgressDialogJobLoadItemList(
					mActIF.getActivity(), sFileName);
			// The progress message names the file being read.
			job.start();
		}
	}	// class RunnableLoadItemList

	// ----------------------------------------------------------------
	/**
	 * アイテム文字列リスト読み込み処理
	 */
	private class ProgressDialogJobLoadItemList extends ProgressDialogJob
	{
		private final String sFileName;

		protected ProgressDialogJobLoadItemList(Context context, String fileName)
		{
			super(context, ResourceUtil.getString(context, R.string.app_name),
					new StringBuilder()
							.append(ResourceUtil.getString(context,
										R.string.progress_message_fixedphrase_read_file_pre))
							.append(fileName)
							.append(ResourceUtil.getString(context,
										R.string.progress_message_fixedphrase_read_file_post))
							.toString());

			sFileName = fileName;
		}

		@Override
		public void job()
		{
			jobLoadItemList(sFileName);
		}
	}	// class ProgressDialogJobLoadItemList

	// ----------------------------------------------------------------
	/**
	 * 定型アイテムリスト保存Runnable
	 */
	private class RunnableSaveItemList implements Runnable
	{
		@Override
		public void run()
		{
			// プログレスジョブを作成、開始
			ProgressDialogJobSaveItemList job = new ProgressDialogJobSaveItemList(mActIF.getActivity());
			job.start();
		}
	}	// class RunnableSaveItemList

	// ----------------------------------------------------------------
	/**
	 * アイテム文字列リスト保存処理
	 */
	private class ProgressDialogJobSaveItemList extends ProgressDialogJob
	{
		protected ProgressDialogJobSaveItemList(Context context)
		{
			// The progress message reads mPhraseMan's path in the constructor, so this job must be
			// created while a manager is loaded.
			super(context, ResourceUtil.getString(context, R.string.app_name),
					new StringBuilder()
							.append(ResourceUtil.getString(context,
										R.string.progress_message_fixedphrase_save_file_pre))
							.append(mPhraseMan.getFilePath())
							.append(ResourceUtil.getString(context,
									R.string.progress_message_fixedphrase_save_file_post))
							.toString());
		}

		@Override
		public void job()
		{
			jobSaveItemList();
		}
	}	// class ProgressDialogJobSaveItemList

	// ----------------------------------------------------------------
	/**
	 * ファイル作成Runnable
	 */
	private class RunnableCreateFile implements Runnable
	{
		private final String sFileName;

		/**
		 * @param fileName 作成するファイル名
		 */
		public RunnableCreateFile(String fileName)
		{
			sFileName = fileName;
		}

		@Override
		public void run()
		{
			// プログレスジョブを作成、開始
			ProgressDialogJobCreateFile job = new ProgressDialogJobCreateFile(
					mActIF.getActivity(), sFileName);
			// The progress message names the file being created.
			job.start();
		}
	}	// class RunnableCreateFile

	// ----------------------------------------------------------------
	/**
	 * Phraseファイル作成処理
	 */
	private class ProgressDialogJobCreateFile extends ProgressDialogJob
	{
		private final String sFileName;

		protected ProgressDialogJobCreateFile(Context context, String fileName)
		{
			super(context, ResourceUtil.getString(context, R.string.app_name),
					new StringBuilder()
					.append(ResourceUtil.getString(context,
								R.string.progress_message_fixedphrase_create_file_pre))
					.append(fileName)
					.append(ResourceUtil.getString(context,
								R.string.progress_message_fixedphrase_create_file_post))
					.toString());

			sFileName = fileName;
		}

		@Override
		public void job()
		{
			jobCreateFile(sFileName);
		}
	}	// class ProgressDialogJobCreateFile

	// ----------------------------------------------------------------
	/**
	 * アイテム追加Runnable
	 */
	private class RunnableAddText implements Runnable
	{
		private final String sText;

		public RunnableAddText(String text)
		{
			sText = text;
		}

		@Override
		public void run()
		{
			// アイテム追加
			addText(sText);
		}
	}	// class RunnableAddText

	// ----------------------------------------------------------------
	/**
	 * アイテム編集Runnable
	 */
	private class RunnableUpdateText implements Runnable
	{
		/**
		 * The index and text are fixed when the task is created, so later changes to
		 * mSelectedIndex do not affect it.
		 */
		private final int sIndex;
		private final String sText;

		public RunnableUpdateText(int index, String text)
		{
			sIndex = index;
			sText = text;
		}

		@Override
		public void run()
		{
			// アイテム文字列更新
			updateText(sIndex, sText);
		}
	}	// class RunnableUpdateText

	// ----------------------------------------------------------------
	/**
	 * アイテム削除Runnable
	 */
	private class RunnableRemoveText implements Runnable
	{
		/**
		 * Captured index of the phrase to remove, taken from mSelectedIndex when delete was
		 * confirmed.
		 */
		private final int sIndex;

		public RunnableRemoveText(int index)
		{
			sIndex = index;
		}

		@Override
		public void run()
		{
			// アイテム削除
			removeText(sIndex);
		}
	}	// class RunnableRemoveText

	// ----------------------------------------------------------------
	/**
	 * 読み込んだ定型アイテムリストを表示
	 */
	private class RunnableDisplayItemList implements Runnable
	{
		@Override
		public void run()
		{
			// リスト表示
			displayItemList();
		}
	}	// class RunnableDisplayItemList

	// ----------------------------------------------------------------
	/**
	 * リスト表示位置変更
	 */
	private class RunnableSetItemPosition implements Runnable
	{
		@Override
		public void run()
		{
			// Restores the list position for the loaded file from the per-file preference.
			setItemPosition();
		}
	}	// class RunnableSetItemPosition

	// ----------------------------------------------------------------
	/**
	 * 更新・復元アセットファイルチェック
	 */
	private class RunnableCheckUpdatePreset implements Runnable
	{
		@Override
		public void run()
		{
			// Compares the asset version with the stored one and may show the restore prompt.
			checkUpdatePreset();
		}
	}	// class RunnableCheckUpdatePreset

	// ----------------------------------------------------------------
	/**
	 * クリップボードにアイテムをコピー
	 */
	private class RunnableClipText implements Runnable
	{
		private final String sText;
		/**
		 * When sFinish is true, finishing the activity is queued after the copy and its toast.
		 */
		private final boolean sFinish;

		public RunnableClipText(String text, boolean finish)
		{
			sText = text;
			sFinish = finish;
		}

		@Override
		public void run()
		{
			Context context = mActIF.getActivity();

			ClipBoardUtil.copy(context, sText);
			// The toast is the pre string, the copied phrase, then the post string.
			mRunHdl.doNext(new RunnableDisplayToast(
					new StringBuilder()
					.append(ResourceUtil.getString(context, R.string.toast_message_fixedphrase_copy_item_pre))
					.append(sText)
					.append(ResourceUtil.getString(context, R.string.toast_message_fixedphrase_copy_item_post))
					.toString()));
			if (sFinish) {
				mRunHdl.addWithTrigger(mActIF.createRunnableFinish(
							SettingActivity.isSetNotification(context), null));
			}
		}
	}	// class RunnableClipText

	// ----------------------------------------------------------------
	/**
	 * 画面にトースト表示
	 */
	private class RunnableDisplayToast implements Runnable
	{
		private final String sMessage;

		public RunnableDisplayToast(String message)
		{
			sMessage = message;
		}

		@Override
		public void run()
		{
			// Shown as a short toast in the activity from mActIF.
			Toast.makeText(mActIF.getActivity(), sMessage, Toast.LENGTH_SHORT).show();
		}
	}	// class RunnableDisplayToast

	// ----------------------------------------------------------------
	/**
	 * 画面にエラーメッセージを表示
	 */
	private class RunnableDispErrorDialog implements Runnable
	{
		private final String sMessage;

		public RunnableDispErrorDialog(String message)
		{
			sMessage = message;
		}

		@Override
		public void run()
		{
			Bundle args = new Bundle();
			args.putString(DIALOG_KEY_MESSAGE, sMessage);
			// Uses the error dialog built under id 6661 in onCreateDialog; onPrepareDialog sets
			// its message from DIALOG_KEY_MESSAGE.
			mActIF.getActivity().showDialogEx(6661, args);
		}
	}	// class RunnableDispErrorDialog

	// ----------------------------------------------------------------
	/**
	 * 深刻なエラーダイアログを表示
	 */
	private class RunnableDispFatalErrorDialog implements Runnable
	{
		private final String sMessage;

		public RunnableDispFatalErrorDialog(String message)
		{
			sMessage = message;
		}

		@Override
		public void run()
		{
			Bundle args = new Bundle();
			args.putString(DIALOG_KEY_MESSAGE, sMessage);
			// Uses the fatal dialog built under id 6662, whose only button finishes the activity.
			mActIF.getActivity().showDialogEx(6662, args);
		}
	}	// class RunnableDispFatalErrorDialog

}
