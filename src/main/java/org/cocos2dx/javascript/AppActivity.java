/*
 * Hosts a Cocos2d-x game on Android and connects its JavaScript side to ad, analytics and
 * install-reporting services. onCreate stores the instance in the static app field, sets up the
 * SDKs and registers IronSource listeners whose callbacks send notices back into the game with
 * evalString on the GL thread. Static methods reach the instance through app, so they work only
 * after onCreate has run; they show or load ads, pass event names to both analytics loggers, open
 * store and web pages, and send error reports over one shared Volley queue. Two per-show flags are
 * cleared just before each show and set by the first matching callback.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.AppEventsLogger;
import com.gamescasual007.mergegunzombie.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Every static method below dereferences app, and the listener callbacks registered in onCreate
 * mostly reach fields through app rather than an outer this, so they act on the most recently
 * created instance.
 */
public class AppActivity extends Cocos2dxActivity{

    /**
     * Set on every onCreate, even when the activity is not the task root and returns early; until
     * the first onCreate it is null, and any static method here would throw NullPointerException.
     */
    private static AppActivity app = null;
    /**
     * Built on first use by getRequestQueue from the app instance, then kept for the life of the
     * process and shared by collectErr and reportInstall.
     */
    private static RequestQueue requestQueue = null;
    /**
     * Passed to IronSource.init together with the interstitial and rewarded video ad units.
     */
    private final String ironSrcAppkey = "YOUR_IRONSOURCE_APP_KEY";
    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Only read in dispatchKeyEvent, which logs the current time minus this value in whole
     * seconds; this class gives it no value other than 0.
     */
    private long startCountTime = 0;
    /**
     * Counts consecutive interstitial load failures; after each onInterstitialAdLoadFailed call it
     * holds a value from 0 to 19.
     */
    private int interstitialLoadCount = 0;
    /**
     * doPay returns false whenever this is false.
     */
    private boolean isBillingClientReady = false;
    public static final String SKU_ID = "gold_membership";//SKU的名称
    /**
     * Value returned by checkSubscribe; it is static, so every instance of the activity shares it.
     */
    private static boolean isSubscribed = false;//是否已经订阅~

    /**
     * Marker file in the app's private files directory. onCreate tests it with getFileStreamPath
     * and reportInstall writes it under getFilesDir, and both name the same directory. Only its
     * existence is checked, and it exists once an install report has succeeded.
     */
    private String installCheckFile = "installed.txt";
    /**
     * This prefix goes on every event name sent to the app-events logger in this class. For
     * example, "debug_all_ad_impression" becomes "V1_debug_all_ad_impression".
     */
    private String fbLogPrefix = "V1_";

    /**
     * Tokens handed to AdjustEvent. facebookLogEvent turns a game event name into one of these.
     * The number in each constant's name plays no part in the lookup, which relies only on the
     * string compared in each branch there.
     */
    private static final String EVENT_100_Resource_load_success = "8qmuvs";
    private static final String EVENT_101_Guide_adventure_01 = "1nbqva";
    private static final String EVENT_102_Guide_adventure_02 = "oa3lui";
    private static final String EVENT_103_Guide_adventure_03 = "3zxo5m";
    private static final String EVENT_104_Guide_adventure_04 = "jbb9lc";
    private static final String EVENT_105_Guide_adventure_05 = "gfmwke";
    private static final String EVENT_106_Guide_adventure_06 = "85d2jc";
    private static final String EVENT_107_Guide_adventure_07 = "ck7kcb";
    private static final String EVENT_108_Guide_adventure_08 = "xpk0dq";
    private static final String EVENT_109_Guide_adventure_09 = "663sbf";
    private static final String EVENT_110_Guide_adventure_10 = "tgfaqa";
    private static final String EVENT_111_Guide_adventure_11 = "861dhk";
    private static final String EVENT_112_Guide_adventure_12 = "k55pap";
    private static final String EVENT_113_Guide_adventure_13 = "arsf5x";

    /**
     * EVENT_119, EVENT_122, EVENT_124 and EVENT_125 are tracked directly by the IronSource
     * listeners in onCreate; EVENT_118, EVENT_120, EVENT_123 and the three speed-up tokens are
     * reached through facebookLogEvent.
     */
    private static final String EVENT_118_Ads_direct_request = "670snm";
    private static final String EVENT_119_Debug_all_ad_impression = "gk5085";
    private static final String EVENT_120_Ads_All_direct_request = "a0ju9k";
    private static final String EVENT_121_Debug_Rewarded_video_loaded = "2g14os";
    private static final String EVENT_122_Ads_All_direct_play_finished = "sjs11n";
    private static final String EVENT_123_Ads_Interstitial_direct_request = "y6v3ct";
    private static final String EVENT_124_Debug_Interstitial_loaded = "elggnt";
    private static final String EVENT_125_Debug_Interstitial_show = "op2yvn";
    private static final String EVENT_126_Speed_up_click = "bgo3wj";
    private static final String EVENT_127_Speed_up_play_after_click = "eu9n3j";
    private static final String EVENT_128_Speed_up_play_succeed = "wy484x";

    /**
     * All five are reached through facebookLogEvent from game names equal to the constant names
     * without their EVENT_ number prefix, for example Gift_click.
     */
    private static final String EVENT_129_Gift_click = "n2vgml";
    private static final String EVENT_130_Gift_click_play_after_click = "uc5f1s";
    private static final String EVENT_131_Gift_play_succeed = "gcftmc";
    private static final String EVENT_132_Double_play_after_click = "up0a8z";
    private static final String EVENT_133_Double_play_succeed = "bfgcp7";

    private static final String EVENT_134_Daily_reward_double_click = "laabhy";
    private static final String EVENT_135_Daily_reward_play_succeed = "5fly3h";

