package org.melvolia.bbs.notificationone;

public final class R {
    public static final class array {

        /**
         * 項目メニュー表示順
         */
        public static final int item_application_function=0x7f0c0000;
        /**
         * 項目メニュー表示順
         */
        public static final int item_bookmark_function=0x7f0c0001;
        /**
         * 項目メニュー表示順
         */
        public static final int item_fixedphrase_function=0x7f0c0002;
        /**
         * 起動モード表示用のエントリ
         */
        public static final int ent_startup_mode=0x7f0c0003;
        /**
         * 起動時モード表示用の値
         */
        public static final int val_startup_mode=0x7f0c0004;
        public static final int ent_bookmark_sort=0x7f0c0005;
        public static final int val_bookmark_sort=0x7f0c0006;
    }
    public static final class attr {

        /**
         * The size of ad to load. Must be the name of one of the {@link AdSize}
         * constant fields, such as "SMART_BANNER" or "MEDIUM_RECTANGLE".
         */
        public static final int adSize=0x7f010000;
        /**
         * A comma-separated list of additional ad sizes to support.
         */
        public static final int adSizes=0x7f010001;
        /**
         * An optional parameter for specifying a custom ad ID.
         */
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010003;
        public static final int colorScheme=0x7f010004;
        public static final int scopeUris=0x7f010005;
        public static final int imageAspectRatioAdjust=0x7f010006;
        public static final int imageAspectRatio=0x7f010007;
        public static final int circleCrop=0x7f010008;
        public static final int mapType=0x7f010009;
        public static final int cameraBearing=0x7f01000a;
        public static final int cameraTargetLat=0x7f01000b;
        public static final int cameraTargetLng=0x7f01000c;
        public static final int cameraTilt=0x7f01000d;
        public static final int cameraZoom=0x7f01000e;
        public static final int liteMode=0x7f01000f;
        public static final int uiCompass=0x7f010010;
        public static final int uiRotateGestures=0x7f010011;
        public static final int uiScrollGestures=0x7f010012;
        public static final int uiTiltGestures=0x7f010013;
        public static final int uiZoomControls=0x7f010014;
        public static final int uiZoomGestures=0x7f010015;
        public static final int useViewLifecycle=0x7f010016;
        public static final int zOrderOnTop=0x7f010017;
        public static final int uiMapToolbar=0x7f010018;
        public static final int ambientEnabled=0x7f010019;
        public static final int appTheme=0x7f01001a;
        public static final int environment=0x7f01001b;
        public static final int fragmentStyle=0x7f01001c;
        public static final int fragmentMode=0x7f01001d;
        public static final int buyButtonHeight=0x7f01001e;
        public static final int buyButtonWidth=0x7f01001f;
        public static final int buyButtonText=0x7f010020;
        public static final int buyButtonAppearance=0x7f010021;
        public static final int maskedWalletDetailsTextAppearance=0x7f010022;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f010023;
        public static final int maskedWalletDetailsBackground=0x7f010024;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f010025;
        public static final int maskedWalletDetailsButtonBackground=0x7f010026;
        public static final int maskedWalletDetailsLogoTextColor=0x7f010027;
        public static final int maskedWalletDetailsLogoImageType=0x7f010028;
        public static final int windowTransitionStyle=0x7f010029;
    }
    public static final class bool {

        /**
         * 設定、通知を出すパラメタ初期値
         */
        public static final int val_set_notification_default=0x7f0d0000;
        /**
         * 設定、自動起動パラメタ初期値
         */
        public static final int val_auto_start_default=0x7f0d0001;
        /**
         * 設定、実行後終了パラメタ初期値
         */
        public static final int val_finish_at_execute_item_default=0x7f0d0002;
        /**
         * 設定、画面をつけたままパラメタ初期値
         */
        public static final int val_keep_screen_on_default=0x7f0d0003;
        /**
         * 設定、起動時のモードパラメタ初期値
         */
        public static final int val_startup_last_mode_default=0x7f0d0004;
        /**
         * パッケージ名非表示用の値
         */
        public static final int val_application_hide_package_name_default=0x7f0d0005;
        /**
         * ブックマークＵＲＬ非表示用の値
         */
        public static final int val_bookmark_hide_url_default=0x7f0d0006;
    }
    public static final class color {

        public static final int common_plus_signin_btn_text_dark_default=0x7f080000;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f080001;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f080002;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f080003;
        public static final int common_plus_signin_btn_text_light_default=0x7f080004;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f080005;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f080006;
        public static final int common_plus_signin_btn_text_light_focused=0x7f080007;
        public static final int common_action_bar_splitter=0x7f080008;
        public static final int common_google_signin_btn_text_dark_default=0x7f080009;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f08000a;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f08000b;
        public static final int common_google_signin_btn_text_dark_focused=0x7f08000c;
        public static final int common_google_signin_btn_text_light_default=0x7f08000d;
        public static final int common_google_signin_btn_text_light_pressed=0x7f08000e;
        public static final int common_google_signin_btn_text_light_disabled=0x7f08000f;
        public static final int common_google_signin_btn_text_light_focused=0x7f080010;
        public static final int place_autocomplete_search_text=0x7f080011;
        public static final int place_autocomplete_search_hint=0x7f080012;
        public static final int place_autocomplete_prediction_primary_text=0x7f080013;
        public static final int place_autocomplete_prediction_primary_text_highlight=0x7f080014;
        public static final int place_autocomplete_prediction_secondary_text=0x7f080015;
        public static final int place_autocomplete_separator=0x7f080016;
        public static final int wallet_bright_foreground_holo_dark=0x7f080017;
        public static final int wallet_dim_foreground_holo_dark=0x7f080018;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f080019;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f08001a;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f08001b;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f08001c;
        public static final int wallet_bright_foreground_holo_light=0x7f08001d;
        public static final int wallet_hint_foreground_holo_light=0x7f08001e;
        public static final int wallet_hint_foreground_holo_dark=0x7f08001f;
        public static final int wallet_highlighted_text_holo_light=0x7f080020;
        public static final int wallet_highlighted_text_holo_dark=0x7f080021;
        public static final int wallet_holo_blue_light=0x7f080022;
        public static final int wallet_link_text_light=0x7f080023;
        public static final int app_info_title_frame=0x7f080024;
        public static final int app_info_title_frame_copyright=0x7f080025;
        public static final int app_info_title_background=0x7f080026;
        public static final int app_info_line=0x7f080027;
        public static final int line=0x7f080028;
        public static final int explain_bg=0x7f080029;
        public static final int common_google_signin_btn_text_dark=0x7f08002a;
        public static final int common_google_signin_btn_text_light=0x7f08002b;
        public static final int common_plus_signin_btn_text_dark=0x7f08002c;
        public static final int common_plus_signin_btn_text_light=0x7f08002d;
        public static final int wallet_primary_text_holo_light=0x7f08002e;
        public static final int wallet_secondary_text_holo_dark=0x7f08002f;
    }
    public static final class dimen {

