package org.melvolia.bbs.notificationone;

/**
 * 処理モード.
 */
public enum Mode {
    /**
     * None stands for no processing mode.
     */
    None                , // なし
    Application         , // アプリケーション
    Bookmark            , // ブックマーク
    FixedPhrase         , // 定形文
    QuickApplication    , // クイックアプリケーション
    ;
};
