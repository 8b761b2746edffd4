package com.ads;

/**
 * Runs when shake ad detection expires and stops the {@link ShakeDetector}.
 */
final class ShakeAdExpiryTask implements Runnable
{

    private ShakeDetector shakeDetector;

    ShakeAdExpiryTask(ShakeDetector shakeDetector, AdController adController) {
        this.shakeDetector = shakeDetector;
    }

    @Override
    public final void run() {
        AdLog.i("LBAdController", "shake ad detection expires");
        // Detection is stopped first, then the detector's cleanup runs.
        this.shakeDetector.stopDetection();
        this.shakeDetector.cleanUp();
    }
}
