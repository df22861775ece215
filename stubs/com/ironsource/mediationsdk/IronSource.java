// Stand-in for the ironSource ad SDK, an ad service that is not rebuilt here; it reaches no ad
// network. It keeps the two listeners and the ad units it was initialised with. A load makes an
// interstitial ready, and showing one reports opened, shown and closed. A rewarded video is
// available once initialised for REWARDED_VIDEO, and showing it reports opened, started,
// rewarded, ended and closed. Loads and shows fail only when a test sets failLoads or failShows.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static final String TAG = "IronSource";
    /** Set by a test alone: no ad is filled, so loads fail and no rewarded video is available. */
    public static boolean failLoads = false;
    /** Set by a test alone: shows fail. */
    public static boolean failShows = false;

    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static final Set<AD_UNIT> adUnits = EnumSet.noneOf(AD_UNIT.class);
    private static boolean interstitialReady = false;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        adUnits.clear();
        adUnits.addAll(Arrays.asList(units));
        interstitialReady = false;
        Log.d(TAG, "init " + appKey + " for " + adUnits);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    /**
     * The listener is called before this returns, while the SDK reports a load later and from its
     * own threads.
     */
    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        if (failLoads || !adUnits.contains(AD_UNIT.INTERSTITIAL)) {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
            return;
        }
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady || failShows) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError());
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        // Closed is reported at once, while the SDK reports it only after the user closes the ad.
        interstitialListener.onInterstitialAdClosed();
    }

    /**
     * Availability is computed on each call and never reported through
     * onRewardedVideoAvailabilityChanged, which the SDK calls whenever it changes.
     */
    public static boolean isRewardedVideoAvailable() {
        return adUnits.contains(AD_UNIT.REWARDED_VIDEO) && !failLoads;
    }

    public static void showRewardedVideo() {
        if (!isRewardedVideoAvailable() || failShows) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError());
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdEnded();
        // All five callbacks run in sequence inside the call, while the SDK spreads them over the
        // playback.
        rewardedVideoListener.onRewardedVideoAdClosed();
    }
}