    /**
     * The two stage-reward tokens are chosen by the game names Ads_Stage_double_click and
     * Ads_Stage_double_cleaning, which differ from the constant names.
     */
    private static final String EVENT_136_Supply_click = "vdta6l";
    private static final String EVENT_137_Supply_play_after_click = "orqfqn";
    private static final String EVENT_138_Supply_play_succeed = "mpledq";
    private static final String EVENT_139_Double_stage_reward_click = "52c981";
    private static final String EVENT_140_Double_stage_reward_play_succeed = "tv8qin";

    /**
     * Chosen by the game names Ads_adFreeBtn_click and Ads_adFreeBtn_finished.
     */
    private static final String EVENT_141_Store_Free_btn_click = "4efvpj";
    private static final String EVENT_142_Store_Free_btn_click_succeed = "404hng";

    /**
     * Chosen by the game names Ads_Stage_revive_click and Ads_Stage_revive_finished.
     */
    private static final String EVENT_145_Revive_click = "tdxglj";
    private static final String EVENT_146_Revive_click_succeed = "bvnzrm";

    /**
     * Chosen by Level_up_to_3 through Level_up_to_14; facebookLogEvent has no branch for any other
     * level-up number, so those names reach only the app-events logger.
     */
    private static final String EVENT_149_up_to_3 = "tbzihk";
    private static final String EVENT_150_up_to_4 = "aps4ra";
    private static final String EVENT_151_up_to_5 = "7lyyqf";
    private static final String EVENT_152_up_to_6 = "3ieo49";
    private static final String EVENT_153_up_to_7 = "uc2r8q";
    private static final String EVENT_154_up_to_8 = "ag0drr";
    private static final String EVENT_155_up_to_9 = "kmazvs";
    private static final String EVENT_156_up_to_10 = "asrg1q";
    private static final String EVENT_157_up_to_11 = "9p1egz";
    private static final String EVENT_158_up_to_12 = "dpd3vr";
    private static final String EVENT_159_up_to_13 = "2pa0u0";
    private static final String EVENT_160_up_to_14 = "gvt32h";

    /**
     * Pass levels 1 to 15. Levels 16 to 49 use the constants further down, whose numbering jumps,
     * but their game names still follow the pattern Pass_level_N.
     */
    private static final String EVENT_161_pass_level_1 = "ezk4w5";
    private static final String EVENT_162_pass_level_2 = "5bnyt2";
    private static final String EVENT_163_pass_level_3 = "pyzq3v";
    private static final String EVENT_164_pass_level_4 = "519tpt";
    private static final String EVENT_165_pass_level_5 = "xs86mo";
    private static final String EVENT_166_pass_level_6 = "gt7jsj";
    private static final String EVENT_167_pass_level_7 = "foyno7";
    private static final String EVENT_168_pass_level_8 = "qdrmgb";
    private static final String EVENT_169_pass_level_9 = "axazj9";
    private static final String EVENT_170_pass_level_10 = "mcgtp3";
    private static final String EVENT_171_pass_level_11 = "7ogsdv";
    private static final String EVENT_172_pass_level_12 = "pz8n9u";
    private static final String EVENT_173_pass_level_13 = "2yrk4l";
    private static final String EVENT_174_pass_level_14 = "lgsmom";
    private static final String EVENT_175_pass_level_15 = "og20ww";

    private static final String EVENT_176_Ads_quickEnergy_click = "8haf0n";
    private static final String EVENT_177_Ads_quickEnergy_finished = "h41u5t";


    private static final String EVENT_178_UnlockGun_click_play_after_click = "dqxib5";
    private static final String EVENT_179_UnlockGun_play_succeed = "2kd4jv";


    private static final String EVENT_180_Speed_up_double_earning_click = "e9cbxs";
    private static final String EVENT_181_Speed_up_double_earning_finish = "9tk8pk";

    private static final String EVENT_194_Ads_Interstitial_Stage_End_Retry_Succeed = "do57jq";
    private static final String EVENT_195_Ads_Interstitial_Stage_End_Home_Succeed = "atj0ls";
    private static final String EVENT_196_Ads_Interstitial_Stage_End_Next_Succeed = "scl5wq";
    private static final String EVENT_197_Ads_Interstitial_Stage_Exit_Succeed = "su5mbr";
    private static final String EVENT_198_Ads_Interstitial_Stage_Retry_Succeed = "bobbcz";
    private static final String EVENT_199_Ads_Interstitial_Close_Store_Succeed = "vln6ty";
    private static final String EVENT_200_Ads_Interstitial_Close_Gift_Succeed = "w87zys";
    private static final String EVENT_201_Ads_Interstitial_Close_Subscription_Succeed = "6pk9xx";
    private static final String EVENT_202_Ads_Interstitial_Close_AirDrop_Succeed = "z44akf";

    /**
     * Chosen by the game names Ads_update_gun_click and Ads_update_gun_finished.
     */
    private static final String EVENT_208_Ads_Video_randomUpdate_show = "pxzlwo";
    private static final String EVENT_209_Ads_Video_randomUpdate_succeed = "ua0b23";

    /**
     * Chosen by the game names Ads_free_gold_click and Ads_free_gold_finished.
     */
    private static final String EVENT_210_Ads_Video_giveMoney_show = "vl2u2i";
    private static final String EVENT_211_Ads_Video_giveMoney_show_succeed = "f0u1ul";

    // track ads revenue
    private static final String EVENT_230_Ad_revenue_track_flag_50 = "tadvyw";
    /**
     * The number 236 appears both here and on EVENT_236_pass_level_16. They are separate constants
     * with separate tokens, so only the full name tells them apart.
     */
    private static final String EVENT_235_Ad_revenue_track_flag_100 = "xko9jc";
    private static final String EVENT_236_Ad_revenue_track_flag_20 = "mn18pt";

