/*
 * Drives the running game through the back key, the ad shown in the store, and music across pause
 * and resume, using GameTest's launch, tap and back helpers. The ad check and the shake ad's
 * expiry run on the main looper. Those steps therefore resume the Activity, idle the looper for
 * the game's own delay constant, and pause again before asserting.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.AdController;
import com.ads.ShakeDetector;

import org.junit.Test;

import java.time.Duration;

public class BackAdsMusicTest extends GameTest {

    @Test
    public void backOnAnInnerScreenStaysInTheAppAndBackOnTheMenuCloses() {
        launchToMenu();
        tap(400, 200);                      // play
        tap(300, 900);                      // the giraffe
        assertEquals(GameScreen.class, screen().getClass());
        // Back on the animal's screen returns to IzbiraScreen and leaves Settings.goBack true;
        // only back on the menu finishes the Activity.
        back();
        assertEquals(IzbiraScreen.class, screen().getClass());
        assertFalse(game.isFinishing());
        assertTrue(Settings.goBack);
        back();
        assertEquals(MainMenuScreen.class, screen().getClass());
        assertFalse(game.isFinishing());
        back();
        assertTrue(game.isFinishing());
    }

    @Test
    public void theAdShowsInTheStoreAndHidesWhenTheMinigameStarts() {
        launchToMenu();
        tap(400, 200);
        tap(745, 150);                      // store
        assertEquals(StoreScreen.class, screen().getClass());
        // Resuming lets the ad check posted to the main looper run after AD_CHECK_MS; pausing
        // again stops the game loop, so the taps below step frames by hand.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(JalvanoGame.AD_CHECK_MS));
        controller.pause();
        assertTrue(game.adController.isAdShown());
        ShakeDetector detector = game.adController.getShakeDetector();
        assertTrue(detector.isDetecting());

        tap(95, 985);                       // the monkey's minigame
        tap(400, 520);                      // its play button
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdController.SHAKE_AD_EXPIRY_MS));
        controller.pause();
        assertFalse(game.adController.isAdShown());
        assertFalse(detector.isDetecting());
        assertTrue(detector.isCleanedUp());
    }

    @Test
    public void pausingTheActivityPausesTheMusicAndResumingPlaysIt() {
        launch();
        // launch ends by pausing the Activity, so the music is stopped here while musicWasPlaying
        // records that it had been playing.
        assertTrue(game.musicWasPlaying);
        assertFalse(AssetSound.music.isPlaying());
        controller.resume();
        assertTrue(AssetSound.music.isPlaying());
        controller.pause();
        assertFalse(AssetSound.music.isPlaying());
    }
}