        public static final int place_autocomplete_button_padding=0x7f0a0000;
        public static final int place_autocomplete_progress_size=0x7f0a0001;
        public static final int place_autocomplete_progress_horizontal_margin=0x7f0a0002;
        public static final int place_autocomplete_prediction_height=0x7f0a0003;
        public static final int place_autocomplete_prediction_horizontal_margin=0x7f0a0004;
        public static final int place_autocomplete_prediction_primary_text=0x7f0a0005;
        public static final int place_autocomplete_prediction_secondary_text=0x7f0a0006;
        public static final int place_autocomplete_separator_start=0x7f0a0007;
        public static final int place_autocomplete_powered_by_google_height=0x7f0a0008;
        public static final int place_autocomplete_powered_by_google_start=0x7f0a0009;
        public static final int app_info_frame_width=0x7f0a000a;
        public static final int app_info_frame_radius=0x7f0a000b;
        public static final int app_info_frame_padding=0x7f0a000c;
        public static final int app_info_title_margin=0x7f0a000d;
        public static final int app_info_icon_margin=0x7f0a000e;
        public static final int app_info_line_width=0x7f0a000f;
        public static final int app_info_line_margin=0x7f0a0010;
    }
    public static final class drawable {

        /**
         * -- アプリケーション情報用フレーム・アプリケーション情報用ボタンの背景定義 --
         */
        public static final int app_info_frame=0x7f020000;

        /**
         * -- アプリケーション情報用フレーム・アプリケーション情報用ボタンの背景定義 --
         */
        public static final int app_info_frame_copyright=0x7f020001;

        /**
         * アプリケーション情報用ダミーアイコン
         */
        public static final int app_info_ic_launcher_dummy=0x7f020002;

        /**
         * アプリケーションのアイコン
         */
        public static final int application=0x7f020003;

        /**
         * ブックマークのアイコン
         */
        public static final int bookmark=0x7f020004;
        public static final int cast_ic_notification_0=0x7f020005;
        public static final int cast_ic_notification_1=0x7f020006;
        public static final int cast_ic_notification_2=0x7f020007;
        public static final int cast_ic_notification_connecting=0x7f020008;
        public static final int cast_ic_notification_on=0x7f020009;
        public static final int common_full_open_on_phone=0x7f02000a;
        public static final int common_google_signin_btn_icon_dark=0x7f02000b;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02000c;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02000d;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f02000f;
        public static final int common_google_signin_btn_icon_light=0x7f020010;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020011;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020012;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020013;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f020014;
        public static final int common_google_signin_btn_text_dark=0x7f020015;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020016;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020017;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020018;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020019;
        public static final int common_google_signin_btn_text_light=0x7f02001a;
        public static final int common_google_signin_btn_text_light_disabled=0x7f02001b;
        public static final int common_google_signin_btn_text_light_focused=0x7f02001c;
        public static final int common_google_signin_btn_text_light_normal=0x7f02001d;
        public static final int common_google_signin_btn_text_light_pressed=0x7f02001e;
        public static final int common_ic_googleplayservices=0x7f02001f;
        public static final int common_plus_signin_btn_icon_dark=0x7f020020;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f020021;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f020022;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f020023;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f020024;
        public static final int common_plus_signin_btn_icon_light=0x7f020025;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f020026;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f020027;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020028;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020029;
        public static final int common_plus_signin_btn_text_dark=0x7f02002a;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f02002b;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f02002c;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f02002d;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f02002e;
        public static final int common_plus_signin_btn_text_light=0x7f02002f;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f020030;
        public static final int common_plus_signin_btn_text_light_focused=0x7f020031;
        public static final int common_plus_signin_btn_text_light_normal=0x7f020032;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f020033;

        /**
         * 定型文のアイコン
         */
        public static final int fixed_phrase=0x7f020034;

        /**
         * ランチャー用アイコン
         */
        public static final int ic_launcher=0x7f020035;
        public static final int ic_plusone_medium_off_client=0x7f020036;
        public static final int ic_plusone_small_off_client=0x7f020037;
        public static final int ic_plusone_standard_off_client=0x7f020038;
        public static final int ic_plusone_tall_off_client=0x7f020039;

