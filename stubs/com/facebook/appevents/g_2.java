// Stand-in for the app-events logger of the Facebook SDK, an analytics service that is not rebuilt
// here: a(Context) gives the logger, and a(String) logs the event name.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class g_2 {

    public static final String TAG = "AppEventsLogger";

    public static g_2 a(Context context) {
        return new g_2();
    }

    public void a(String eventName) {
        Log.i(TAG, eventName);
    }
}
