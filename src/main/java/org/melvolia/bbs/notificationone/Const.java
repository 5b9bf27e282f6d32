package org.melvolia.bbs.notificationone;

import java.io.File;

import org.melvolia.bbs.util.FilePathUtil;
import org.melvolia.bbs.util.enumeration.LogLevel;

/**
 * 定数クラス.
 */
public class Const {

    /** アプリケーションリストファイル名. */
    public static final String APPLICATION_LIST_FILE_NAME = "application_list.txt";
    /** クイックアプリケーションリストファイル名. */
    public static final String QUICK_APPLICATION_LIST_FILE_NAME = "quick_application_list.txt";
    /** ブックマークリストファイル名. */
    public static final String BOOKMARK_LIST_FILE_NAME = "bookmark_list.txt";
    /** 定形文ファイル作成先パス. */
    public static final String FIXED_PHRASE_FILE_PATH = FilePathUtil.getInternalStorageDataPath(Const.class) + File.separator + "fixedphrase";
    /** 定形文ファイルバージョンファイル名. */
    public static final String FIXED_PHRASE_VERSION_FILE_NAME = "fixedphrase.version";
    /** 定形文ファイル格納Assetsアプリケーション相対のフォルダーパス. */
    public static final String FIXED_PHRASE_FILE_ASSET_PATH = "fixedphrase";
    /** 定形文ファイル格納UnitAppアプリケーションのフォルダーパス(その１). */
    public static final String FIXED_PHRASE_UNIT_APP1_FILE_PATH = FilePathUtil.getInternalStorageDataPath() + File.separator + "org.melvolia.bbs.fixedphrase";
    /** 定形文ファイル格納UnitAppアプリケーションのフォルダーパス(その２). */
    public static final String FIXED_PHRASE_UNIT_APP2_FILE_PATH = FIXED_PHRASE_UNIT_APP1_FILE_PATH + File.separator + "fixedphrase";

    /** パッケージとクラスの区切り文字. */
    public static final String PACKAGE_CLASS_SEPARATER = "/";

    /** 広告ID(バナー). */
    public static final String ADID = "YOUR_AD_ID";
    /** 広告ID(全画面). */
    public static final String ADID_INTERSTITIAL = "YOUR_AD_ID_INTERSTITIAL";

    /** ログレベル. */
    public static final LogLevel LOG_LEVEL = LogLevel.Normal;

}