        /**
         * 通知領域用アイコン
         */
        public static final int notification=0x7f02003a;
        public static final int places_ic_clear=0x7f02003b;
        public static final int places_ic_search=0x7f02003c;
        public static final int powered_by_google_dark=0x7f02003d;
        public static final int powered_by_google_light=0x7f02003e;

        /**
         * 説明用スクリーンショット
         */
        public static final int screenshot3_main_application=0x7f02003f;
        public static final int screenshot4_main_bookmark=0x7f020040;
        public static final int screenshot5_main_fixedphrase=0x7f020041;
        public static final int screenshot6_main_application_long_click=0x7f020042;
        public static final int screenshot7_main_bookmark_long_click=0x7f020043;
        public static final int screenshot8_main_fixedphrase_long_click=0x7f020044;
        public static final int screenshot_main_application_menu=0x7f020045;
        public static final int screenshot_main_bookmark_menu=0x7f020046;
        public static final int screenshot_main_bookmark_url=0x7f020047;
        public static final int screenshot_main_common=0x7f020048;
        public static final int screenshot_main_common_menu=0x7f020049;
        public static final int screenshot_main_fixedphrase_edit=0x7f02004a;
        public static final int screenshot_main_fixedphrase_menu=0x7f02004b;
        public static final int screenshot_main_fixedphrase_menu_file=0x7f02004c;
        public static final int screenshot_main_fixedphrase_new_line=0x7f02004d;
        public static final int screenshot_select_application=0x7f02004e;
        public static final int screenshot_select_application_menu=0x7f02004f;
        public static final int screenshot_select_bookmark=0x7f020050;
        public static final int screenshot_select_bookmark_menu=0x7f020051;
        public static final int screenshot_select_quick_application=0x7f020052;
        public static final int screenshot_select_quick_application_menu=0x7f020053;
        public static final int screenshot_setting=0x7f020054;
    }
    public static final class id {

        public static final int cast_notification_id=0x7f090000;
        public static final int icon_only=0x7f090001;
        public static final int standard=0x7f090002;
        public static final int wide=0x7f090003;
        public static final int auto=0x7f090004;
        public static final int dark=0x7f090005;
        public static final int light=0x7f090006;
        public static final int adjust_height=0x7f090007;
        public static final int adjust_width=0x7f090008;
        public static final int none=0x7f090009;
        public static final int hybrid=0x7f09000a;
        public static final int normal=0x7f09000b;
        public static final int satellite=0x7f09000c;
        public static final int terrain=0x7f09000d;
        public static final int holo_dark=0x7f09000e;
        public static final int holo_light=0x7f09000f;
        public static final int production=0x7f090010;
        public static final int sandbox=0x7f090011;
        public static final int strict_sandbox=0x7f090012;
        public static final int test=0x7f090013;
        public static final int buyButton=0x7f090014;
        public static final int selectionDetails=0x7f090015;
        public static final int match_parent=0x7f090016;
        public static final int wrap_content=0x7f090017;
        public static final int book_now=0x7f090018;
        public static final int buy_now=0x7f090019;
        public static final int buy_with=0x7f09001a;
        public static final int buy_with_google=0x7f09001b;
        public static final int donate_with=0x7f09001c;
        public static final int donate_with_google=0x7f09001d;
        public static final int logo_only=0x7f09001e;
        public static final int android_pay_dark=0x7f09001f;
        public static final int android_pay_light=0x7f090020;
        public static final int android_pay_light_with_border=0x7f090021;
        public static final int classic=0x7f090022;
        public static final int google_wallet_classic=0x7f090023;
        public static final int google_wallet_grayscale=0x7f090024;
        public static final int google_wallet_monochrome=0x7f090025;
        public static final int grayscale=0x7f090026;
        public static final int monochrome=0x7f090027;
        public static final int android_pay=0x7f090028;
        public static final int slide=0x7f090029;

        /**
         * アプリケーション情報画面の広告
         */
        public static final int llv_app_info_ad=0x7f09002a;

        /**
         * アプリケーション情報画面
         */
        public static final int llh_app_info_main=0x7f09002b;
        public static final int iv_app_info_icon=0x7f09002c;

        /**
         * アプリケーション情報画面のアプリ名とバージョン
         */
        public static final int llv_app_info_name_version=0x7f09002d;
        public static final int tv_app_info_name=0x7f09002e;
        public static final int llh_app_info_version=0x7f09002f;
        public static final int tv_app_info_version_title=0x7f090030;
        public static final int tv_app_info_version_name=0x7f090031;
        public static final int llv_app_info_copyright=0x7f090032;
        public static final int llv_app_info_copyright_frame=0x7f090033;
        public static final int tv_app_info_copyright=0x7f090034;
        public static final int llv_app_info_note=0x7f090035;
        public static final int llv_app_info_note_text=0x7f090036;
        public static final int tv_app_info_note=0x7f090037;
        public static final int llv_app_info_button=0x7f090038;
        public static final int bt_app_info_market=0x7f090039;

        /**
         * アプリケーション情報画面の閉じるボタン
         */
        public static final int bt_app_info_close=0x7f09003a;

        /**
         * ヘルプ画面の広告
         */
        public static final int llv_help_ad=0x7f09003b;
        public static final int sv_help_main=0x7f09003c;
        public static final int llv_help_main=0x7f09003d;
        public static final int llv_main_ad=0x7f09003e;
        public static final int llh_main_button=0x7f09003f;
        public static final int ibt_quick_application=0x7f090040;
        public static final int bt_switch_application=0x7f090041;
        public static final int bt_switch_bookmark=0x7f090042;
        public static final int bt_switch_fixedphrase=0x7f090043;
        public static final int vp_main=0x7f090044;

        /**
         * 選択リスト画面の広告
         */
        public static final int llv_select_ad=0x7f090045;

