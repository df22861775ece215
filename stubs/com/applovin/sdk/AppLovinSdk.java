// Stand-in for the AppLovin ad SDK, an ad service that is not rebuilt here: it only notes that it
// was started.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
        Log.d("AppLovinSdk", "initialized for " + context.getPackageName());
    }
}
