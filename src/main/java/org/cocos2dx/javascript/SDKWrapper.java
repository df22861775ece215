/*
 * Starts Adjust with a fixed app token in the production environment and passes the activity's
 * resume and pause on to it. One shared instance, made on the first getInstance call, takes every
 * call. Of the rest, setGLSurfaceView only logs the view, and the other lifecycle callbacks do
 * nothing.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

/**
 * Starts the SDKs that nothing else starts and passes the activity's lifecycle on to them.
 * Adjust is the one such SDK: AppActivity tracks its events, and they are dropped until it starts.
 */
public class SDKWrapper {

    private static final String TAG = SDKWrapper.class.getSimpleName();
    // A placeholder like ironSrcAppkey in AppActivity; Adjust refuses a token that is not 12 characters.
    private static final String ADJUST_APP_TOKEN = "YOUR_ADJ_KEY";
    /**
     * Made lazily by getInstance and then kept, so init and every lifecycle call reach the same
     * object.
     */
    private static SDKWrapper mInstance = null;

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        // The application context outlives the activity that is usually passed in, so Adjust keeps
        // no reference to that activity. With ENVIRONMENT_PRODUCTION, Adjust counts what it tracks
        // as live data rather than sandbox data.
        Adjust.onCreate(new AdjustConfig(context.getApplicationContext(), ADJUST_APP_TOKEN,
                AdjustConfig.ENVIRONMENT_PRODUCTION));
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        // The view is only logged and not kept, so nothing here draws into it or holds on to it.
        Log.d(TAG, "GL view set: " + view);
    }

    public void onResume() {
        // Adjust counts a session from onResume to onPause, so the activity must call these two
        // from its own onResume and onPause.
        Adjust.onResume();
    }

    public void onPause() {
        Adjust.onPause();
    }

    // The SDKs started here need none of the callbacks below.
    public void onDestroy() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onNewIntent(Intent intent) {}

    public void onRestart() {}

    public void onStop() {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onStart() {}
}