        /**
         * 選択リスト画面のボタンエリア
         */
        public static final int llh_select_button=0x7f090046;

        /**
         * 選択リスト画面の保存ボタン
         */
        public static final int bt_select_save=0x7f090047;
        public static final int bt_select_cancel=0x7f090048;

        /**
         * 選択リスト画面のメインエリア
         */
        public static final int llv_select_main=0x7f090049;
        public static final int lv_select_list=0x7f09004a;
        public static final int et_phrase=0x7f09004b;
        public static final int iv_exe_list_icon=0x7f09004c;
        public static final int llv_exe_list_name=0x7f09004d;
        public static final int tv_exe_list_name=0x7f09004e;
        public static final int tv_exe_list_detail=0x7f09004f;
        public static final int tv_phrase=0x7f090050;
        public static final int v_line=0x7f090051;
        public static final int cb_sel_list_selected=0x7f090052;
        public static final int iv_sel_list_icon=0x7f090053;
        public static final int llv_sel_list_name=0x7f090054;
        public static final int tv_sel_list_name=0x7f090055;
        public static final int tv_sel_list_detail=0x7f090056;
        public static final int place_autocomplete_search_button=0x7f090057;
        public static final int place_autocomplete_search_input=0x7f090058;
        public static final int place_autocomplete_clear_button=0x7f090059;
        public static final int place_autocomplete_separator=0x7f09005a;
        public static final int place_autocomplete_powered_by_google=0x7f09005b;
        public static final int place_autocomplete_progress=0x7f09005c;
        public static final int place_autocomplete_prediction_primary_text=0x7f09005d;
        public static final int place_autocomplete_prediction_secondary_text=0x7f09005e;
        public static final int sp_target_file=0x7f09005f;

        /**
         * メイン画面のリスト部分
         */
        public static final int lv_main_list=0x7f090060;
        public static final int bt_select_new=0x7f090061;
        public static final int tv_explain=0x7f090062;
        public static final int menu_file_select_all=0x7f090063;
        public static final int menu_file_select_clear=0x7f090064;
        public static final int menu_file_select_do=0x7f090065;
        public static final int menu_file_select_cancel=0x7f090066;
        public static final int menu_application_select=0x7f090067;
        public static final int menu_bookmark_select=0x7f090068;
        public static final int menu_fixedphrase_add_item=0x7f090069;
        public static final int menu_fixedphrase_file=0x7f09006a;
        public static final int menu_fixedphrase_add_file=0x7f09006b;
        public static final int menu_fixedphrase_delete_files=0x7f09006c;
        public static final int menu_fixedphrase_restore_assets_files=0x7f09006d;
        public static final int menu_fixedphrase_copy_unit_app_files=0x7f09006e;
        public static final int menu_quick_application_select=0x7f09006f;
        public static final int menu_setting=0x7f090070;
        public static final int menu_help=0x7f090071;
        public static final int menu_app_info=0x7f090072;
        public static final int menu_finish=0x7f090073;
        public static final int menu_select_revert=0x7f090074;
        public static final int menu_select_clear=0x7f090075;
        public static final int menu_select_save=0x7f090076;
        public static final int menu_select_cancel=0x7f090077;
    }
    public static final class integer {

        /**
         * Play Services version
         */
        public static final int google_play_services_version=0x7f0b0000;
    }
    public static final class layout {

        /**
         * -- アプリケーション情報 --
         */
        public static final int activity_app_info=0x7f030000;

        /**
         * ヘルプ画面
         */
        public static final int activity_help=0x7f030001;

        /**
         * メイン画面
         */
        public static final int activity_main=0x7f030002;

        /**
         * 選択画面
         */
        public static final int activity_select=0x7f030003;

        /**
         * -- テキスト編集画面 --
         */
        public static final int dialog_phrase_edit=0x7f030004;

        /**
         * -- メイン項目リスト --
         */
        public static final int parts_main_list=0x7f030005;

        /**
         * -- 定型文項目 --
         */
        public static final int parts_phrase=0x7f030006;

        /**
         * -- 選択リスト共通項目 --
         */
        public static final int parts_select_list=0x7f030007;
        public static final int place_autocomplete_fragment=0x7f030008;
        public static final int place_autocomplete_item_powered_by_google=0x7f030009;
        public static final int place_autocomplete_item_prediction=0x7f03000a;
        public static final int place_autocomplete_progress=0x7f03000b;
        public static final int view_page_main=0x7f03000c;
    }
    public static final class menu {

        /**
         * 定型文のメニュー
         */
        public static final int activity_fixedphrase_copy_unit_app_files=0x7f0e0000;

        /**
         * 定型文のメニュー
         */
        public static final int activity_fixedphrase_delete_files=0x7f0e0001;

        /**
         * 定型文のメニュー
         */
        public static final int activity_fixedphrase_restore_assets_files=0x7f0e0002;

        /**
         * 通常メニュー
         */
        public static final int activity_main=0x7f0e0003;

        /**
         * 選択画面のメニュー
         */
        public static final int activity_select=0x7f0e0004;
    }
    public static final class raw {

        public static final int gtm_analytics=0x7f050000;
    }
    public static final class string {

