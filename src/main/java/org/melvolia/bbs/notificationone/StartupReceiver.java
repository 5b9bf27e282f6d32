/*
 * Listens for broadcasts and logs each one's action, categories and three package extras. After
 * boot completes, or after this app's own package is replaced, it opens MainActivity with
 * KEY_BOOT_START set to true; any other action is only logged.
 */
package org.melvolia.bbs.notificationone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

import org.melvolia.bbs.util.IntentUtil;
import org.melvolia.bbs.util.Logger;

public class StartupReceiver extends BroadcastReceiver {
	
	/* ログ用 TAG */
	private static final String __TAG__ = StartupReceiver.class.getSimpleName();

	/** [Intent] 自動開始項目キー */
	public static final String KEY_BOOT_START = StartupReceiver.class.getPackage().getName() + ":BOOT_START";

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		
		/* インテントの内容を書き出し */

		/* action */
		Logger.v(__TAG__, "broadcast receive action: " + action);

		/* 当該intentに含まれる全てのcategories */
		Set<String> categories = intent.getCategories();
		if(categories != null) {
			for(String category: categories) {
				Logger.v(__TAG__, "broadcast receive category: " + category);
			}
		}

		/* 当該intentに含まれるextra のキーと値 */
		/* android.intent.extra.UID, android.intent.extra.DATA_REMOVED, android.intent.extra.REPLACING */
		Logger.v(__TAG__, "broadcast receive extras [android.intent.extra.UID]: " + intent.getIntExtra("android.intent.extra.UID", 0));
		// Absent extras are logged as their defaults, 0 for the UID and false for the flags, so an
		// absent flag reads the same as false.
		Logger.v(__TAG__, "broadcast receive extras [android.intent.extra.DATA_REMOVED]: " + intent.getBooleanExtra("android.intent.extra.DATA_REMOVED", false));
		Logger.v(__TAG__, "broadcast receive extras [android.intent.extra.REPLACING]: " + intent.getBooleanExtra("android.intent.extra.REPLACING", false));

		/* 「起動完了」「パッケージ更新後」処理 */
		if(Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(action)) {
			/* メインアクティビティ開始 */
			startMainActivity(context);
		} else if ("android.intent.action.PACKAGE_REPLACED".equalsIgnoreCase(action)) {
			// 更新通知されたパッケージ名をチェック
			String uri = intent.getDataString();
			// Both actions are matched ignoring case. The data string has the form
			// "package:<name>", and removing the prefix leaves the bare name:
			// "package:org.melvolia.bbs.notificationone" becomes
			// "org.melvolia.bbs.notificationone". That name matches this class's package and
			// triggers the launch, while any other package is ignored.
			Logger.v(__TAG__, "broadcast receive uri: " + uri);
			// 更新されたpackage名を取得
			String packageName = uri.replace("package:", "");
			Logger.v(__TAG__, "broadcast receive package: " + packageName);
			// 自パッケージと一致する場合はmainActivityを起動する
			if(StartupReceiver.class.getPackage().getName().equals(packageName)) {
				startMainActivity(context);
			}
		}
	}
	
	/**
	 * MainActivityの起動
	 * @param context
	 */
	private static void startMainActivity(Context context) {

		// The extra marks the launch as coming from this receiver; its key is this package's name
		// followed by ":BOOT_START".
		Intent appIntent = IntentUtil.createApplicationIntent(context, MainActivity.class.getName());
		appIntent.putExtra(KEY_BOOT_START, true);
		context.startActivity(appIntent);
	}
}
