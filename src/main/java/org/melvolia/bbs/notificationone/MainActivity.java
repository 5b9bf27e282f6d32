/*
 * Hosts a ViewPager of per-mode pages and routes lifecycle, menu, dialog and activity-result
 * events to the per-mode controllers held in mCtrlMap. The QuickApplication controller has no
 * page. Startup, button clicks and menu actions are wrapped in Runnable objects and handed to
 * mRunHdl instead of being run inline. A boot start only queues a finish, while a manual start
 * builds the pages and controllers and then switches to the startup mode. Each runnable sets
 * mShowNotification and mOnPauseToastString, and onPause reads them to decide whether to post the
 * status-bar notification and whether to show a toast.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.melvolia.bbs.util.AppInfoDialog.AppInfoActivity;
import org.melvolia.bbs.util.DialogBaseActivity;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.NotificationCtrl;
import org.melvolia.bbs.util.PreferenceUtil;
import org.melvolia.bbs.util.ResourceUtil;
import org.melvolia.bbs.util.RunnableHandler;
import org.melvolia.bbs.util.ScreenUtil;
import org.melvolia.bbs.util.ad.ADCtrl;
import org.melvolia.bbs.util.ad.ADInterstitialCtrl;
import org.melvolia.bbs.util.enumeration.LogLevel;
import org.melvolia.bbs.util.internal.LoggerUtil;

/**
 * Each controller is constructed with this activity and reaches the pages and helpers through the
 * getter and createRunnable methods overridden below.
 */
