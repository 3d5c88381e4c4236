package org.andengine.util.debug;

import android.util.Log;

/**
 * Stand-in for the engine's Debug: logs errors through Android's log.
 */
public class Debug {
    private static final String TAG = "Engine";

    public static void e(final Throwable pThrowable) {
        Log.e(TAG, "Error", pThrowable);
    }
}
