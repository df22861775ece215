// Stand-in for the ironSource ad SDK, an ad service that is not rebuilt here; it reaches no ad
// network. It keeps the two listeners and the ad units it was initialised with. A load makes an
// interstitial ready, and showing one reports opened, shown and closed. A rewarded video is
// available once initialised for REWARDED_VIDEO, and showing it reports opened, started,
// rewarded, ended and closed. Loads and shows fail only when a test sets failLoads or failShows.
package com.ironsource.c;

import android.app.Activity;
import android.util.Log;

import com.ironsource.c.d.b_2;
import com.ironsource.c.f.l;
import com.ironsource.c.g.k;
import com.ironsource.c.g.t;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class aa {

    public enum a_2 { REWARDED_VIDEO, INTERSTITIAL }

    private static final String TAG = "IronSource";
    /** Set by a test alone: no ad is filled, so loads fail and no rewarded video is available. */
    public static boolean failLoads = false;
    /** Set by a test alone: shows fail. */
    public static boolean failShows = false;

    private static t rewardedVideoListener;
    private static k interstitialListener;
    private static final Set<a_2> adUnits = EnumSet.noneOf(a_2.class);
    private static boolean interstitialReady = false;

    public static void a(t listener) {
        rewardedVideoListener = listener;
    }

    public static void a(k listener) {
        interstitialListener = listener;
    }

    public static void a(Activity activity, String appKey, a_2... units) {
        adUnits.clear();
        adUnits.addAll(Arrays.asList(units));
        interstitialReady = false;
        Log.d(TAG, "init " + appKey + " for " + adUnits);
    }

    /** The activity resumed. */
    public static void a(Activity activity) {
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    /** The activity paused. */
    public static void b(Activity activity) {
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    /** Loads an interstitial. */
    public static void c() {
        Log.d(TAG, "loadInterstitial");
        if (failLoads || !adUnits.contains(a_2.INTERSTITIAL)) {
            interstitialListener.c(new b_2());
            return;
        }
        interstitialReady = true;
        interstitialListener.c();
    }

    /** Whether an interstitial is ready. */
    public static boolean e() {
        return interstitialReady;
    }

    /** Shows the ready interstitial. */
    public static void d() {
        if (!interstitialReady || failShows) {
            interstitialListener.d(new b_2());
            return;
        }
        interstitialReady = false;
        interstitialListener.d();
        interstitialListener.f();
        interstitialListener.e();
    }

    /** Whether a rewarded video is available. */
    public static boolean b() {
        return adUnits.contains(a_2.REWARDED_VIDEO) && !failLoads;
    }

    /** Shows a rewarded video. */
    public static void a() {
        if (!b() || failShows) {
            rewardedVideoListener.e(new b_2());
            return;
        }
        rewardedVideoListener.h();
        rewardedVideoListener.j();
        rewardedVideoListener.a(new l());
        rewardedVideoListener.k();
        rewardedVideoListener.i();
    }
}
