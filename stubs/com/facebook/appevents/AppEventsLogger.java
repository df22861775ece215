// Stand-in for the app-events logger of the Facebook SDK, an analytics service that is not rebuilt
// here: newLogger gives the logger, and logEvent logs the event name.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    public static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }
}