        public static final int store_picture_title=0x7f070000;
        public static final int store_picture_message=0x7f070001;
        public static final int accept=0x7f070002;
        public static final int decline=0x7f070003;
        public static final int create_calendar_title=0x7f070004;
        public static final int create_calendar_message=0x7f070005;
        public static final int auth_google_play_services_client_google_display_name=0x7f070006;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f070007;
        public static final int common_google_play_services_notification_ticker=0x7f070008;
        public static final int common_google_play_services_install_title=0x7f070009;
        public static final int common_google_play_services_install_text_phone=0x7f07000a;
        public static final int common_google_play_services_install_text_tablet=0x7f07000b;
        public static final int common_google_play_services_install_button=0x7f07000c;
        public static final int common_google_play_services_enable_title=0x7f07000d;
        public static final int common_google_play_services_enable_text=0x7f07000e;
        public static final int common_google_play_services_enable_button=0x7f07000f;
        public static final int common_google_play_services_update_title=0x7f070010;
        public static final int common_google_play_services_update_text=0x7f070011;
        public static final int common_google_play_services_wear_update_text=0x7f070012;
        public static final int common_google_play_services_updating_title=0x7f070013;
        public static final int common_google_play_services_updating_text=0x7f070014;
        public static final int common_google_play_services_network_error_title=0x7f070015;
        public static final int common_google_play_services_network_error_text=0x7f070016;
        public static final int common_google_play_services_invalid_account_title=0x7f070017;
        public static final int common_google_play_services_invalid_account_text=0x7f070018;
        public static final int common_google_play_services_unsupported_title=0x7f070019;
        public static final int common_google_play_services_unsupported_text=0x7f07001a;
        public static final int common_google_play_services_update_button=0x7f07001b;
        public static final int common_open_on_phone=0x7f07001c;
        public static final int common_google_play_services_api_unavailable_text=0x7f07001d;
        public static final int common_google_play_services_sign_in_failed_title=0x7f07001e;
        public static final int common_google_play_services_sign_in_failed_text=0x7f07001f;
        public static final int common_google_play_services_restricted_profile_title=0x7f070020;
        public static final int common_google_play_services_restricted_profile_text=0x7f070021;
        public static final int common_signin_button_text=0x7f070022;
        public static final int common_signin_button_text_long=0x7f070023;
        public static final int cast_notification_connecting_message=0x7f070024;
        public static final int cast_notification_connected_message=0x7f070025;
        public static final int cast_notification_disconnect=0x7f070026;
        public static final int common_google_play_services_unknown_issue=0x7f070027;
        public static final int place_autocomplete_search_hint=0x7f070028;
        public static final int place_autocomplete_clear_button=0x7f070029;
        public static final int wallet_buy_button_place_holder=0x7f07002a;

        /**
         * アプリケーション情報画面の閉じるボタン
         */
        public static final int app_info_button_close=0x7f07002b;
        public static final int app_info_button_market=0x7f07002c;
        public static final int app_info_label_copyright=0x7f07002d;
        public static final int app_info_label_dummy=0x7f07002e;
        public static final int app_info_label_version_title=0x7f07002f;
        public static final int key_set_notification=0x7f070030;
        public static final int key_auto_start=0x7f070031;
        public static final int key_finish_at_execute_item=0x7f070032;
        public static final int key_keep_screen_on=0x7f070033;
        public static final int key_startup_mode=0x7f070034;
        public static final int key_startup_last_mode=0x7f070035;
        public static final int key_manual_started=0x7f070036;
        public static final int key_last_mode=0x7f070037;
        public static final int key_application_hide_package_name=0x7f070038;
        public static final int key_application_last_position=0x7f070039;
        public static final int key_bookmark_sort=0x7f07003a;
        public static final int key_bookmark_hide_url=0x7f07003b;
        public static final int key_bookmark_last_position=0x7f07003c;
        public static final int key_fixedphrase_last_file_position=0x7f07003d;
        public static final int key_fixedphrase_last_item_position=0x7f07003e;
        public static final int key_fixedphrase_version=0x7f07003f;
        public static final int val_mode_application=0x7f070040;
        public static final int val_mode_bookmark=0x7f070041;
        public static final int val_mode_fixedphrase=0x7f070042;
        public static final int val_startup_mode_default=0x7f070043;
        public static final int val_bookmark_sort_none=0x7f070044;
        public static final int val_bookmark_sort_title=0x7f070045;
        public static final int val_bookmark_sort_url=0x7f070046;
        public static final int val_bookmark_sort_default=0x7f070047;
        public static final int app_name=0x7f070048;
        public static final int button_application=0x7f070049;
        public static final int button_bookmark=0x7f07004a;
        public static final int button_fixedphrase=0x7f07004b;
        public static final int button_select_save=0x7f07004c;
        public static final int button_select_cancel=0x7f07004d;
        public static final int button_application_select=0x7f07004e;
        public static final int button_bookmark_select=0x7f07004f;
        public static final int button_fixedphrase_new_item=0x7f070050;
        public static final int button_fixedphrase_delete_files=0x7f070051;
        public static final int button_fixedphrase_restore_assets_files=0x7f070052;
        public static final int button_fixedphrase_copy_unit_app_files=0x7f070053;
        public static final int label_explain_application=0x7f070054;
        public static final int label_explain_bookmark=0x7f070055;
        public static final int label_explain_fixedphrase=0x7f070056;
        public static final int menu_application_info=0x7f070057;
        public static final int menu_setting=0x7f070058;
        public static final int menu_help=0x7f070059;
        public static final int menu_finish=0x7f07005a;
        public static final int menu_select_clear=0x7f07005b;
        public static final int menu_select_revert=0x7f07005c;
        public static final int menu_select_save=0x7f07005d;
        public static final int menu_select_cancel=0x7f07005e;
        public static final int menu_application_select=0x7f07005f;
        public static final int menu_bookmark_select=0x7f070060;
        public static final int menu_fixedphrase_add_item=0x7f070061;
        public static final int menu_fixedphrase_file=0x7f070062;
        public static final int menu_fixedphrase_add_file=0x7f070063;
        public static final int menu_fixedphrase_delete_files=0x7f070064;
        public static final int menu_fixedphrase_restore_assets_files=0x7f070065;
        public static final int menu_fixedphrase_copy_unit_app_files=0x7f070066;
        public static final int menu_file_select_all=0x7f070067;
        public static final int menu_quick_application_select=0x7f070068;
        public static final int item_application_execute=0x7f070069;
        public static final int item_application_detail=0x7f07006a;
        public static final int item_application_google_play=0x7f07006b;
        public static final int item_bookmark_browse=0x7f07006c;
        public static final int item_bookmark_display_url=0x7f07006d;

