/*
 * Holds the help scenario as a static table of ScenarioData entries that HelpActivity passes to
 * ScenarioPlayer. Each entry has a string id, a string resource, a drawable resource and an array
 * of ScenarioSelecter choices; each choice pairs a string resource with the id of another entry in
 * the same table. The entries thus form a graph of screens linked by choices. Every entry except
 * "c1r089" includes a choice leading to "c1r089", which itself has drawable 0 and no choices.
 */
package org.melvolia.bbs.notificationone;

import org.melvolia.bbs.util.scenario.ScenarioData;
import org.melvolia.bbs.util.scenario.ScenarioSelecter;
import org.melvolia.bbs.util.scenario.ScenarioUtil;

/**
 * シナリオデータ.
 */
public class HelpScenarioDB {

    /**
     * Every selector target string matches the id of an entry in this array, and each of the 21
     * ids appears once. Links are by string alone, so renaming an id means changing every
     * ScenarioSelecter that names it, and a mistyped target matches no entry. Drawable 0 and a
     * null choice array appear only on the "c1r089" entry. The first entry branches to the four
     * topic entries "c5r008", "c5r024", "c5r045" and "c5r066" and to "c1r089", and each topic
     * offers a way back to the first entry.
     */
    public static final ScenarioData data[] = {
        new ScenarioData( // 開始
                  "c1r007", R.string.c2r007, R.drawable.screenshot_main_common
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c4r008, "c5r008") // [メニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.c4r024, "c5r024") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.c4r045, "c5r045") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.c4r066, "c5r066") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.c4r087, "c1r089") // [終了]
                )
        )
      , new ScenarioData( // 終了
                  "c1r089", R.string.c2r089, 0
                , null
        )
      , new ScenarioData( // メニューボタンについて教えて
                  "c5r008", R.string.c6r008, R.drawable.screenshot_main_common_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c8r009, "c9r009") // [クイックボタンについて教えて]
                    , new ScenarioSelecter(R.string.c8r017, "c9r017") // [設定について教えて]
                    , new ScenarioSelecter(R.string.c8r021, "c1r007") // [開始に戻る]
                    , new ScenarioSelecter(R.string.c8r022, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 各コントロールについて教えて
                  "c5r024", R.string.c6r024, R.drawable.screenshot3_main_application
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c8r025, "c9r025") // [アプリボタンの長押しについて教えて]
                    , new ScenarioSelecter(R.string.c8r029, "c9r029") // [アプリケーションリストのボタンについて教えて]
                    , new ScenarioSelecter(R.string.c8r042, "c1r007") // [開始に戻る]
                    , new ScenarioSelecter(R.string.c8r043, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 各コントロールについて教えて
                  "c5r045", R.string.c6r045, R.drawable.screenshot4_main_bookmark
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c8r046, "c9r046") // [ブックマークボタンの長押しについて教えて]
                    , new ScenarioSelecter(R.string.c8r050, "c9r050") // [ブックマークリストのボタンについて教えて]
                    , new ScenarioSelecter(R.string.c8r063, "c1r007") // [開始に戻る]
                    , new ScenarioSelecter(R.string.c8r064, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 各コントロールについて教えて
                  "c5r066", R.string.c6r066, R.drawable.screenshot5_main_fixedphrase
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c8r067, "c9r067") // [定形文ボタンの長押しについて教えて]
                    , new ScenarioSelecter(R.string.c8r075, "c9r075") // [定形文ファイルリストのボタンについて教えて]
                    , new ScenarioSelecter(R.string.c8r084, "c1r007") // [開始に戻る]
                    , new ScenarioSelecter(R.string.c8r085, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // クイックボタンについて教えて
                  "c9r009", R.string.car009, R.drawable.screenshot_select_quick_application
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr010, "cdr010") // [クイックメニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr014, "c5r008") // [メニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr015, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 設定について教えて
                  "c9r017", R.string.car017, R.drawable.screenshot_setting
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr018, "c5r008") // [メニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr019, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // アプリボタンの長押しについて教えて
                  "c9r025", R.string.car025, R.drawable.screenshot6_main_application_long_click
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr026, "c5r024") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.ccr027, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // アプリケーションリストのボタンについて教えて
                  "c9r029", R.string.car029, R.drawable.screenshot_main_application_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr030, "cdr030") // [アプリケーションリストメニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr038, "c5r008") // [メニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr039, "c5r024") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.ccr040, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // ブックマークボタンの長押しについて教えて
                  "c9r046", R.string.car046, R.drawable.screenshot7_main_bookmark_long_click
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr047, "c5r045") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.ccr048, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // ブックマークリストのボタンについて教えて
                  "c9r050", R.string.car050, R.drawable.screenshot_main_bookmark_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr051, "cdr051") // [ブックマークリストボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr059, "c5r008") // [メニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr060, "c5r045") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.ccr061, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 定形文ボタンの長押しについて教えて
                  "c9r067", R.string.car067, R.drawable.screenshot8_main_fixedphrase_long_click
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr068, "cdr068") // [定形文リストボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr072, "c5r066") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.ccr073, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 定形文ファイルリストのボタンについて教えて
                  "c9r075", R.string.car075, R.drawable.screenshot_main_fixedphrase_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.ccr076, "cdr076") // [定形文ファイルリストメニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr080, "c5r008") // [メニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.ccr081, "c5r066") // [各コントロールについて教えて]
                    , new ScenarioSelecter(R.string.ccr082, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // クイックメニューボタンについて教えて
                  "cdr010", R.string.cer010, R.drawable.screenshot_select_quick_application_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c10r011, "c9r009") // [クイックボタンについて教えて]
                    , new ScenarioSelecter(R.string.c10r012, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // アプリケーションリストメニューボタンについて教えて
                  "cdr030", R.string.cer030, R.drawable.screenshot_select_application
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c10r031, "c11r031") // [アプリケーションリストQuickメニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.c10r035, "c9r029") // [アプリケーションリストのボタンについて教えて]
                    , new ScenarioSelecter(R.string.c10r036, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // ブックマークリストボタンについて教えて
                  "cdr051", R.string.cer051, R.drawable.screenshot_select_bookmark
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c10r052, "c11r052") // [ブックマークリストQuickメニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.c10r056, "c9r050") // [ブックマークリストのボタンについて教えて]
                    , new ScenarioSelecter(R.string.c10r057, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 定形文リストボタンについて教えて
                  "cdr068", R.string.cer068, R.drawable.screenshot_main_fixedphrase_edit
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c10r069, "c9r067") // [定形文ボタンの長押しについて教えて]
                    , new ScenarioSelecter(R.string.c10r070, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // 定形文ファイルリストメニューボタンについて教えて
                  "cdr076", R.string.cer076, R.drawable.screenshot_main_fixedphrase_menu_file
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c10r077, "c9r075") // [定形文ファイルリストのボタンについて教えて]
                    , new ScenarioSelecter(R.string.c10r078, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // アプリケーションリストQuickメニューボタンについて教えて
                  "c11r031", R.string.c12r031, R.drawable.screenshot_select_application_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c14r032, "cdr030") // [アプリケーションリストメニューボタンについて教えて]
                    , new ScenarioSelecter(R.string.c14r033, "c1r089") // [このアプリから抜けたい]
                )
        )
      , new ScenarioData( // ブックマークリストQuickメニューボタンについて教えて
                  "c11r052", R.string.c12r052, R.drawable.screenshot_select_bookmark_menu
                , ScenarioUtil.DIM(
                      new ScenarioSelecter(R.string.c14r053, "cdr051") // [ブックマークリストボタンについて教えて]
                    , new ScenarioSelecter(R.string.c14r054, "c1r089") // [このアプリから抜けたい]
                )
        )
    };
}