    private static final String EVENT_236_pass_level_16 = "hveee1";
    private static final String EVENT_237_pass_level_17 = "ftzfkk";
    private static final String EVENT_238_pass_level_18 = "v0vmwt";
    private static final String EVENT_239_pass_level_19 = "gtn8uh";
    private static final String EVENT_240_pass_level_20 = "n85j1d";

    /**
     * Chosen by click_support_gatling_icon, click_support_gatling and gatling_Play_succees, which
     * must be spelled exactly as they appear in these names.
     */
    private static final String EVENT_241_click_support_gatling_icon = "479iib";
    private static final String EVENT_242_click_support_gatling = "o3iar8";
    private static final String EVENT_243_gatling_Play_succees = "uy0ttl";

    /**
     * Pass levels 21 to 49; Pass_level_50 and above have no branch in facebookLogEvent.
     */
    private static final String EVENT_306_pass_level_21 = "vftp6z";
    private static final String EVENT_307_pass_level_22 = "uq34d7";
    private static final String EVENT_308_pass_level_23 = "375f8j";
    private static final String EVENT_309_pass_level_24 = "nw6l7m";
    private static final String EVENT_310_pass_level_25 = "rdd4jw";
    private static final String EVENT_311_pass_level_26 = "4z2c7s";
    private static final String EVENT_312_pass_level_27 = "q0yrbr";
    private static final String EVENT_313_pass_level_28 = "7mytbp";
    private static final String EVENT_314_pass_level_29 = "8b4m6x";
    private static final String EVENT_315_pass_level_30 = "bgkkiw";
    private static final String EVENT_316_pass_level_31 = "o3b11k";
    private static final String EVENT_317_pass_level_32 = "at2dpa";
    private static final String EVENT_318_pass_level_33 = "uia8np";
    private static final String EVENT_319_pass_level_34 = "bo2eqn";
    private static final String EVENT_320_pass_level_35 = "d0ojj9";
    private static final String EVENT_321_pass_level_36 = "ahr3gh";
    private static final String EVENT_322_pass_level_37 = "1hygsc";
    private static final String EVENT_323_pass_level_38 = "c74yz8";
    private static final String EVENT_324_pass_level_39 = "lkrz4z";
    private static final String EVENT_325_pass_level_40 = "16l7nl";
    private static final String EVENT_326_pass_level_41 = "1i9pvv";
    private static final String EVENT_327_pass_level_42 = "u6pgkm";
    private static final String EVENT_328_pass_level_43 = "7uw6kg";
    private static final String EVENT_329_pass_level_44 = "h7w658";
    private static final String EVENT_330_pass_level_45 = "2slgp3";
    private static final String EVENT_331_pass_level_46 = "tbwp5g";
    private static final String EVENT_332_pass_level_47 = "pnff32";
    private static final String EVENT_333_pass_level_48 = "htd3wt";
    private static final String EVENT_334_pass_level_49 = "77drua";

    /**
     * Holds the install-id task that onCreate starts when the marker file is missing; otherwise it
     * stays null. Each later onCreate that still finds no marker starts a new task.
     */
    InstallIdTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag keeps the display on while this window is visible, so the screen does not dim
        // during play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // app is assigned before the task-root check, so even an instance that returns early
        // becomes the target of the static methods.
        app = this;
        // When this activity is not the root of its task, onCreate stops here. For that instance
        // there is no SDK setup, notification channel, install check, listener registration or ad
        // load.
        if (!isTaskRoot()) {
            return;
        }