        /**
         * 定型文モードのメインリスト項目
         */
        public static final int item_fixedphrase_copy=0x7f07006e;

        /**
         * 定型文モードのメインリスト項目
         */
        public static final int item_fixedphrase_copy_no_finish=0x7f07006f;

        /**
         * 定型文モードのメインリスト項目
         */
        public static final int item_fixedphrase_edit=0x7f070070;

        /**
         * 定型文モードのメインリスト項目
         */
        public static final int item_fixedphrase_delete=0x7f070071;

        /**
         * 定型文モードのメインリスト項目
         */
        public static final int item_fixedphrase_share=0x7f070072;
        public static final int text_notification_pre=0x7f070073;
        public static final int text_notification_post=0x7f070074;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_ok=0x7f070075;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_cancel=0x7f070076;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_finish=0x7f070077;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_close=0x7f070078;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_copy=0x7f070079;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_copy_no_update=0x7f07007a;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_update=0x7f07007b;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_delete=0x7f07007c;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_add=0x7f07007d;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_restore=0x7f07007e;

        /**
         * ボタンのラベル
         */
        public static final int dialog_button_reflect=0x7f07007f;

        /**
         * ダイアログのタイトル、エラー
         */
        public static final int dialog_title_error=0x7f070080;

        /**
         * ダイアログのタイトル、エラー
         */
        public static final int dialog_title_fatal_error=0x7f070081;

        /**
         * ダイアログのタイトル、定型文項目追加
         */
        public static final int dialog_title_fixedphrase_add_item=0x7f070082;

        /**
         * ダイアログのタイトル、定型文項目編集
         */
        public static final int dialog_title_fixedphrase_edit_item=0x7f070083;

        /**
         * ダイアログのタイトル、定型文項目削除
         */
        public static final int dialog_title_fixedphrase_delete_item=0x7f070084;

        /**
         * ダイアログのタイトル、定型文ファイル追加
         */
        public static final int dialog_title_fixedphrase_add_file=0x7f070085;

        /**
         * ダイアログのタイトル、定型文ファイル削除
         */
        public static final int dialog_title_fixedphrase_delete_files=0x7f070086;
        public static final int dialog_title_fixedphrase_restore_assets_files=0x7f070087;
        public static final int dialog_title_fixedphrase_copy_unit_app_files=0x7f070088;
        public static final int dialog_message_finish=0x7f070089;
        public static final int dialog_message_application_save=0x7f07008a;
        public static final int dialog_message_application_cancel=0x7f07008b;
        public static final int dialog_message_bookmark_save=0x7f07008c;
        public static final int dialog_message_bookmark_cancel=0x7f07008d;

        /**
         * ダイアログで定型文ディレクトリの作成に失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_create_dir_failed_pre=0x7f07008e;

        /**
         * ダイアログで定型文ディレクトリの作成に失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_create_dir_failed_post=0x7f07008f;

        /**
         * ダイアログで定型文ディレクトリの新規ファイル作成に失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_create_file_failed_pre=0x7f070090;

        /**
         * ダイアログで定型文ディレクトリの新規ファイル作成に失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_create_file_failed_post=0x7f070091;

        /**
         * ダイアログで定型文ファイルの読み込みに失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_read_file_failed_pre=0x7f070092;

        /**
         * ダイアログで定型文ファイルの読み込みに失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_read_file_failed_post=0x7f070093;

        /**
         * ダイアログで定型文項目の保存に失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_save_file_failed_pre=0x7f070094;

        /**
         * ダイアログで定型文項目の保存に失敗した場合のメッセージ
         */
        public static final int dialog_message_fixedphrase_save_file_failed_post=0x7f070095;

        /**
         * ダイアログで定型文項目の削除を確認するメッセージ
         */
        public static final int dialog_message_fixedphrase_confirm_delete_item_pre=0x7f070096;

        /**
         * ダイアログで定型文項目の削除を確認するメッセージ
         */
        public static final int dialog_message_fixedphrase_confirm_delete_item_post=0x7f070097;
        public static final int dialog_message_fixedphrase_confirm_update_assets_files=0x7f070098;
        public static final int dialog_message_fixedphrase_display_failed=0x7f070099;
        public static final int dialog_message_fixedphrase_confirm_delete_files=0x7f07009a;
        public static final int dialog_message_fixedphrase_confirm_delete_files_cancel=0x7f07009b;
        public static final int dialog_message_fixedphrase_confirm_restore_assets_files=0x7f07009c;
        public static final int dialog_message_fixedphrase_confirm_restore_assets_files_cancel=0x7f07009d;
        public static final int dialog_message_fixedphrase_confirm_copy_unit_app_files=0x7f07009e;
        public static final int dialog_message_fixedphrase_confirm_copy_unit_app_files_cancel=0x7f07009f;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_application_read_list=0x7f0700a0;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_application_read_select_list=0x7f0700a1;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_application_re_read_select_list=0x7f0700a2;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_application_reflect_select_list=0x7f0700a3;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_bookmark_read_list=0x7f0700a4;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_bookmark_read_select_list=0x7f0700a5;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_bookmark_re_read_select_list=0x7f0700a6;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_bookmark_reflect_select_list=0x7f0700a7;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_initialize=0x7f0700a8;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_create_file_pre=0x7f0700a9;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_create_file_post=0x7f0700aa;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_read_file_pre=0x7f0700ab;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_read_file_post=0x7f0700ac;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_save_file_pre=0x7f0700ad;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_save_file_post=0x7f0700ae;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_read_files_list=0x7f0700af;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_read_assets_files_list=0x7f0700b0;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_read_unit_app_files_list=0x7f0700b1;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_delete_files=0x7f0700b2;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_restore_assets_files=0x7f0700b3;

