// Stand-in for the Cocos2d-x bridge into the game's script: no script engine runs here, so it
// logs each script it is given, and a run shows what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Unlike Cocos2d-x's native evalString, this returns no int.
     */
    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
