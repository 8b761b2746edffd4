/*
 * Stand-in for the ad network SDK's logger, which can't be had: it logs through android.util.Log.
 */
package com.ads;

import android.util.Log;

public final class AdLog {

    private AdLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