        /**
         * プログレスで作業内容を表示するメッセージ
         */
        public static final int progress_message_fixedphrase_copy_unit_app_files=0x7f0700b4;

        /**
         * トーストで表示するメッセージ、通知領域更新
         */
        public static final int toast_message_set_notification_pre=0x7f0700b5;

        /**
         * トーストで表示するメッセージ、通知領域更新
         */
        public static final int toast_message_set_notification_post=0x7f0700b6;

        /**
         * トーストで表示するメッセージ、自動起動オフ
         */
        public static final int toast_message_auto_start_off=0x7f0700b7;
        public static final int toast_message_auto_start_never_manual_started=0x7f0700b8;
        public static final int toast_message_application_package_changed=0x7f0700b9;
        public static final int toast_message_application_file_write_ok=0x7f0700ba;
        public static final int toast_message_application_file_write_error=0x7f0700bb;
        public static final int toast_message_application_file_write_cancel=0x7f0700bc;

        /**
         * トーストで表示するメッセージ、ブックマークＵＲＬコピー
         */
        public static final int toast_message_bookmark_copy_url=0x7f0700bd;

        /**
         * トーストで表示するメッセージ、ブックマーク一覧ファイルの書き込みが成功
         */
        public static final int toast_message_bookmark_file_write_ok=0x7f0700be;

        /**
         * トーストで表示するメッセージ、ブックマーク一覧ファイルの書き込みが失敗
         */
        public static final int toast_message_bookmark_file_write_error=0x7f0700bf;

        /**
         * トーストで表示するメッセージ、ブックマーク一覧ファイルの書き込みがキャンセル
         */
        public static final int toast_message_bookmark_file_write_cancel=0x7f0700c0;

        /**
         * トーストで表示するメッセージ、定型文コピー項目
         */
        public static final int toast_message_fixedphrase_copy_item_pre=0x7f0700c1;

        /**
         * トーストで表示するメッセージ、定型文コピー項目
         */
        public static final int toast_message_fixedphrase_copy_item_post=0x7f0700c2;

        /**
         * トーストで表示するメッセージ、定型文項目保存
         */
        public static final int toast_message_fixedphrase_save_file_complete_pre=0x7f0700c3;

        /**
         * トーストで表示するメッセージ、定型文項目保存
         */
        public static final int toast_message_fixedphrase_save_file_complete_post=0x7f0700c4;

        /**
         * トーストで表示するメッセージ、定型文ファイル削除成功
         */
        public static final int toast_message_fixedphrase_delete_files_ok=0x7f0700c5;
        public static final int toast_message_fixedphrase_delete_files_ng=0x7f0700c6;
        public static final int toast_message_fixedphrase_delete_files_no=0x7f0700c7;

        /**
         * トーストで表示するメッセージ、定型文ファイル復帰成功
         */
        public static final int toast_message_fixedphrase_restore_assets_files_ok=0x7f0700c8;

