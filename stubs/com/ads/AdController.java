/*
 * Stand-in for the ad network SDK's controller, which can't be had: it shows no ad, it records
 * and logs whether one is shown. Showing one starts a ShakeDetector, which the project's
 * ShakeAdExpiryTask stops and cleans up after SHAKE_AD_EXPIRY_MS on the main looper.
 */
package com.ads;

import android.os.Handler;
import android.os.Looper;

public class AdController {

    static final String TAG = "LBAdController";
    public static final long SHAKE_AD_EXPIRY_MS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean adShown;
    private ShakeDetector shakeDetector;

    public void showAd() {
        if (adShown)
            return;
        adShown = true;
        AdLog.i(TAG, "ad shown");
        shakeDetector = new ShakeDetector();
        shakeDetector.startDetection();
        handler.postDelayed(new ShakeAdExpiryTask(shakeDetector, this), SHAKE_AD_EXPIRY_MS);
    }

    public void hideAd() {
        if (!adShown)
            return;
        adShown = false;
        AdLog.i(TAG, "ad hidden");
    }

    public boolean isAdShown() {
        return adShown;
    }

    public ShakeDetector getShakeDetector() {
        return shakeDetector;
    }
}
