/*
 * Shows an interactive help screen that a ScenarioPlayer runs over the HelpScenarioDB table,
 * alongside a banner ad and a full-screen ad. onCreate builds the ad controllers, a
 * RunnableHandler and the player; each click scrolls back to the top and advances the scenario.
 * When the player reports the end, either at start or after a click, a RunnableFinish is queued on
 * the handler to close the activity; otherwise the full-screen ad's show is called. The lifecycle
 * methods resume, pause, stop and destroy the ad controllers, and onDestroy also resets the
 * handler.
 */
package org.melvolia.bbs.notificationone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.RunnableHandler;
import org.melvolia.bbs.util.ScreenUtil;
import org.melvolia.bbs.util.ad.ADCtrl;
import org.melvolia.bbs.util.ad.ADInterstitialCtrl;
import org.melvolia.bbs.util.scenario.ScenarioPlayer;

public class HelpActivity extends Activity implements View.OnClickListener {

    private static final String __TAG__ = HelpActivity.class.getSimpleName();

    /** 広告出力. */
    private ADCtrl mADC = null;

    /** 広告出力(全画面). */
    private ADInterstitialCtrl mADIC = null;

    /** ランナブルハンドラ. */
    private RunnableHandler mRunHdl = null;

    /** 全画面広告の表示間隔. */
    private static final int ADID_INTERSTITIAL_SPAN_TIMES = 3;

    /** シナリオプレイヤ. */
    private ScenarioPlayer mScenarioPlayper = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // タイトルバーに左アイコンを表示する準備をする.
        ScreenUtil.setTitleLeftIcon(this);

        setContentView(R.layout.activity_help);

        // タイトルバーに左アイコンを設定する.
        ScreenUtil.setTitleLeftIconDrawable(this, R.drawable.ic_launcher);

        // 広告出力の準備.
        LinearLayout llvAd = (LinearLayout) findViewById(R.id.llv_help_ad);
        mADC = new ADCtrl(this, llvAd, Const.ADID);
        mADIC = new ADInterstitialCtrl(this, Const.ADID_INTERSTITIAL);
        // The full-screen controller gets ADID_INTERSTITIAL_SPAN_TIMES (3) once here, before any
        // show call from onClick.
        mADIC.setSpanTimes(ADID_INTERSTITIAL_SPAN_TIMES);

        // ランナブルハンドラの開始.
        mRunHdl = new RunnableHandler(__TAG__);

        // シナリオ開始.
        mScenarioPlayper = new ScenarioPlayer(this, R.id.llv_help_main, HelpScenarioDB.data, false);
        // A true result means the scenario ended right at start, so the activity is closed through
        // the handler without waiting for a click.
        if ( mScenarioPlayper.startScenario() ) {
            Logger.d(__TAG__, "startScenario()->finish");
            mRunHdl.addWithTrigger(new RunnableFinish());
        }
    }

    @Override
    public void onDestroy() {
        // Each field is released and set to null so the null checks in onResume, onPause and
        // onStop skip it afterwards.
        if ( mRunHdl != null ) { mRunHdl.reset(); mRunHdl = null; }
        if ( mADIC != null ) { mADIC.destroy(); mADIC = null; }
        if ( mADC != null ) { mADC.destroy(); mADC = null; }
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume () {
        super.onResume();
        if ( mADC != null ) { mADC.resume(); }
    }

    @Override
    protected void onPause() {
        if ( mADC != null ) { mADC.pause(); }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if ( mADIC != null ) { mADIC.stop(); }
        super.onStop();
    }

    /**
     * クリック処理.
     * @param view 対象ビュー.
     */
    @Override
    public void onClick(View view) {
        // ScrollViewの最上部へ移動.
        ScrollView sv = (ScrollView) findViewById(R.id.sv_help_main);
        sv.fullScroll(View.FOCUS_UP);

        // シナリオの処理.
        if ( mScenarioPlayper.doScenario(view) ) {
            Logger.d(__TAG__, "doScenario()->finish");
            mRunHdl.addWithTrigger(new RunnableFinish());
        } else {
            mADIC.show();
        }
    }

    /**
     * 終了.
     */
    private class RunnableFinish implements Runnable {
        @Override
        public void run() {
            finish();
        }
    }
}