public class MainActivity extends DialogBaseActivity
implements	_MainActivityIF
{
	// 固定値
	// プライベートメソッド用
	private static final String	__TAG__	= MainActivity.class.getSimpleName();

	// クラス用
	// ADID表示間隔
	private	static final		int		ADID_INTERSTITIAL_SPAN_PERCENT	= 10;

	// リクエストコード
	protected static final int	REQUEST_CODE_FIXED_PHRASE_SELECT_COPY_UNIT_APP	= 1115;
	/**
	 * Request codes tell onActivityResult which started activity returned. The three fixed-phrase
	 * codes fall into one shared branch there.
	 */
	protected static final int	REQUEST_CODE_FIXED_PHRASE_SELECT_DELETE_FILE	= 926;
	protected static final int	REQUEST_CODE_FIXED_PHRASE_SELECT_RESET_ASSET	= 1024;
	protected static final int	REQUEST_CODE_SELECT								= 313;
	protected static final int	REQUEST_CODE_SETTING							= 602;

	// メンバ変数
	// Activity間依存値
	// 広告コントロール用
	private	ADCtrl					mADC							= null;
	/**
	 * Interstitial ad controller. Its span starts at 0 in onCreate and is raised on the first
	 * setEnabledView call.
	 */
	private	ADInterstitialCtrl		mADIC							= null;
	/**
	 * False until the first setEnabledView call. That call only arms the span, and later calls
	 * show the interstitial.
	 */
	private	boolean					mIsSetSpanADIC					= false;
	// Runnable処理用
	private RunnableHandler			mRunHdl							= null;
	/**
	 * Read in onPause: when true and the notification setting is on, the status-bar notification
	 * is posted. Reset to true on every resume, and overwritten by each runnable before it
	 * finishes or leaves.
	 */
	private boolean					mShowNotification				= false;
	/**
	 * Toast text shown in onPause when the notification setting is on. A null value shows no
	 * toast.
	 */
	private String					mOnPauseToastString				= null;

	// アクティビティのオブジェクト
	// 全体共通
	// アクティビティ全体用
	private ViewPager				mvpMain							= null;
	// 「ボタン」
	// 見た目種別のボタン
	private Button					mbtnSwitchApplication			= null;
	private Button					mbtnSwitchBookmark				= null;
	private Button					mbtnSwitchFixedPhrase			= null;
	private ImageButton				mibtQuickApplication			= null;

	// Activity間非依存値
	// 各モード用
	private	ApplicationMainController
									mApplicationCtrl				= null;
	private	BookmarkMainController
									mBookmarkCtrl					= null;
	private	FixedPhraseMainController
									mFixedPhraseCtrl				= null;
	private	QuickApplicationMainController
									mQuickApplicationCtrl			= null;
	/**
	 * Empty until a manual startup fills it, so every lookup before then returns null and each
	 * dispatch below checks for null.
	 */
	private	final Map<Mode,_MainController>
									mCtrlMap						= new HashMap<Mode,_MainController>();
	/**
	 * Holds only the three paged modes. Its size is the pager's page count, so QuickApplication
	 * has no entry.
	 */
	private	final Map<Mode,View>	mViewMap						= new HashMap<Mode,View>();
	// フラグ種別
	// ドラッグ中通知判定用
	private boolean					mIsNotifyPagerDrag				= false;

	/**
	 * #onCreate()
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトルアイコン表示処理設定
		ScreenUtil.setTitleLeftIcon(this);

		// コンテントビュー設定
		setContentView(R.layout.activity_main);

		// タイトルアイコン設定
		ScreenUtil.setTitleLeftIconDrawable(this, R.drawable.ic_launcher);

		// ロガーセットアップ
		Logger.setLogLevel(Const.LOG_LEVEL);
		// Extra internal logging is switched on only for the debug log level.
		if (Const.LOG_LEVEL == LogLevel.Debug)	LoggerUtil.setEnable();

		Logger.d(__TAG__, "onCreate()");

		// 広告コントロール用
		LinearLayout llvAd = (LinearLayout)findViewById(R.id.llv_main_ad);
		// Banner ad controller that draws into the llv_main_ad layout.
		mADC = new ADCtrl(this, llvAd, "YOUR_ADID");
		mADIC = new ADInterstitialCtrl(this, "YOUR_ADID_INTERSTITIAL");
		mADIC.setSpanPercent(0);
		mIsSetSpanADIC = false;

		mIsNotifyPagerDrag = false;

		// Runnable処理用
		mRunHdl = new RunnableHandler(__TAG__);
		mShowNotification = true;

		// アクティビティ全体用
		mvpMain = (ViewPager)findViewById(R.id.vp_main);

		// 「ボタン」
		// 見た目種別のボタン
		mbtnSwitchApplication = (Button)findViewById(R.id.bt_switch_application);
		mbtnSwitchBookmark = (Button)findViewById(R.id.bt_switch_bookmark);
		mbtnSwitchFixedPhrase = (Button)findViewById(R.id.bt_switch_fixedphrase);
		mibtQuickApplication = (ImageButton)findViewById(R.id.ibt_quick_application);

		// リスナーの設定
		// 「ボタン」
		// 見た目種別のボタン
		mbtnSwitchApplication.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mRunHdl.addWithTrigger(new RunnableSwitchMode(Mode.Application));
			}
		});
		mbtnSwitchBookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mRunHdl.addWithTrigger(new RunnableSwitchMode(Mode.Bookmark));
			}
		});
		mbtnSwitchFixedPhrase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mRunHdl.addWithTrigger(new RunnableSwitchMode(Mode.FixedPhrase));
			}
		});
		mibtQuickApplication.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRunHdl.addWithTrigger(new RunnableStartQuickApplication());
			}
		});

		// 開始処理
		boolean isBootStart = getIntent().getBooleanExtra(StartupReceiver.KEY_BOOT_START, false);
		Logger.d(__TAG__, "boot start=" + isBootStart);
		// Startup is queued after all listeners are attached. The boot flag comes from the
		// StartupReceiver extra and defaults to a manual start when it is absent.
		mRunHdl.addWithTrigger(new RunnableStartup(isBootStart));
	}

	/**
	 * #onDestroy()
	 */
	@Override
	public void onDestroy() {
		Logger.d(__TAG__, "onDestroy()");

		// 各コントローラの後始末
		if (mCtrlMap != null) {
			// First pass destroys the controllers in the map. Each destroyed controller's field is
			// nulled so the second pass below does not destroy it again.
			for (Mode mode : mCtrlMap.keySet()) {
				_MainController ctrl = mCtrlMap.get(mode);
				if (ctrl != null) {
					ctrl.onDestroy();
					if (ctrl.equals(mApplicationCtrl))			mApplicationCtrl = null;
					if (ctrl.equals(mBookmarkCtrl))				mBookmarkCtrl = null;
					if (ctrl.equals(mFixedPhraseCtrl))			mFixedPhraseCtrl = null;
					if (ctrl.equals(mQuickApplicationCtrl))		mQuickApplicationCtrl = null;
				}
			}
			// Cleared so later callbacks that look up mCtrlMap find no destroyed controllers.
			mCtrlMap.clear();
		}
		// マップ外に残ったコントローラの破棄
		if (mApplicationCtrl != null) {
			// Second pass catches any controller field that is set but was not found in the map.
			mApplicationCtrl.onDestroy();
			mApplicationCtrl = null;
		}
		if (mBookmarkCtrl != null) {
			mBookmarkCtrl.onDestroy();
			mBookmarkCtrl = null;
		}
		if (mFixedPhraseCtrl != null) {
			mFixedPhraseCtrl.onDestroy();
			mFixedPhraseCtrl = null;
		}
		if (mQuickApplicationCtrl != null) {
			mQuickApplicationCtrl.onDestroy();
			mQuickApplicationCtrl = null;
		}
		// The handler is reset and dropped before the ads are destroyed.
		if (mRunHdl != null) {
			mRunHdl.reset();
			mRunHdl = null;
		}
		if (mADIC != null) {
			mADIC.destroy();
			mADIC = null;
		}
		if (mADC != null) {
			mADC.destroy();
			mADC = null;
		}

		System.gc();
		super.onDestroy();
	}

	/**
	 * #onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

		System.gc();

		Logger.d(__TAG__, "onResume()");

		if (mADC != null)	mADC.resume();

		// 通知済の場合は通知一覧から削除
		NotificationCtrl.cancel(this, R.string.app_name);
		// Defaults for leaving by any means not set by a runnable, such as the home key: post the
		// notification and show the set-notification toast.
		mShowNotification = true;
		mOnPauseToastString = getString_SetNotification();

		// 各コントローラの再開
		if (mCtrlMap != null) {
			// Every controller is resumed here, while onPause pauses only the one for the shown
			// page.
			for (Mode mode : mCtrlMap.keySet()) {
				_MainController ctrl = mCtrlMap.get(mode);
				if (ctrl != null) {
					ctrl.onResume();
				}
			}
		}

		// 画面常時点灯設定
		if (SettingActivity.isKeepScreenOn(this))	{
			Logger.d(__TAG__, "add FLAG_KEEP_SCREEN_ON");
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else {
			Logger.d(__TAG__, "clear FLAG_KEEP_SCREEN_ON");
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * #onPause()
	 */
	@Override
	protected void onPause() {
		Logger.d(__TAG__, "onPause()");

		// The mode is read once, so the same mode is paused and saved. Startup reads key_last_mode
		// back through ModeUtil.fromString. After a boot start mCtrlMap is empty, so ctrl stays
		// null below and the last mode is left as it was.
		Mode mode = ModeUtil.fromPagePosition(mvpMain.getCurrentItem());

		// コントローラポーズ処理
		// 画面常時点灯設定
		Logger.d(__TAG__, "clear FLAG_KEEP_SCREEN_ON");
		// Keep-screen-on is cleared unconditionally when leaving and re-applied from the setting
		// in onResume.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 各コントローラの休止
		_MainController ctrl = mCtrlMap.get(mode);
		if (ctrl != null) {
			ctrl.onPause();
		}

		// 表示モードを保存
		if (ctrl != null)	PreferenceUtil.write(this, R.string.key_last_mode, mode.toString());

		// 通知設定が有効の場合のみ
		if (SettingActivity.isSetNotification(this))	{
			// 終了時トースト設定
			if (mOnPauseToastString != null)	Toast.makeText(this, mOnPauseToastString, Toast.LENGTH_SHORT).show();
			// 通知エリア設定
			if (mShowNotification) {
				// Example: a boot start with auto-start off runs RunnableFinish(false,
				// auto_start_off text). Here, if the notification setting is on, that text is
				// toasted and no notification is posted. If the setting is off, neither happens.
				NotificationCtrl.set(this, MainActivity.class, R.string.app_name, getString_Notification(), R.drawable.notification, R.drawable.ic_launcher, false);
			}
		}

		// Ads are paused after the notification work and before the base class pause.
		if (mADC != null)	mADC.pause();

		System.gc();
		super.onPause();
	}

	/**
	 * #onStop()
	 */
	@Override
    protected void onStop() {
        // Only the interstitial controller is stopped here. The banner is paused in onPause and
        // destroyed in onDestroy.
        if (mADIC != null) {
            mADIC.stop();
        }
        super.onStop();
    }

	/**
	 * #onConfigurationChanged()
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * #onCreateOptionsMenu()
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * #onPrepareOptionsMenu()
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Every mode-specific item is hidden first, so only the shown page's controller can make
		// its own items visible again.
		MenuItem miApplicationSelect = menu.findItem(R.id.menu_application_select);
		miApplicationSelect.setVisible(false);
		MenuItem miBookmarkSelect = menu.findItem(R.id.menu_bookmark_select);
		miBookmarkSelect.setVisible(false);
		MenuItem miFixedPhraseAddItem = menu.findItem(R.id.menu_fixedphrase_add_item);
		miFixedPhraseAddItem.setVisible(false);
		MenuItem miFixedPhraseFile = menu.findItem(R.id.menu_fixedphrase_file);
		miFixedPhraseFile.setVisible(false);

		Mode mode = ModeUtil.fromPagePosition(mvpMain.getCurrentItem());

		// 表示中モードのコントローラでメニュー準備
		_MainController ctrl = mCtrlMap.get(mode);
		if (ctrl != null) {
			ctrl.onPrepareOptionsMenu(menu);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * #onOptionsItemSelected()
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The shown page's controller gets first chance at the item. The cases below handle it
		// only when the controller returns false or there is no controller.
		boolean ret = false;

		Mode mode = ModeUtil.fromPagePosition(mvpMain.getCurrentItem());

		// 各コントローラの押下処理
		_MainController ctrl = mCtrlMap.get(mode);
		if (ctrl != null) {
			ret = ctrl.onOptionsItemSelected(item);
		}

		// コントローラで未処理の場合の押下処理
		if (!ret)	{
			switch (item.getItemId()) {
			// 個別
			case R.id.menu_quick_application_select:
				// Opens SelectActivity for QuickApplication whatever page is shown. The result
				// comes back under REQUEST_CODE_SELECT.
				mRunHdl.addWithTrigger(new RunnableStartSelectActivity(Mode.QuickApplication));
				ret = true;
				break;
				// 共通
			case R.id.menu_setting:
				mRunHdl.addWithTrigger(new RunnableStartSettingActivity());
				ret = true;
				break;
				// 一般
			case R.id.menu_help:
				mRunHdl.addWithTrigger(new RunnableStartHelpActivity());
				ret = true;
				break;
			case R.id.menu_app_info:
				mRunHdl.addWithTrigger(new RunnableStartAppInfoActivity());
				ret = true;
				break;
			case R.id.menu_finish:
				// With the notification setting on, the user is asked to confirm before finishing.
				// With it off, the finish goes ahead at once with no notification and no toast.
				if (SettingActivity.isSetNotification(this)) {
					showDialogFinish();
				}
				else {
					mRunHdl.addWithTrigger(new RunnableFinish(false, null));
				}
				ret = true;
				break;
			default:
				// Unknown ids go to the base class, which decides the return value.
				ret = super.onOptionsItemSelected(item);
				break;
			}
		}

		return ret;
	}

	/**
	 * #onCreatedDialog()
	 */
	@Override
	protected Dialog onCreatedDialog(int id, Bundle args) {
		// Id 6660 is the finish confirmation that showDialogFinish opens. Every other id is
		// offered to each controller with the same builder, id and args.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// アクティビティ別
		switch (id) {
			// 終了時確認ダイアログ
			case 6660:
				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.dialog_message_finish);
				builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming finishes with showNotification false and no toast text, so
						// onPause posts nothing and shows nothing.
						mRunHdl.addWithTrigger(new RunnableFinish(false, null));
					}
				});
				builder.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				break;

			// 各モード別処理
			default:
				for (Mode mode : mCtrlMap.keySet()) {
					_MainController ctrl = mCtrlMap.get(mode);
					if (ctrl != null) {
						ctrl.onCreateDialog(builder, id, args);
					}
				}
				break;
		}

		// The dialog is built even when no controller filled the builder for an unknown id.
		Dialog dialog = builder.create();
		return dialog;	
	}

	/**
	 * #onPreparedDialog()
	 */
	@Override
	protected void onPreparedDialog(int id, Dialog dialog, Bundle args) {
		// 各モード別処理
		for (Mode mode : mCtrlMap.keySet()) {
			// Preparation is forwarded to every controller, not just the one for the shown page.
			_MainController ctrl = mCtrlMap.get(mode);
			if (ctrl != null) {
				ctrl.onPrepareDialog(id, dialog, args);
			}
		}
	}

	/**
	 * #onActivityResult()
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The controller is looked up before the switch, so it is null when mCtrlMap is empty.
		Mode mode = ModeUtil.fromPagePosition(mvpMain.getCurrentItem());
		_MainController ctrl = mCtrlMap.get(mode);

		switch (requestCode) {
		case REQUEST_CODE_SETTING:
			if (resultCode == RESULT_OK) {
				// 表示中モードを再生成
				if (ctrl != null) {
					// A successful return from settings rebuilds only the shown page's controller.
					ctrl.onRegenerate();
				}
			}
			break;
		case REQUEST_CODE_SELECT:
			if (resultCode == RESULT_OK) {
				// 表示中モードとクイックアプリで再読み込み
				if (ctrl != null) {
					// After a successful selection, both the shown page and the quick-application
					// controller reload.
					ctrl.onReload();
				}
				mQuickApplicationCtrl.onReload();
			}
			break;
		case REQUEST_CODE_FIXED_PHRASE_SELECT_DELETE_FILE:
		case REQUEST_CODE_FIXED_PHRASE_SELECT_RESET_ASSET:
		case REQUEST_CODE_FIXED_PHRASE_SELECT_COPY_UNIT_APP:
			// 定形文章側でファイル名のみの再読み込み
			// Whichever page is shown: the preset offer comes up over the startup page.
			if (mFixedPhraseCtrl != null) {
				// Only the fixed-phrase file list is reloaded, and only if that controller exists.
				mFixedPhraseCtrl.onReloadList();
			}
			break;
		default:
			// 他は処理なし
			break;
		}
	}

	/**
	 * 通知用文字列の生成
	 */
	protected String getString_Notification() {
		// Notification text is the pre string, the app name and the post string, joined in that
		// order.
		return new StringBuilder(String.valueOf(ResourceUtil.getString(this, R.string.text_notification_pre))).append(ResourceUtil.getString(this, R.string.app_name)).append(ResourceUtil.getString(this, R.string.text_notification_post)).toString();
	}

	/**
	 * 通知設定時トースト用文字列の生成
	 */
	protected String getString_SetNotification() {
		// Toast text uses the same pre, app name, post pattern with the set-notification strings.
		return new StringBuilder(String.valueOf(ResourceUtil.getString(this, R.string.toast_message_set_notification_pre))).append(ResourceUtil.getString(this, R.string.app_name)).append(ResourceUtil.getString(this, R.string.toast_message_set_notification_post)).toString();
	}

	/**
	 * 終了ダイアログ表示
	 */
	protected void showDialogFinish() {
		Bundle args = new Bundle();
		// Opens dialog 6660 with an empty Bundle. onCreatedDialog builds it as the finish
		// confirmation.
		showDialogEx(6660, args);
	}

	/**
	 * スタートアップ処理
	 * @param isBootStart true: ブート開始
	 */
	private void startup(boolean isBootStart) {
		// 手動起動済か取得
		boolean isManualStarted = PreferenceUtil.read(this, R.string.key_manual_started, false);
		// key_manual_started is written true on each manual start. A boot start uses it to tell
		// whether the app was ever opened by hand.
		Logger.d(__TAG__, "manual started=" + isManualStarted);
		// Every boot-start branch ends in a finish. Only auto-start on together with an earlier
		// manual start sets showNotification true.
		if (isBootStart) {
			// 自動起動設定がオンの場合
			if (SettingActivity.isAutoStart(this)) {
				// 手動起動済の場合
				if (isManualStarted) {
					Logger.d(__TAG__, "auto start after manual started -> add notification");
					// Leaves the notification and the set-notification toast, matching a normal
					// exit.
					mRunHdl.addWithTrigger(new RunnableFinish(true, getString_SetNotification()));
				}
				// 手動起動していない場合
				else {
					Logger.d(__TAG__, "auto start never manual started -> finish");
					// Finishes with no notification, toasting the never-started message when the
					// notification setting is on.
					mRunHdl.addWithTrigger(new RunnableFinish(false, ResourceUtil.getString(this, R.string.toast_message_auto_start_never_manual_started)));
				}
			}
			// 自動起動設定がオフの場合
			else {
				Logger.d(__TAG__, "auto start off -> finish");
				mRunHdl.addWithTrigger(new RunnableFinish(false, ResourceUtil.getString(this, R.string.toast_message_auto_start_off)));
			}
		}
		// 手動起動の場合
		else {
			// Only a manual start builds pages and controllers, so mCtrlMap and mViewMap stay
			// empty after a boot start.
			Logger.d(__TAG__, "manual start -> start mode activity");
			// 手動起動であることを記録
			PreferenceUtil.write(this, R.string.key_manual_started, true);

			// 起動モードの設定状態による分岐
			Mode startupMode = null;
			// With the last-mode setting on, the mode saved by onPause is used. When none has been
			// saved, it falls back to val_startup_mode_default.
			if (SettingActivity.isStartupLastMode(this))	{
				String tmp = PreferenceUtil.read(this, R.string.key_last_mode, ResourceUtil.getString(this, R.string.val_startup_mode_default));
				startupMode = ModeUtil.fromString(tmp);
				Logger.d(__TAG__, "startup last mode=" + startupMode);
			}
			else {
				startupMode = SettingActivity.getStartupMode(this);
				Logger.d(__TAG__, "startup setting mode=" + startupMode);
			}

			// ボタンバーのイメージボタンのサイズ調整
			// Makes the quick button square at the switch button's height. getHeight() is 0 until
			// the bar is laid out, so the sizing is posted on the switch button to run after layout.
			mbtnSwitchApplication.post(new Runnable() {
				@Override
				public void run() {
					ViewGroup.LayoutParams lp = mibtQuickApplication.getLayoutParams();
					lp.width = mbtnSwitchApplication.getHeight();
					lp.height = mbtnSwitchApplication.getHeight();
					mibtQuickApplication.setLayoutParams(lp);
					mibtQuickApplication.setAdjustViewBounds(true);
				}
			});

			// 各モードのViewPageを生成してViewMapに設定
			LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The same layout is inflated three times into separate View objects. Each getter's
			// findViewById therefore finds that mode's own widgets.
			mViewMap.put(Mode.Application, inflater.inflate(R.layout.view_page_main, null));
			mViewMap.put(Mode.Bookmark, inflater.inflate(R.layout.view_page_main, null));
			mViewMap.put(Mode.FixedPhrase, inflater.inflate(R.layout.view_page_main, null));
			// コントローラーオブジェクト生成
			mApplicationCtrl		= new ApplicationMainController(this);
			mBookmarkCtrl			= new BookmarkMainController(this);
			mFixedPhraseCtrl		= new FixedPhraseMainController(this);
			mQuickApplicationCtrl	= new QuickApplicationMainController(this);
			// コントロールMapに設定
			mCtrlMap.clear();
			mCtrlMap.put(Mode.Application, mApplicationCtrl);
			mCtrlMap.put(Mode.Bookmark, mBookmarkCtrl);
			mCtrlMap.put(Mode.FixedPhrase, mFixedPhraseCtrl);
			mCtrlMap.put(Mode.QuickApplication, mQuickApplicationCtrl);
			// ページアダプタ生成、ページのViewはViewMapから取得される
			PagerAdapter adapter = new MainPagerAdapter();
			// The adapter reads mViewMap, so its page count is the three pages built above.
			mvpMain.setAdapter(adapter);
			mvpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// NOP
				}
				@Override
				public void onPageSelected(int position) {
					// NOP、スクロールステートで切り替えの途中をもっているので
				}
				@Override
				public void onPageScrollStateChanged(int state) {
					// The mode is read from the current item each time the scroll state changes,
					// not from the position passed to onPageSelected.
					Mode mode = ModeUtil.fromPagePosition(mvpMain.getCurrentItem());
					switch (state) {
					case ViewPager.SCROLL_STATE_IDLE:
						mIsNotifyPagerDrag = false;
						// ボタンバーの切り替え
						setEnabledView(mode);
						// When the pager settles, the drag flag is reset and the button bar and ad
						// are updated for the page now shown.
						break;
					case ViewPager.SCROLL_STATE_DRAGGING:
						// The shown controller is paused once per drag. The flag stops a second
						// pause until the pager returns to idle.
						if (!mIsNotifyPagerDrag) {
							_MainController ctrl = mCtrlMap.get(mode);
							if (ctrl != null)	ctrl.onPause();
							mIsNotifyPagerDrag = true;
						}
						break;
					default:
						break;
					}
				}
			});

			// The mode switch is queued behind the startup work rather than run inside it.
			mRunHdl.addWithTrigger(new RunnableSwitchMode(startupMode));
		}
	}

	/**
	 * モード切替処理
	 * @param mode 対象モード
	 */
	private void	switchMode(Mode mode) {
		// setEnabledView is also called directly here, so the button bar updates without relying
		// on the scroll-state listener.
		mvpMain.setCurrentItem(ModeUtil.toPagePosition(mode));

		// ボタンバーの切り替え
		setEnabledView(mode);
	}

	/**
	 * ボタンバーの切替処理
	 * @param mode 対象モード
	 */
	private void	setEnabledView(Mode mode) {
		// ボタン有効無効設定
		switch (mode) {
		// The shown mode's button is disabled and the other two are enabled. QuickApplication, or
		// any other mode, leaves the buttons unchanged.
		case Application:
			mbtnSwitchApplication.setEnabled(false);
			mbtnSwitchBookmark.setEnabled(true);
			mbtnSwitchFixedPhrase.setEnabled(true);
			break;
		case Bookmark:
			mbtnSwitchApplication.setEnabled(true);
			mbtnSwitchBookmark.setEnabled(false);
			mbtnSwitchFixedPhrase.setEnabled(true);
			break;
		case FixedPhrase:
			mbtnSwitchApplication.setEnabled(true);
			mbtnSwitchBookmark.setEnabled(true);
			mbtnSwitchFixedPhrase.setEnabled(false);
			break;
		default:
			break;
		}

		// 広告
		if (mIsSetSpanADIC)	mADIC.show();
		else {
			// Example: the startup switch is the first call, so it sets the span to 10 and shows
			// nothing. The next page change then calls show().
			mADIC.setSpanPercent(ADID_INTERSTITIAL_SPAN_PERCENT);
			mIsSetSpanADIC = true;
		}
	}

	/**
	 * AppInfoActivity起動処理
	 */
	private void startAppInfoActivity() {
		// AppInfoActivity receives the ad ids and the launcher icon through the ADID,
		// ADID_INTERSTITIAL and ICON_ID extras.
		Intent intent = new Intent(this, AppInfoActivity.class);
		intent.putExtra("ADID", "YOUR_ADID");
		intent.putExtra("ADID_INTERSTITIAL", "YOUR_ADID_INTERSTITIAL");
		intent.putExtra("ICON_ID", R.drawable.ic_launcher);
		startActivity(intent);
	}

	/**
	 * HelpActivity起動処理
	 */
	private void startHelpActivity() {
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}

	/**
	 * SettingActivity起動処理
	 */
	private void startSettingActivity() {
		Intent intent = new Intent(this, SettingActivity.class);
		// Started for a result, so a RESULT_OK return rebuilds the shown page in onActivityResult.
		startActivityForResult(intent, REQUEST_CODE_SETTING);
	}

	/**
	 * SelectActivity起動処理
	 * @param mode 対象モード
	 */
	private void	startSelectActivity(Mode mode) {
		Intent intent = new Intent(this, SelectActivity.class);
		// The target mode goes in the SelectActivity.KEY_MODE extra. The reply arrives under
		// REQUEST_CODE_SELECT.
		intent.putExtra(SelectActivity.KEY_MODE, mode);
		startActivityForResult(intent, REQUEST_CODE_SELECT);
	}

	/**
	 * FixedPhraseSelectDeleteFilesActivity起動処理
	 */
	private void	startFixedPhraseSelectDeleteFilesActivity() {
		Intent intent = new Intent(this, FixedPhraseSelectDeleteFilesActivity.class);
		// A return reloads only the fixed-phrase file list in onActivityResult.
		startActivityForResult(intent, REQUEST_CODE_FIXED_PHRASE_SELECT_DELETE_FILE);
	}

	/**
	 * FixedPhraseSelectRestoreAssetsFilesActivity起動処理
	 */
	private void	startFixedPhraseSelectResetAssetsFilesActivity() {
		Intent intent = new Intent(this, FixedPhraseSelectRestoreAssetsFilesActivity.class);
		startActivityForResult(intent, REQUEST_CODE_FIXED_PHRASE_SELECT_RESET_ASSET);
	}

	/**
	 * FixedPhraseSelectCopyUnitAppFilesActivity起動処理
	 */
	private void	startFixedPhraseSelectCopyUnitAppFilesActivity() {
		Intent intent = new Intent(this, FixedPhraseSelectCopyUnitAppFilesActivity.class);
		// Its result is handled in the same onActivityResult branch as the other two fixed-phrase
		// selectors.
		startActivityForResult(intent, REQUEST_CODE_FIXED_PHRASE_SELECT_RESET_ASSET);
	}

	/**
	 * クイックアプリアイコンの設定
	 */
	private void	setQuickApplicationIcon() {
		Drawable icon = mQuickApplicationCtrl.getQuickIcon();
		// With no quick icon the button is set to GONE, so it takes no space in the bar. Otherwise
		// it is shown with that icon.
		if (icon == null)	mibtQuickApplication.setVisibility(View.GONE);
		else {
			mibtQuickApplication.setVisibility(View.VISIBLE);
			mibtQuickApplication.setImageDrawable(icon);
		}
	}

	/**
	 * クイック起動処理
	 */
	private void	startQuickApplication() {
		// After launching, the finish setting decides whether to close. On close, the notification
		// follows the notification setting and the toast uses the set-notification text.
		if (mQuickApplicationCtrl != null)	mQuickApplicationCtrl.startQuickApplication();

		// 終了設定が有効の場合
		if (SettingActivity.isFinishExecuteItem(this)) {
			mRunHdl.addWithTrigger(new RunnableFinish(SettingActivity.isSetNotification(this), getString_SetNotification()));
		}

	}

	/**
	 * #onLoadDone()
	 */
	@Override
	public void onLoadDone(Mode mode) {
		// Only a QuickApplication load refreshes the icon, and the refresh is queued through
		// mRunHdl.
		if (mode == Mode.QuickApplication)	{
			mRunHdl.addWithTrigger(new RunnableSetQuickApplicationIcon());
		}
	}

	/**
	 * コントローラ用ゲッタ
	 */
	@Override
	public DialogBaseActivity getActivity() {
		return this;
	}
	@Override
	public ListView getListViewItem(Mode mode) {
		// Returns null when the mode has no page, such as QuickApplication, or before a manual
		// startup filled mViewMap. The three getters below follow the same rule.
		ListView ret = null;
		View layout = mViewMap.get(mode);
		if (layout != null)	ret = (ListView)layout.findViewById(R.id.lv_main_list);
		return ret;
	}
	@Override
	public TextView getTextExplainItem(Mode mode) {
		TextView ret = null;
		View layout = mViewMap.get(mode);
		if (layout != null)	ret = (TextView)layout.findViewById(R.id.tv_explain);
		return ret;
	}
	@Override
	public Button getButtonNewItem(Mode mode) {
		Button ret = null;
		View layout = mViewMap.get(mode);
		if (layout != null)	ret = (Button)layout.findViewById(R.id.bt_select_new);
		return ret;
	}
	@Override
	public Spinner getSpinnerTargetFile(Mode mode) {
		Spinner ret = null;
		View layout = mViewMap.get(mode);
		if (layout != null)	ret = (Spinner)layout.findViewById(R.id.sp_target_file);
		return ret;
	}

	/**
	 * コントローラ用ランナブル生成ユーティリティ
	 */
	@Override
	public Runnable createRunnableFinish(boolean showNotification) {
		// Uses the set-notification text as the default toast.
		return new RunnableFinish(showNotification, getString_SetNotification());
	}

	@Override
	public Runnable createRunnableFinish(boolean showNotification, String toastString) {
		return new RunnableFinish(showNotification, toastString);
	}

	@Override
	public Runnable createRunnableStartSelectActivity(Mode mode) {
		return new RunnableStartSelectActivity(mode);
	}

	@Override
	public Runnable createRunnableStartFixedPhraseSelectDeleteFilesActivity() {
		return new RunnableStartFixedPhraseSelectDeleteFilesActivity();
	}

	@Override
	public Runnable createRunnableStartFixedPhraseSelectRestoreAssetsFilesActivity() {
		return new RunnableStartFixedPhraseSelectResetAssetsFilesActivity();
	}

	@Override
	public Runnable createRunnableStartFixedPhraseSelectCopyUnitAppFilesActivity() {
		return new RunnableStartFixedPhraseSelectCopyUnitAppFilesActivity();
	}

	// ###############################################################################
	// プライベートクラス
	// ページビュー用アダプタ
	private	class	MainPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// Before a manual startup the map is empty, so the pager has 0 pages. After it, the
			// count is 3.
			return mViewMap.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key object is the page View itself, as returned by instantiateItem.
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Viewは初期化済のもの
			// カレントにセットする
			Mode mode = ModeUtil.fromPagePosition(position);
			// Pages are never inflated here. The same View from mViewMap is added each time and
			// stays in the map after destroyItem removes it from the container.
			View layout = mViewMap.get(mode);
			container.addView(layout);
			return layout;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
	}

	// Runnable系
	// トースト表示設定のための終了
	protected class RunnableFinish implements Runnable {
		/**
		 * Holds the notification flag and toast text that run() copies into the activity fields,
		 * where onPause reads them after finish().
		 */
		private final boolean	sShowNotification;
		private final String	sOnPauseToastString;
		public	RunnableFinish(boolean showNotification, String toastString) {
			sShowNotification	= showNotification;
			sOnPauseToastString	= toastString;
		}
		@Override
		public void run() {
			// The fields are set before finish(), so the onPause that follows sees these values
			// rather than the onResume defaults.
			mShowNotification = sShowNotification;
			mOnPauseToastString = sOnPauseToastString;
			Logger.d(__TAG__, "finish");
			finish();
		}
	}
	/**
	 * The help, app-info, settings, select and fixed-phrase runnables all set the notification on
	 * and clear the toast before leaving. Going to another screen of the app therefore posts the
	 * notification, when enabled, without a toast.
	 */
	protected class RunnableStartHelpActivity implements Runnable {
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startHelpActivity();
		}
	}
	protected class RunnableStartAppInfoActivity implements Runnable {
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startAppInfoActivity();
		}
	}
	protected class RunnableStartSettingActivity implements Runnable {
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startSettingActivity();
		}
	}
	protected class RunnableStartSelectActivity implements Runnable {
		private final Mode sMode;
		public	RunnableStartSelectActivity(Mode mode) {
			sMode = mode;
		}
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startSelectActivity(sMode);
		}
	}
	protected class RunnableStartFixedPhraseSelectDeleteFilesActivity implements Runnable {
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startFixedPhraseSelectDeleteFilesActivity();
		}
	}
	protected class RunnableStartFixedPhraseSelectResetAssetsFilesActivity implements Runnable {
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startFixedPhraseSelectResetAssetsFilesActivity();
		}
	}
	protected class RunnableStartFixedPhraseSelectCopyUnitAppFilesActivity implements Runnable {
		@Override
		public void run() {
			mShowNotification = true;
			mOnPauseToastString = null;
			startFixedPhraseSelectCopyUnitAppFilesActivity();
		}
	}
	/**
	 * The runnable only calls startQuickApplication, which may then queue a RunnableFinish of its
	 * own.
	 */
	protected class RunnableStartQuickApplication implements Runnable {
		@Override
		public void run() {
			startQuickApplication();
		}
	}
	protected class RunnableSetQuickApplicationIcon implements Runnable {
		@Override
		public void run() {
			setQuickApplicationIcon();
		}
	}
	/**
	 * Wraps startup so it runs through mRunHdl after onCreate has attached every listener.
	 */
	private class RunnableStartup implements Runnable {
		private final boolean	mIsBootStart;
		public RunnableStartup(boolean isBootStart) {
			mIsBootStart = isBootStart;
		}
		@Override
		public void run() {
			startup(mIsBootStart);
		}
	}
	/**
	 * Used by the mode buttons and by startup to move the pager to a mode.
	 */
	private class RunnableSwitchMode implements Runnable {
		private final	Mode	sMode;
		public RunnableSwitchMode(Mode mode) {
			sMode = mode;
		}
		@Override
		public void run() {
			switchMode(sMode);
		}
	}
}
