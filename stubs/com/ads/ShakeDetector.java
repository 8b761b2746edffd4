/*
 * Stand-in for the ad network SDK's shake detector, which can't be had: it reads no sensor and
 * only records whether it is detecting and whether it was cleaned up.
 */
package com.ads;

public class ShakeDetector {

    private boolean detecting;
    private boolean cleanedUp;

    public void startDetection() {
        detecting = true;
        AdLog.i("ShakeDetector", "detection started");
    }

    public void stopDetection() {
        detecting = false;
        AdLog.i("ShakeDetector", "detection stopped");
    }

    public void cleanUp() {
        cleanedUp = true;
    }

    public boolean isDetecting() {
        return detecting;
    }

    public boolean isCleanedUp() {
        return cleanedUp;
    }
}