        // SDKWrapper receives this activity first; the lifecycle overrides below pass their calls
        // to the same singleton.
        SDKWrapper.getInstance().init(this);
        // NotificationChannel exists only from API 26. Calling createNotificationChannel again
        // with the same id on later launches does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            String defaultNotificationChannelId = getString(R.string.default_notification_channel_id);
            String defaultNotificationChannelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(defaultNotificationChannelId,
                    defaultNotificationChannelName, NotificationManager.IMPORTANCE_LOW));
        }

        // A missing marker means no install report has succeeded yet, so every such launch starts
        // the advertising id lookup again.
        File file = app.getFileStreamPath(installCheckFile);
        Log.d(TAG, "=========installCheckFile========"+ file.toString());
        if(file == null || !file.exists()){
            Log.d(TAG, "=========gen installCheckFile========");
            mTask = new InstallIdTask();
            // The task runs fetchAdvertisingId on a background thread because the advertising id
            // lookup blocks. The empty String array is what lets the cast in doInBackground
            // succeed.
            mTask.execute(new String[0]);
        }

        // The instance id token is only logged; on failure a warning is logged and nothing else
        // happens.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }
                // 信息检索令牌
                String token = task.getResult().getToken();
                //打印和记录令牌
                String msg = getString(R.string.msg_token_fmt, token);
                Log.d(TAG, msg);
            }
        });

        // AppLovin is initialised with this activity as its context.
        AppLovinSdk.initializeSdk(app);

        // The listeners are registered before IronSource.init, so the callbacks from the first
        // show already reach the game.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(TAG, "=================onRewardedVideoOpened=================");
                // The JS engine runs on the GL thread, so every evalString in these listeners is
                // queued with runOnGLThread instead of running on the SDK callback thread.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var global = __require('global'); global.audioManager.setPauseMusic();");
                    }
                });
                // Opened and started may both arrive for one show. mVedioEventSent, which
                // showMopubRewardVideo clears, lets only the first of them send the start notice,
                // the two Adjust tokens and the app-events entry. The music pause above runs in
                // both.
                if (!app.mVedioEventSent) {
                    app.mVedioEventSent = true;
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoStart();");
                        }
                    });
                    //adjust 统计
                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));
                    Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));
                    AppEventsLogger.newLogger(app).logEvent(app.fbLogPrefix + "debug_all_ad_impression");
                }
            }

            @Override

            public void onRewardedVideoAdClosed() {
                Log.d(TAG, "=================onRewardedVideoClosed=================");
                // Music resumes before the game is told the video closed. Both calls sit in one
                // queued runnable, so they run back to back on the GL thread.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var global = __require('global'); global.audioManager.setResumeMusic();");
                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoClosed();");
                        Log.d(TAG, "=================onRewardedVideoClosed=====evalString============");
                    }
                });
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d(TAG, "=================onRewardedVideoStarted=================");
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var global = __require('global'); global.audioManager.setPauseMusic();");
                    }
                });
                // This uses the same once-per-show guard as onRewardedVideoAdOpened; keep the two
                // blocks alike.
                if (!app.mVedioEventSent) {
                    app.mVedioEventSent = true;
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoStart();");
                        }
                    });
                    //adjust 统计
                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));
                    Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));
                    AppEventsLogger.newLogger(app).logEvent(app.fbLogPrefix + "debug_all_ad_impression");
                }
            }

            // Availability is not pushed to the game; checkMopubRewardVideo and
            // showMopubRewardVideo ask IronSource directly when they need it.
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d(TAG, "=================onRewardedVideoCompleted=================");
                // Only this callback sends showMopubRewardVideoCompleted; a close on its own sends
                // only mopubRewardedVideoClosed.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "=================onRewardedVideoCompleted====evalString=============");
                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoCompleted();");
                    }
                });
            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "=================onRewardedVideoPlaybackError=================");
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoPlaybackError('\" + adUnitId + \"','\" + ironSourceError + \"');");
                    }
                });
            }
        });
        IronSource.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialAdReady() {
                Log.d(TAG, "==========Interstitial loaded.==========");
                interstitialLoadCount=0;

                // Load analytics are sent on every ready callback, including each one that follows
                // a retry.
                Adjust.trackEvent(new AdjustEvent(EVENT_124_Debug_Interstitial_loaded));
                AppEventsLogger.newLogger(app).logEvent(app.fbLogPrefix + "debug_Interstitial_loaded");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Each load failure calls IronSource.loadInterstitial() again until 20 in a row have
                // failed. Failures 1 through 19 retry, and the 20th resets the count to 0 and stops. A
                // load success also resets the count, so every later IronSource.loadInterstitial()
                // from showInterstitial or a close starts a fresh run of up to 20.
                interstitialLoadCount++;
                if(interstitialLoadCount<20){
                    IronSource.loadInterstitial();
                }else {
                    interstitialLoadCount=0;
                }
            }

            @Override
            public void onInterstitialAdOpened() {
                // Music pauses on every open, outside the once-per-show guard below.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var global = __require('global'); global.audioManager.setPauseMusic();");
                    }
                });
                // mInterstitialEventSent is reset only in showInterstitial, just before
                // IronSource.showInterstitial(). This callback and onInterstitialAdShowSucceeded()
                // below share the flag, so the show notice and analytics go out once per show,
                // whichever callback arrives first.
                if (!app.mInterstitialEventSent) {
                    app.mInterstitialEventSent = true;
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "=================onInterstitialShown====evalString=============");
                            Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showInterstitialSucc();");
                        }
                    });
                    Adjust.trackEvent(new AdjustEvent(EVENT_125_Debug_Interstitial_show));
                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));
                    AppEventsLogger fbLogger = AppEventsLogger.newLogger(app);
                    fbLogger.logEvent(app.fbLogPrefix + "debug_Interstitial_show");
                    fbLogger.logEvent(app.fbLogPrefix + "debug_all_ad_impression");
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                // IronSource.loadInterstitial() is called on every close, before the music resumes.
                IronSource.loadInterstitial();
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var global = __require('global'); global.audioManager.setResumeMusic();");
                    }
                });
            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d(TAG, "============showInterstitial==1========== ");
                // Music pauses here too, so it is paused even when this is the only shown callback
                // that arrives.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("var global = __require('global'); global.audioManager.setPauseMusic();");
                    }
                });
                // This shares the once-per-show guard with onInterstitialAdOpened() above. Keep both
                // checks in step if either changes.
                if (!app.mInterstitialEventSent) {
                    app.mInterstitialEventSent = true;
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "=================onInterstitialShown====evalString=============");
                            Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showInterstitialSucc();");
                        }
                    });
                    //adjust 统计
                    Adjust.trackEvent(new AdjustEvent(EVENT_125_Debug_Interstitial_show));
                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));
                    AppEventsLogger fbLogger = AppEventsLogger.newLogger(app);
                    fbLogger.logEvent(app.fbLogPrefix + "debug_Interstitial_show");
                    fbLogger.logEvent(app.fbLogPrefix + "debug_all_ad_impression");
                }
            }

            // A failed show neither requests a new load nor notifies the game here.
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }
        });

        // Both ad units are initialised together in this one call; the IronSource.onResume and
        // onPause calls in the lifecycle overrides belong to the same setup.
        IronSource.init(this, ironSrcAppkey,
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO);

        // First interstitial request. Later requests come from closes, load retries,
        // loadInterstitial, and showInterstitial when no ad is ready.
        IronSource.loadInterstitial();
    }

    /**
     * Vibrates once for 150 ms through the app instance's system service; the manifest must grant
     * VIBRATE for this to work.
     */
    public static void vibrate() {
        Vibrator vibrator = (Vibrator) app.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(150L);
    }

    /**
     * Requests an interstitial without showing it; the ready or failure callback that follows
     * obeys the listener rules in onCreate.
     */
    public static void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    /**
     * Returns isBillingClientReady as it stands; no purchase flow starts here.
     */
    public static boolean doPay(String name) {
        if(!app.isBillingClientReady) return false;
        return true;
    }

    public static void showInterstitial() {
        Log.d(TAG, "========enter====showInterstitial============ ");
        // The flag is reset before IronSource.showInterstitial() so that the shown callbacks can
        // report this show. When IronSource.isInterstitialReady() is false,
        // IronSource.loadInterstitial() is called instead and debug_No_Interstitial_Ready is logged
        // with fbLogPrefix.
        if (IronSource.isInterstitialReady()) {
            Log.d(TAG, "========enter====showInterstitial====isReady======== ");
            app.mInterstitialEventSent = false;
            // The outcome of the show arrives later through the interstitial listener callbacks,
            // not as a return value.
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
            AppEventsLogger.newLogger(app).logEvent(app.fbLogPrefix + "debug_No_Interstitial_Ready");
        }
    }

    /**
     * Returns IronSource.isRewardedVideoAvailable() unchanged; it requests no load and sends
     * nothing to the game.
     */
    public static boolean checkMopubRewardVideo(){
        if (IronSource.isRewardedVideoAvailable()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Returns isSubscribed unchanged.
     */
    public static boolean checkSubscribe(){
        if(isSubscribed) return true;
        return false;
    }

    public static void showMopubRewardVideo() {
        // The network check comes first. With no network the game gets mopubNoNetwork, and the
        // IronSource.isRewardedVideoAvailable() check is not made.
        boolean hasNet = app.isNetAvailable(app.getApplicationContext());
        Log.d(TAG, "============isNetAvailable============ "+hasNet);
        if(!hasNet){
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubNoNetwork();");
                    Log.d(TAG, "=================noNetWork=====evalString============");
                }
            });
        }else {
            // IronSource.isRewardedVideoAvailable() is the same check that checkMopubRewardVideo
            // returns. The once-per-show flag is reset before IronSource.showRewardedVideo() so that
            // the callbacks for this show can send their start events.
            if (IronSource.isRewardedVideoAvailable()) {
                app.mVedioEventSent = false;
                // The outcome of this show arrives later through the rewarded video listener
                // registered in onCreate.
                IronSource.showRewardedVideo();
                Log.d(TAG, "============hasRewardedVideo====true======== ");
            } else {
                Log.d(TAG, "============hasRewardedVideo====false======== ");
                // Nothing here requests a new video; the game is only told that none is available.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "============hasRewardedVideo====false=====evalString=== ");
                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubNoVideo();");
                    }
                });
            }
        }
    }

    /**
     * Every name goes to the app-events logger with fbLogPrefix. Each branch below then compares
     * the exact, case-sensitive name, and all the compared names differ, so each call tracks at
     * most one Adjust token. For example, Pass_level_3 logs V1_Pass_level_3 and tracks the
     * EVENT_163 token, while Pass_Level_3 only logs V1_Pass_Level_3.
     */
    public static void facebookLogEvent(String event) {
        AppEventsLogger fbLogger = AppEventsLogger.newLogger(app);
        fbLogger.logEvent(app.fbLogPrefix + event);

        Log.d(TAG, "============facebookLogEvent=========:" + event);

        // A null event is logged as V1_null, and then this first equals call throws
        // NullPointerException.
        if (event.equals("Resource_load_success")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_100_Resource_load_success));
        }
        // Guide steps use two-digit suffixes from 01 to 13, so Guide_adventure_1 matches no
        // branch.
        if (event.equals("Guide_adventure_01")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_101_Guide_adventure_01));
        }
        if (event.equals("Guide_adventure_02")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_102_Guide_adventure_02));
        }
        if (event.equals("Guide_adventure_03")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_103_Guide_adventure_03));
        }
        if (event.equals("Guide_adventure_04")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_104_Guide_adventure_04));
        }
        if (event.equals("Guide_adventure_05")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_105_Guide_adventure_05));
        }
        if (event.equals("Guide_adventure_06")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_106_Guide_adventure_06));
        }
        if (event.equals("Guide_adventure_07")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_107_Guide_adventure_07));
        }
        if (event.equals("Guide_adventure_08")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_108_Guide_adventure_08));
        }
        if (event.equals("Guide_adventure_09")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_109_Guide_adventure_09));
        }
        if (event.equals("Guide_adventure_10")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_110_Guide_adventure_10));
        }
        if (event.equals("Guide_adventure_11")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_111_Guide_adventure_11));
        }
        if (event.equals("Guide_adventure_12")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_112_Guide_adventure_12));
        }
        if (event.equals("Guide_adventure_13")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_113_Guide_adventure_13));
        }

        // These three request names share the Ads_ prefix, but each one needs its full exact
        // string.
        if (event.equals("Ads_direct_request")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_118_Ads_direct_request));
        }
        if (event.equals("Ads_All_direct_request")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_120_Ads_All_direct_request));
        }
        if (event.equals("Ads_Interstitial_direct_request")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_123_Ads_Interstitial_direct_request));
        }

        if (event.equals("Speed_up_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_126_Speed_up_click));
        }
        if (event.equals("Speed_up_play_after_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_127_Speed_up_play_after_click));
        }
        if (event.equals("Speed_up_play_succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_128_Speed_up_play_succeed));
        }

        if (event.equals("Gift_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_129_Gift_click));
        }
        if (event.equals("Gift_click_play_after_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_130_Gift_click_play_after_click));
        }
        if (event.equals("Gift_play_succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_131_Gift_play_succeed));
        }
        if (event.equals("Double_play_after_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_132_Double_play_after_click));
        }
        if (event.equals("Double_play_succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_133_Double_play_succeed));
        }
        if (event.equals("Daily_reward_double_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_134_Daily_reward_double_click));
        }
        if (event.equals("Daily_reward_play_succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_135_Daily_reward_play_succeed));
        }
        if (event.equals("Supply_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_136_Supply_click));
        }
        if (event.equals("Supply_play_after_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_137_Supply_play_after_click));
        }
        if (event.equals("Supply_play_succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_138_Supply_play_succeed));
        }
        if (event.equals("Ads_Stage_double_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_139_Double_stage_reward_click));
        }
        if (event.equals("Ads_Stage_double_cleaning")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_140_Double_stage_reward_play_succeed));
        }
        if (event.equals("Ads_adFreeBtn_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_141_Store_Free_btn_click));
        }
        if (event.equals("Ads_adFreeBtn_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_142_Store_Free_btn_click_succeed));
        }
        if (event.equals("Ads_Stage_revive_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_145_Revive_click));
        }
        if (event.equals("Ads_Stage_revive_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_146_Revive_click_succeed));
        }

        if (event.equals("Level_up_to_3")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_149_up_to_3));
        }
        if (event.equals("Level_up_to_4")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_150_up_to_4));
        }
        if (event.equals("Level_up_to_5")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_151_up_to_5));
        }
        if (event.equals("Level_up_to_6")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_152_up_to_6));
        }
        if (event.equals("Level_up_to_7")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_153_up_to_7));
        }
        if (event.equals("Level_up_to_8")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_154_up_to_8));
        }
        if (event.equals("Level_up_to_9")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_155_up_to_9));
        }
        if (event.equals("Level_up_to_10")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_156_up_to_10));
        }
        if (event.equals("Level_up_to_11")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_157_up_to_11));
        }
        if (event.equals("Level_up_to_12")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_158_up_to_12));
        }
        if (event.equals("Level_up_to_13")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_159_up_to_13));
        }
        if (event.equals("Level_up_to_14")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_160_up_to_14));
        }

        if (event.equals("Pass_level_1")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_161_pass_level_1));
        }
        if (event.equals("Pass_level_2")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_162_pass_level_2));
        }
        if (event.equals("Pass_level_3")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_163_pass_level_3));
        }
        if (event.equals("Pass_level_4")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_164_pass_level_4));
        }
        if (event.equals("Pass_level_5")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_165_pass_level_5));
        }
        if (event.equals("Pass_level_6")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_166_pass_level_6));
        }
        if (event.equals("Pass_level_7")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_167_pass_level_7));
        }
        if (event.equals("Pass_level_8")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_168_pass_level_8));
        }
        if (event.equals("Pass_level_9")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_169_pass_level_9));
        }
        if (event.equals("Pass_level_10")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_170_pass_level_10));
        }
        if (event.equals("Pass_level_11")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_171_pass_level_11));
        }
        if (event.equals("Pass_level_12")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_172_pass_level_12));
        }
        if (event.equals("Pass_level_13")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_173_pass_level_13));
        }
        if (event.equals("Pass_level_14")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_174_pass_level_14));
        }
        if (event.equals("Pass_level_15")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_175_pass_level_15));
        }
        if (event.equals("Pass_level_16")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_236_pass_level_16));
        }
        if (event.equals("Pass_level_17")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_237_pass_level_17));
        }
        if (event.equals("Pass_level_18")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_238_pass_level_18));
        }
        if (event.equals("Pass_level_19")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_239_pass_level_19));
        }
        if (event.equals("Pass_level_20")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_240_pass_level_20));
        }
        if (event.equals("Pass_level_21")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_306_pass_level_21));
        }
        if (event.equals("Pass_level_22")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_307_pass_level_22));
        }
        if (event.equals("Pass_level_23")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_308_pass_level_23));
        }
        if (event.equals("Pass_level_24")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_309_pass_level_24));
        }
        if (event.equals("Pass_level_25")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_310_pass_level_25));
        }
        if (event.equals("Pass_level_26")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_311_pass_level_26));
        }
        if (event.equals("Pass_level_27")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_312_pass_level_27));
        }
        if (event.equals("Pass_level_28")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_313_pass_level_28));
        }
        if (event.equals("Pass_level_29")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_314_pass_level_29));
        }
        if (event.equals("Pass_level_30")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_315_pass_level_30));
        }
        if (event.equals("Pass_level_31")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_316_pass_level_31));
        }

        if (event.equals("Pass_level_32")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_317_pass_level_32));
        }
        if (event.equals("Pass_level_33")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_318_pass_level_33));
        }
        if (event.equals("Pass_level_34")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_319_pass_level_34));
        }
        if (event.equals("Pass_level_35")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_320_pass_level_35));
        }
        if (event.equals("Pass_level_36")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_321_pass_level_36));
        }
        if (event.equals("Pass_level_37")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_322_pass_level_37));
        }
        if (event.equals("Pass_level_38")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_323_pass_level_38));
        }
        if (event.equals("Pass_level_39")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_324_pass_level_39));
        }
        if (event.equals("Pass_level_40")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_325_pass_level_40));
        }
        if (event.equals("Pass_level_41")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_326_pass_level_41));
        }
        if (event.equals("Pass_level_42")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_327_pass_level_42));
        }
        if (event.equals("Pass_level_43")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_328_pass_level_43));
        }
        if (event.equals("Pass_level_44")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_329_pass_level_44));
        }
        if (event.equals("Pass_level_45")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_330_pass_level_45));
        }
        if (event.equals("Pass_level_46")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_331_pass_level_46));
        }
        if (event.equals("Pass_level_47")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_332_pass_level_47));
        }
        if (event.equals("Pass_level_48")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_333_pass_level_48));
        }
        if (event.equals("Pass_level_49")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_334_pass_level_49));
        }

        if (event.equals("Ads_quickEnergy_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_176_Ads_quickEnergy_click));
        }
        if (event.equals("Ads_quickEnergy_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_177_Ads_quickEnergy_finished));
        }
        if (event.equals("UnlockGun_click_play_after_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_178_UnlockGun_click_play_after_click));
        }
        if (event.equals("UnlockGun_play_succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_179_UnlockGun_play_succeed));
        }

        if (event.equals("Ads_Interstitial_Stage_End_Retry_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_194_Ads_Interstitial_Stage_End_Retry_Succeed));
        }
        if (event.equals("Ads_Interstitial_Stage_End_Home_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_195_Ads_Interstitial_Stage_End_Home_Succeed));

        }
        if (event.equals("Ads_Interstitial_Stage_End_Next_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_196_Ads_Interstitial_Stage_End_Next_Succeed));
        }
        if (event.equals("Ads_Interstitial_Stage_Exit_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_197_Ads_Interstitial_Stage_Exit_Succeed));
        }
        if (event.equals("Ads_Interstitial_Stage_Retry_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_198_Ads_Interstitial_Stage_Retry_Succeed));
        }
        if (event.equals("Ads_Interstitial_Close_Store_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_199_Ads_Interstitial_Close_Store_Succeed));
        }
        if (event.equals("Ads_Interstitial_Close_Gift_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_200_Ads_Interstitial_Close_Gift_Succeed));
        }
        if (event.equals("Ads_Interstitial_Close_Subscription_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_201_Ads_Interstitial_Close_Subscription_Succeed));
        }
        if (event.equals("Ads_Interstitial_Close_AirDrop_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_202_Ads_Interstitial_Close_AirDrop_Succeed));
        }
        if (event.equals("Ads_update_gun_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_208_Ads_Video_randomUpdate_show));
        }
        if (event.equals("Ads_update_gun_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_209_Ads_Video_randomUpdate_succeed));
        }

        if (event.equals("Ads_free_gold_click")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_210_Ads_Video_giveMoney_show));
        }
        if (event.equals("Ads_free_gold_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_211_Ads_Video_giveMoney_show_succeed));
        }
        // The name without a suffix reports 0.2 USD under the _20 constant. "_50" reports 0.5 and
        // "_100" reports 1.0.
        if (event.equals("ad_revenue_track_flag")) {
            // setRevenue attaches an amount and a currency code to this one event. Each matching
            // call builds a new AdjustEvent, so amounts are never summed here.
            AdjustEvent adj_event =new AdjustEvent(EVENT_236_Ad_revenue_track_flag_20);
            adj_event.setRevenue(0.2, "USD");
            Adjust.trackEvent(adj_event);
        }
        if (event.equals("ad_revenue_track_flag_50")) {
            AdjustEvent adj_event =new AdjustEvent(EVENT_230_Ad_revenue_track_flag_50);
            adj_event.setRevenue(0.5, "USD");
            Adjust.trackEvent(adj_event);
        }
        if (event.equals("ad_revenue_track_flag_100")) {
            AdjustEvent adj_event =new AdjustEvent(EVENT_235_Ad_revenue_track_flag_100);
            adj_event.setRevenue(1.0, "USD");
            Adjust.trackEvent(adj_event);
        }

        if (event.equals("click_support_gatling_icon")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_241_click_support_gatling_icon));
        }

        if (event.equals("click_support_gatling")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_242_click_support_gatling));
        }
        if (event.equals("gatling_Play_succees")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_243_gatling_Play_succees));
        }
    }

    public static void goAppShop(String appId, String influenceID){
        if (TextUtils.isEmpty(appId)) return;
        try{
            String url = "market://details?id=" + appId;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(influenceID))
                intent.setPackage(influenceID);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }catch (Exception e){ }
    }

    /**
     * Opens the policy page in whatever app handles web links; a failure to start is swallowed, as
     * in goAppShop and goTerms.
     */
    public static void goPolicy() {

        try{
            String url = "https://www.studio.example/Policy.html";
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }catch (Exception e){ }
    }

    /**
     * Works like goPolicy, but opens the terms page.
     */
    public static void goTerms() {
        try{
            String url = "https://www.studio.example/Service.html";
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }catch (Exception e){ }
    }

    /** One RequestQueue serves every report, so its dispatcher threads start only once. */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(app);
        }
        return requestQueue;
    }

    /**
     * The response and any error are ignored, so a failed report is not retried.
     */
    public static void collectErr(String err){
        // The queue is fetched before the empty check, so even an empty err creates it on first
        // use; a null err gets through the log line and then throws at equals.
        RequestQueue queue = getRequestQueue();
        Log.d(TAG, "============collectErr=========:" + err);
        if(err.equals("")) return;
        // Uri.encode percent-escapes the text, so spaces or ampersands in err stay inside the
        // single err query parameter of this GET.
        String url = "https://errors.studio.example?game=mergegun&err="+Uri.encode(err);

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * An empty or missing advertising id (a failed lookup gives null) is not sent, so no marker is
     * written and the next launch tries again. The response body is only logged; what matters is
     * that a success response writes the install marker.
     */
    public void reportInstall(String advertisingId){
        if(TextUtils.isEmpty(advertisingId)) return;
        RequestQueue queue = getRequestQueue();
        Log.d(TAG, "============google install adid=========:" + advertisingId);
        String url = "https://install.studio.example/install?app=mergegun_zombie&gps_adid="+advertisingId;

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this on the main thread, so the small file write happens
                        // there. Any success response writes the marker, whatever its body says.
                        // An IOException leaves no marker, and the next launch reports again.
                        try{
                            // new FileWriter replaces any earlier content, so the file holds a
                            // single 1.
                            File f=new File(app.getFilesDir(),installCheckFile);
                            FileWriter writer = new FileWriter(f);
                            writer.append("1");
                            writer.flush();
                            writer.close();
                        } catch(IOException e) {
                            e.printStackTrace();
                            Log.d("Response Exception",e.toString());
                        }
                        Log.d("Response",response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error response writes no marker, so the report is sent again on the next
                // launch that finds the marker missing.
                Log.d("Error.Response", error.toString());
            }
        }
        );
        // Once added to the shared queue, the request is sent by Volley's own threads.
        queue.add(stringRequest);
    }

    /**
     * A raw AsyncTask: doInBackground runs on a worker thread, and onPostExecute runs on the main
     * thread and hands the id to reportInstall. As an inner class it holds a reference to the
     * activity that started it.
     */
    private class InstallIdTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // params is the String[] passed to execute in onCreate; any other array type passed by
            // a caller would fail this cast with ClassCastException.
            return fetchAdvertisingId((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onAdvertisingIdFetched((String) result);
        }

        /**
         * Returns the advertising id or null. Each checked lookup failure is printed and leaves
         * adInfo null. getId on a null adInfo then throws NullPointerException, which is also
         * caught, so each of those failures ends in null.
         */
        protected String fetchAdvertisingId(String... params) {
            AdvertisingIdClient.Info adInfo = null;

            try {
                // getAdvertisingIdInfo blocks on Play services and must not be called from the
                // main thread, which is why it runs inside doInBackground.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String advertisingId = null;

            try {
                advertisingId = adInfo.getId();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return advertisingId;
        }

        /**
         * Runs on the main thread; a null id is logged here, and reportInstall returns without
         * sending anything.
         */
        protected void onAdvertisingIdFetched(String advertisingId) {
            app.reportInstall(advertisingId);
            Log.w(TAG, "==========google advertId:"+advertisingId);
        }
    };

    /**
     * Once-per-show guard for rewarded video. showMopubRewardVideo clears it, and whichever of
     * opened or started fires first sets it true. It starts false, so a show begun without
     * showMopubRewardVideo still reports once.
     */
    private boolean mVedioEventSent = false;
    /**
     * The same guard for interstitials: showInterstitial clears it, and opened or show-succeeded
     * sets it.
     */
    private boolean mInterstitialEventSent = false;


    /**
     * 初始化场景
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The config chooser below asks for 5 red, 6 green, 5 blue and 0 alpha bits, with a 16-bit
        // depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper gets the view and this activity before the view is returned to the base
        // class.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource expects these resume and pause calls from the hosting activity; here both run
        // after the super call.
        IronSource.onResume(this);
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // The wrapper sees the back press first. super.onBackPressed() then calls finish(), which
        // this class overrides to show its exit dialog, and after that the dialog below is shown
        // as well.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Notice");
        dialog.setMessage("Exit game?");
        // OK sits on the negative button and calls finish(), which opens the finish dialog; the
        // process ends only from that dialog's OK. CANCEL has no listener and only dismisses.
        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        dialog.setPositiveButton("CANCEL",null);
        dialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Here, as in onBackPressed, onRestoreInstanceState, onSaveInstanceState and onStart, the
        // wrapper runs before super; the other forwards run after it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The wrapper writes to outState before the base class saves its own state into the same
        // bundle.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * super.finish() is not called, so every finish() in this class opens this dialog instead of
     * closing the activity. OK ends the whole process with System.exit(0); CANCEL only shows a
     * toast, and the game keeps running.
     */
    @Override
    public void finish() {

        Log.d(TAG, "=================finish=================");
        // The dialog uses the AppCompat light alert theme passed to the builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // Add the buttons
        builder.setTitle("Notice");
        builder.setMessage("Exit game?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                System.exit(0);
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Toast.makeText(AppActivity.this, "CANCEL", Toast.LENGTH_LONG).show();
                Log.d(TAG, "___CANCEL");
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "=================onKeyDown=================" + keyCode);
        // dispatchKeyEvent has already asked about the back key. Not tracking it here keeps its
        // key-up from reaching onBackPressed, which would ask again.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every back-key ACTION_DOWN opens the exit dialog through finish(), and the event still goes
     * on to super, where onKeyDown consumes it. Auto-repeat also arrives as ACTION_DOWN, so
     * holding the key calls finish() again for each repeat.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(TAG, "===========dispatchKeyEvent============" + event);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                checkDeviceHasNavigationBar(this);
                long currtime = System.currentTimeMillis();
                // The log shows this in whole seconds by integer division; for example, 2500 ms
                // shows as 2.
                long separateTime = currtime - startCountTime;
                Log.d(TAG, "event.getKeyCode() == KeyEvent.KEYCODE_BACK");
                Log.d(TAG, "separateTime " + separateTime / 1000);
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 判断设备是否有虚拟导航栏
     *
     * @param context
     * @return true 有
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // True only when the device reports neither a permanent menu key nor a hardware back key;
        // a device with a hardware back key gives false.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Without ACCESS_NETWORK_STATE granted, the answer is false before ConnectivityManager is
     * touched. Any exception inside the try also ends in false.
     */
    public boolean isNetAvailable(Context context){

        if (PackageManager.PERMISSION_GRANTED != context.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName())) {
            return false;
        }
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (mConnectivityManager == null) {
            return false;
        }

        try {
            // From API 21 each network is checked, and the first one with a Wi-Fi, cellular,
            // Ethernet or VPN transport gives true. Only the link type is tested, so a network
            // with only some other transport, such as Bluetooth, does not count.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = mConnectivityManager.getAllNetworks();
                for (Network network :
                        networks) {
                    // A null NetworkCapabilities for a network that went away during the loop
                    // throws inside the try, so the method returns false.
                    NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true;
                    }
                }
            } else {
                // Before API 21, any connected NetworkInfo gives true; null entries are skipped,
                // and a null array gives false.
                NetworkInfo[] info=mConnectivityManager.getAllNetworkInfo();
                if (info!= null) {
                    for(int i=0;i<info.length;i++)
                    {
                        if(info[i]!=null && info[i].isConnected())
                            return true;
                    }
                }
            }
        }catch (Exception e){
        }
        return false;
    }
}
