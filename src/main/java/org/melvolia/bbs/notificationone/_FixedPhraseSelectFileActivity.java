/*
 * Base activity that lists files supplied by the subclass, lets the user tick several of them, and
 * after a confirm dialog hands the ticked names to the subclass's file operation. All work goes
 * through a RunnableHandler queue: onCreate queues loading and display, the confirm button queues
 * the operation, and the operation queues its result toast and then finish. Loading and the
 * operation run inside progress-dialog jobs. Loading calls trigger itself when done, while the
 * operation queues its follow-ups with addWithTrigger. The result stays RESULT_CANCELED unless the
 * operation step finishes with RESULT_OK.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.melvolia.bbs.util.DialogBaseActivity;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.ProgressDialogJob;
import org.melvolia.bbs.util.ResourceUtil;
import org.melvolia.bbs.util.RunnableHandler;
import org.melvolia.bbs.util.ScreenUtil;
import org.melvolia.bbs.util.ad.ADCtrl;

public abstract class _FixedPhraseSelectFileActivity extends DialogBaseActivity {
	private static final String __TAG__ = _FixedPhraseSelectFileActivity.class.getSimpleName();

	////////////////////////////////////////////////////////////////////////////////
	//ダイアログ
	private static final int DIALOG_ID_DO = 3550;
	/**
	 * Together with DIALOG_ID_DO, these are the IDs passed to showDialogEx and switched on in
	 * onCreatedDialog.
	 */
	private static final int DIALOG_ID_CANCEL = 3551;

	
	////////////////////////////////////////////////////////////////////////////////
	//広告関係
	protected ADCtrl mADC = null;
	
	////////////////////////////////////////////////////////////////////////////////
	//その他のメンバ変数
	protected RunnableHandler mRunHdl = null;
	private ListView mlvSelect = null;
	/**
	 * It backs the list adapter, so a row position is also an index into this array. It stays null
	 * until the load job has run.
	 */
	private String[] mFileList = null;
	
	
	////////////////////////////////////////////////////////////////////////////////
	//アクティビティライフサイクル
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//アクションバーの左アイコン変更（タイトルの左に表示）
		ScreenUtil.setTitleLeftIcon(this);

		setContentView(R.layout.activity_select);

		//アクションバーの左アイコン変更（タイトルの左に表示）
		ScreenUtil.setTitleLeftIconDrawable(this, R.drawable.ic_launcher);
		
		Logger.d(__TAG__,"onCreate()");

		//広告
		final LinearLayout llvAd = (LinearLayout)this.findViewById(R.id.llv_select_ad);
		mADC = new ADCtrl(this,llvAd,"YOUR_AD_SPOT_ID");

		// Created before anything is queued below; onDestroy resets it and sets it to null.
		mRunHdl = new RunnableHandler(__TAG__);
		
		//結果
		setResult(RESULT_CANCELED);

		//リスト
		mlvSelect = (ListView)this.findViewById(R.id.lv_select_list);
		
		//「実行」ボタン
		Button btnDo = (Button)this.findViewById(R.id.bt_select_save);
		btnDo.setCompoundDrawablesWithIntrinsicBounds(getDrawableID_ButtonDo(),0,0,0);
		btnDo.setText(getStringID_ButtonDo());
		btnDo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogDo();
			}
		});
		//「キャンセル」ボタン
		Button btnCancel = (Button)this.findViewById(R.id.bt_select_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogCancel();
			}
		});

		//アクションバーの文言追加
		{
			// A positive ID appends that string to the current title after a space. For example,
			// title "Files" and string "Delete" give "Files Delete". Zero or a negative ID leaves
			// the title unchanged.
			int addID = getStringID_DialogTitle();
			if(addID > 0) {
				String title = (String)getTitle();
				title += " ";
				title += ResourceUtil.getString(this,addID);
				this.setTitle(title);
			}
		}

		// Loading runs first and calls trigger once mFileList is set, so the display step always
		// sees the loaded array.
		mRunHdl.add(new RunnableLoadFileList());
		mRunHdl.add(new RunnableDisplayFileList());
		mRunHdl.trigger();		
	}
	@Override
	public void onDestroy() {
		Logger.d(__TAG__,"onDestroy()");
		
		//ランナブルハンドラ
		if(mRunHdl != null) {
			mRunHdl.reset();
			mRunHdl = null;
		}
		if(mADC != null) {
			mADC.destroy();
			mADC = null;
		}
		
		//ガベージコレクション
		System.gc(); 
		
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Logger.d(__TAG__,"onResume()");
		if(mADC != null) {
			mADC.resume();
		}
	}

	@Override
	protected void onPause() {
		Logger.d(__TAG__,"onPause()");
		if(mADC != null) {
			mADC.pause();
		}
		super.onPause();
	}

	////////////////////////////////////////////////////////////////////////////////
	//オプションメニュー
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(getMenuID(), menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_file_select_all:
			// Ticks every row by index; the array length equals the row count because the array
			// backs the adapter.
			for(int i = 0 ; i < mFileList.length ; i++) {
				mlvSelect.setItemChecked(i, true);
			}
			return true;
		case R.id.menu_file_select_clear:
			// After clearChoices, each row is also unchecked explicitly, so every position ends up
			// false.
			mlvSelect.clearChoices();
			for(int i = 0 ; i < mFileList.length ; i++) {
				mlvSelect.setItemChecked(i, false);
			}
			return true;
		case R.id.menu_file_select_do:
			showDialogDo();
			return true;
		case R.id.menu_file_select_cancel:
			showDialogCancel();
			return true;
		default:
			return super.onOptionsItemSelected(item);
	    }
	}

	
	////////////////////////////////////////////////////////////////////////////////
	//ダイアログ
	@Override
	protected Dialog onCreatedDialog(int id, Bundle args) {
		// Builds a new dialog for each ID. An ID outside the two cases gets an AlertDialog with no
		// title, message or buttons.
		Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
		//------------------------------//
		//ファイル処理
		case DIALOG_ID_DO:
			// Both dialogs use the subclass's title ID, the same one that may be appended to the
			// activity title.
			builder.setTitle(getStringID_DialogTitle());
			builder.setMessage(getStringID_DialogMessageDo());
			//OKボタンの生成
			builder.setPositiveButton(getStringID_DialogButtonDo(),
					new DialogInterface.OnClickListener() {
						//ボタンが押された時のイベントコールバック 
						public void onClick(DialogInterface dialog, int which) {
							//ファイル処理
							mRunHdl.addWithTrigger(new RunnableFileOperation());
						}
					}
			);
			//NGボタンの生成
			builder.setNegativeButton(R.string.dialog_button_cancel,
					new DialogInterface.OnClickListener() {
						//ボタンが押された時のイベントコールバック 
						public void onClick(DialogInterface dialog, int which) {
							//特に何もしない
						}
					}
			);
			break;
		//------------------------------//
		//キャンセル
		case DIALOG_ID_CANCEL:
			builder.setTitle(getStringID_DialogTitle());
			builder.setMessage(getStringID_DialogMessageCancel());
			//OKボタンの生成
			builder.setPositiveButton(R.string.dialog_button_ok,
					new DialogInterface.OnClickListener() {
						//ボタンが押された時のイベントコールバック 
						public void onClick(DialogInterface dialog, int which) {
							//キャンセル処理
							mRunHdl.addWithTrigger(new RunnableFinish(RESULT_CANCELED));
						}
					}
			);
			//NGボタンの生成
			builder.setNegativeButton(R.string.dialog_button_cancel,
					new DialogInterface.OnClickListener() {
						//ボタンが押された時のイベントコールバック 
						public void onClick(DialogInterface dialog, int which) {
							//特に何もしない
						}
					}
			);
			break;
		}
		dialog = builder.create();
		return dialog;
	}
	@Override
	protected void onPreparedDialog(int id, Dialog dialog, Bundle args) {
	}
	private void showDialogDo() {
		Bundle args = new Bundle();
		showDialogEx(DIALOG_ID_DO,args);
	}
	private void showDialogCancel() {
		Bundle args = new Bundle();
		showDialogEx(DIALOG_ID_CANCEL,args);
	}

	
	////////////////////////////////////////////////////////////////////////////////
	//キーダウン
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		//--------------------------------------------------//
		//戻るボタン
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is not passed to the superclass, so the user sees the cancel confirmation
			// instead of leaving at once; every other key gets the default handling.
			showDialogCancel();
			result = false;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	

	
	////////////////////////////////////////////////////////////////////////////////
	//ファイル選択
	private void jobLoadFileList() {
		// Runs inside ProgressDialogJobLoadFileList; calling trigger after the assignment lets the
		// queued display runnable read the new array.
		mFileList = getFileList();
		mRunHdl.trigger();
	}
	private void displayFileList() {
		boolean isNoFile;
		//処理対象の有無
		if(mFileList == null) {
			isNoFile = true;
		}else if(mFileList.length == 0) {
			isNoFile = true;
		}else{
			isNoFile = false;
		}
		// Null and an empty array are treated alike: a long toast is shown, then the screen
		// finishes with RESULT_CANCELED.
		if(isNoFile == true) {
			//処理対象なしの場合は何もせずに終わる
			Toast toast = Toast.makeText(this,ResourceUtil.getString(this,getStringID_ToastMessageFileProcessNO()),Toast.LENGTH_LONG);
			toast.show();
			//終了
			mRunHdl.addWithTrigger(new RunnableFinish(RESULT_CANCELED));
		}else{
			// The adapter is built directly on mFileList, so row positions equal array indices,
			// which jobFileOperation relies on.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_multiple_choice,mFileList);
			mlvSelect.setAdapter(adapter);
			mlvSelect.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		}
	}
	//ファイル処理
	private void jobFileOperation() {
		//対象ファイル
		SparseBooleanArray spars = mlvSelect.getCheckedItemPositions();
		// getCheckedItemPositions can keep rows that were checked and later unchecked with the
		// value false, so only true entries are collected. Example: tick rows 0 and 2, then untick
		// 2, which gives {0:true, 2:false} and a list holding only mFileList[0].
		List<String> checkedFileList = new ArrayList<String>();
		for(int i = 0 ; i < spars.size() ; i++) {
			if(spars.valueAt(i)) {
				checkedFileList.add(mFileList[spars.keyAt(i)]);
			}
		}
		// The finish below uses RESULT_OK whatever this returns; only the toast differs.
		boolean ret = doFileOperation(checkedFileList);
		// The result toast is queued ahead of the finish runnable.
		mRunHdl.addWithTrigger(new RunnableDisplayFileOperationResult(ret));
		//このまま終了
		mRunHdl.addWithTrigger(new RunnableFinish(RESULT_OK));
	}
	private void displayFileOperationResult(boolean ret) {
		//結果表示
		if(ret == true) {
			// Success shows a short toast; failure shows a long one.
			Toast toast = Toast.makeText(this,ResourceUtil.getString(this,getStringID_ToastMessageFileProcessOK()),Toast.LENGTH_SHORT);
			toast.show();
		}else{
			Toast toast = Toast.makeText(this,ResourceUtil.getString(this,getStringID_ToastMessageFileProcessNG()),Toast.LENGTH_LONG);
			toast.show();
		}
	}

	
	////////////////////////////////////////////////////////////////////////////////
	//派生クラス　各種外部要求メソッド
	protected abstract int getStringID_DialogTitle();
	protected abstract int getStringID_DialogButtonDo();
	protected abstract int getStringID_DialogMessageDo();
	protected abstract int getStringID_DialogMessageCancel();

	protected abstract int getStringID_ButtonDo();
	protected abstract int getDrawableID_ButtonDo();
	protected abstract int getMenuID();

	protected abstract int getStringID_ProgressMessageLoadFileList();
	protected abstract int getStringID_ProgressMessageFileOperation();

	/**
	 * Chosen by doFileOperation's return value. doFileOperation receives only the ticked names,
	 * which is an empty list when nothing is ticked.
	 */
	protected abstract int getStringID_ToastMessageFileProcessOK();
	protected abstract int getStringID_ToastMessageFileProcessNG();
	/**
	 * Shown when getFileList returns null or an empty array, just before the screen closes with
	 * RESULT_CANCELED.
	 */
	protected abstract int getStringID_ToastMessageFileProcessNO();

	//派生クラス　ファイル一覧取得
	protected abstract String[] getFileList();
	
	//派生クラス　処理
	protected abstract boolean doFileOperation(List<String> fileList);

	
	////////////////////////////////////////////////////////////////////////////////
	//ファイル選択プログレスダイアログ
	private class ProgressDialogJobLoadFileList extends ProgressDialogJob {
		/**
		 * The dialog title is the app name and the message comes from the subclass's load-list
		 * string ID.
		 */
		protected ProgressDialogJobLoadFileList(Context context) {
			super(context,ResourceUtil.getString(context,R.string.app_name),ResourceUtil.getString(context,getStringID_ProgressMessageLoadFileList()));
		}
		@Override
		public void job() {
			jobLoadFileList();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//ファイル処理プログレスダイアログ
	private class ProgressDialogJobFileOperation extends ProgressDialogJob {
		protected ProgressDialogJobFileOperation(Context context) {
			super(context,ResourceUtil.getString(context,R.string.app_name),ResourceUtil.getString(context,getStringID_ProgressMessageFileOperation()));
		}
		@Override
		public void job() {
			jobFileOperation();
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	//ランナブル
	//・ファイル選択
	protected class RunnableLoadFileList implements Runnable {
		public void run() {
			//処理中ダイアログの表示
			ProgressDialogJobLoadFileList job = new ProgressDialogJobLoadFileList(_FixedPhraseSelectFileActivity.this);
			job.start();
		}
	}
	protected class RunnableDisplayFileList implements Runnable {
		public void run() {
			displayFileList();
		}
	}
	//・ファイル処理
	protected class RunnableFileOperation implements Runnable {
		public void run() {
			//処理中ダイアログの表示
			ProgressDialogJobFileOperation job = new ProgressDialogJobFileOperation(_FixedPhraseSelectFileActivity.this);
			job.start();
		}
	}
	protected class RunnableDisplayFileOperationResult implements Runnable {
		/**
		 * Captured when the runnable is queued, so the toast reflects this operation's outcome.
		 */
		final boolean mResult;
		RunnableDisplayFileOperationResult(boolean result) {
			mResult = result;
		}
		public void run() {
			displayFileOperationResult(mResult);
		}
	}
	protected class RunnableFinish implements Runnable {
		final int mResultCode;
		public RunnableFinish(int resultCode) {
			mResultCode = resultCode;
		}
		public void run() {
			// setResult comes before finish so that this code is the result the caller receives.
			setResult(mResultCode);
			finish();
		}
	}
}
