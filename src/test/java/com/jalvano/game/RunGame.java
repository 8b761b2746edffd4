/*
 * Unlike GameTest, keeps the game loop running the whole time and only watches it, printing the
 * simple class name of each new screen. When time is up, the Activity is paused and the frame
 * buffer is written as a PNG. Whether music was playing and the app's files are then printed, and
 * the Activity is stopped and destroyed.
 */
package com.jalvano.game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.jalvano.framework.Screen;
import com.jalvano.framework.impl.FrameBuffers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the game under Robolectric from its launcher Activity, the way Android would, lets it run
 * for -Dseconds (6 by default) and writes the last frame to target/screenshot.png. Run it with
 * `mvn -B test -Dtest=RunGame`; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {

    @Test
    public void run() throws Exception {
        // The host's part: Robolectric's MediaPlayer is told what the media hold (the music is
        // 4 s long).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        ActivityController<JalvanoGame> controller = Robolectric.buildActivity(JalvanoGame.class).setup();
        JalvanoGame game = controller.get();
        // Integer.getInteger reads the seconds system property and gives 6 when it is absent or
        // not a number.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 6);
        Screen shown = null;
        while (System.currentTimeMillis() < end) {
            if (game.getCurrentScreen() != shown) {
                shown = game.getCurrentScreen();
                System.out.println("screen: " + shown.getClass().getSimpleName());
            }
            // The looper idles 50 ms of Robolectric's clock for posted work, while the sleep gives
            // the loop thread 50 ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        controller.pause();
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            FrameBuffers.of(game).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("music playing before pause: " + game.musicWasPlaying
                + ", files: " + String.join(" ", game.fileList()));
        controller.stop().destroy();
    }
}