        /**
         * トーストで表示するメッセージ、定型文ファイル復帰失敗
         */
        public static final int toast_message_fixedphrase_restore_assets_files_ng=0x7f0700c9;
        public static final int toast_message_fixedphrase_copy_unit_app_files_ok=0x7f0700ca;
        public static final int toast_message_fixedphrase_copy_unit_app_files_ng=0x7f0700cb;
        public static final int toast_message_fixedphrase_copy_unit_app_files_no=0x7f0700cc;
        public static final int prf_setting=0x7f0700cd;
        public static final int prf_auto_start=0x7f0700ce;
        public static final int prf_finish_at_execute_item=0x7f0700cf;
        public static final int sum_finish_at_execute_item=0x7f0700d0;
        public static final int prf_keep_screen_on=0x7f0700d1;
        public static final int prf_startup_mode=0x7f0700d2;
        public static final int ent_mode_application=0x7f0700d3;
        public static final int ent_mode_bookmark=0x7f0700d4;
        public static final int ent_mode_fixedphrase=0x7f0700d5;
        public static final int prf_startup_last_mode=0x7f0700d6;
        public static final int prf_application_setting=0x7f0700d7;
        public static final int prf_application_hide_package_name=0x7f0700d8;
        public static final int prf_bookmark_setting=0x7f0700d9;
        public static final int prf_bookmark_sort=0x7f0700da;
        public static final int ent_bookmark_sort_none=0x7f0700db;
        public static final int ent_bookmark_sort_title=0x7f0700dc;
        public static final int ent_bookmark_sort_url=0x7f0700dd;
        public static final int prf_bookmark_hide_url=0x7f0700de;
        public static final int c2r007=0x7f0700df;
        public static final int c4r008=0x7f0700e0;
        public static final int c6r008=0x7f0700e1;
        public static final int c8r009=0x7f0700e2;
        public static final int car009=0x7f0700e3;
        public static final int ccr010=0x7f0700e4;
        public static final int cer010=0x7f0700e5;
        public static final int c10r011=0x7f0700e6;
        public static final int c10r012=0x7f0700e7;
        public static final int ccr014=0x7f0700e8;
        public static final int ccr015=0x7f0700e9;
        public static final int c8r017=0x7f0700ea;
        public static final int car017=0x7f0700eb;
        public static final int ccr018=0x7f0700ec;
        public static final int ccr019=0x7f0700ed;
        public static final int c8r021=0x7f0700ee;
        public static final int c8r022=0x7f0700ef;
        public static final int c4r024=0x7f0700f0;
        public static final int c6r024=0x7f0700f1;
        public static final int c8r025=0x7f0700f2;
        public static final int car025=0x7f0700f3;
        public static final int ccr026=0x7f0700f4;
        public static final int ccr027=0x7f0700f5;
        public static final int c8r029=0x7f0700f6;
        public static final int car029=0x7f0700f7;
        public static final int ccr030=0x7f0700f8;
        public static final int cer030=0x7f0700f9;
        public static final int c10r031=0x7f0700fa;
        public static final int c12r031=0x7f0700fb;
        public static final int c14r032=0x7f0700fc;
        public static final int c14r033=0x7f0700fd;
        public static final int c10r035=0x7f0700fe;
        public static final int c10r036=0x7f0700ff;
        public static final int ccr038=0x7f070100;
        public static final int ccr039=0x7f070101;
        public static final int ccr040=0x7f070102;
        public static final int c8r042=0x7f070103;
        public static final int c8r043=0x7f070104;
        public static final int c4r045=0x7f070105;
        public static final int c6r045=0x7f070106;
        public static final int c8r046=0x7f070107;
        public static final int car046=0x7f070108;
        public static final int ccr047=0x7f070109;
        public static final int ccr048=0x7f07010a;
        public static final int c8r050=0x7f07010b;
        public static final int car050=0x7f07010c;
        public static final int ccr051=0x7f07010d;
        public static final int cer051=0x7f07010e;
        public static final int c10r052=0x7f07010f;
        public static final int c12r052=0x7f070110;
        public static final int c14r053=0x7f070111;
        public static final int c14r054=0x7f070112;
        public static final int c10r056=0x7f070113;
        public static final int c10r057=0x7f070114;
        public static final int ccr059=0x7f070115;
        public static final int ccr060=0x7f070116;
        public static final int ccr061=0x7f070117;
        public static final int c8r063=0x7f070118;
        public static final int c8r064=0x7f070119;
        public static final int c4r066=0x7f07011a;
        public static final int c6r066=0x7f07011b;
        public static final int c8r067=0x7f07011c;
        public static final int car067=0x7f07011d;
        public static final int ccr068=0x7f07011e;
        public static final int cer068=0x7f07011f;
        public static final int c10r069=0x7f070120;
        public static final int c10r070=0x7f070121;
        public static final int ccr072=0x7f070122;
        public static final int ccr073=0x7f070123;
        public static final int c8r075=0x7f070124;
        public static final int car075=0x7f070125;
        public static final int ccr076=0x7f070126;
        public static final int cer076=0x7f070127;
        public static final int c10r077=0x7f070128;
        public static final int c10r078=0x7f070129;
        public static final int ccr080=0x7f07012a;
        public static final int ccr081=0x7f07012b;
        public static final int ccr082=0x7f07012c;
        public static final int c8r084=0x7f07012d;
        public static final int c8r085=0x7f07012e;
        public static final int c4r087=0x7f07012f;
        public static final int c2r089=0x7f070130;
    }
    public static final class style {

        /**
         * Theme.IAPTheme
         */
        public static final int Theme_IAPTheme=0x7f060000;
        public static final int Theme_AppInvite_Preview_Base=0x7f060001;

        /**
         * Theme.AppInvite.Preview
         */
        public static final int Theme_AppInvite_Preview=0x7f060002;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f060003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f060004;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f060005;
        public static final int WalletFragmentDefaultStyle=0x7f060006;
    }
    public static final class styleable {

        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };

        /**
         * com.google.android.gms:adSize
         */
        public static final int AdsAttrs_adSize=0;

        /**
         * com.google.android.gms:adSizes
         */
        public static final int AdsAttrs_adSizes=1;

        /**
         * com.google.android.gms:adUnitId
         */
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] CustomWalletTheme={
            0x7f010029
        };
        public static final int CustomWalletTheme_windowTransitionStyle=0;
        public static final int[] LoadingImageView={
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] MapAttrs={
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
        };
        public static final int MapAttrs_ambientEnabled=16;
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_liteMode=6;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=7;
        public static final int MapAttrs_uiMapToolbar=15;
        public static final int MapAttrs_uiRotateGestures=8;
        public static final int MapAttrs_uiScrollGestures=9;
        public static final int MapAttrs_uiTiltGestures=10;
        public static final int MapAttrs_uiZoomControls=11;
        public static final int MapAttrs_uiZoomGestures=12;
        public static final int MapAttrs_useViewLifecycle=13;
        public static final int MapAttrs_zOrderOnTop=14;
        public static final int[] SignInButton={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int SignInButton_buttonSize=0;
        public static final int SignInButton_colorScheme=1;
        public static final int SignInButton_scopeUris=2;
        public static final int[] WalletFragmentOptions={
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
        };
        public static final int WalletFragmentOptions_appTheme=0;
        public static final int WalletFragmentOptions_environment=1;
        public static final int WalletFragmentOptions_fragmentMode=3;
        public static final int WalletFragmentOptions_fragmentStyle=2;
        public static final int[] WalletFragmentStyle={
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028
        };
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        public static final int WalletFragmentStyle_buyButtonText=2;
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
    }
    public static final class xml {

        /**
         * 設定リソース
         */
        public static final int preferences=0x7f040000;
    }
}
