/*
 * Base for the game's Robolectric tests. launch starts JalvanoGame, waits for the loading screen's
 * first frame, then pauses the Activity so no loop thread runs. From then on, step drives every
 * frame with a chosen delta. touch, tap, drag and back feed input into the focused view or the
 * Activity, and tap, drag and back each run a frame so the screen's update sees the input.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jalvano.framework.Screen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Starts JalvanoGame under Robolectric as Android does, then stops its game loop by pausing the
 * Activity, so that each test steps the current screen itself. Touches and keys go into the view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    ActivityController<JalvanoGame> controller;
    JalvanoGame game;

    /**
     * Settings' fields are static and outlive a test, so each test starts from these values.
     * SaveLoadTest also calls this method to clear values before loading them back.
     */
    @Before
    public void resetSettings() {
        Settings.soundEnabled = true;
        Settings.musicEnabled = true;
        Settings.generalSoundEnabled = true;
        Settings.notificationEnabled = true;
        Settings.first_page = 1;
        Settings.goBack = true;
        Settings.prvic = true;
        Settings.showAds = true;
        Settings.score = 0;
        Settings.showAdsCount = 0;
        Settings.stDniZapored = 1;
        Settings.datumZadnjegaObiska = day(0);
        Settings.prikaziNagrajevanje = false;
        Settings.zacetekSpanja = -1;
        Settings.zacetekTusiranja = -1;
        Settings.zelenjavaOdklenjena = false;
        Settings.mesoOdklenjeno = false;
        Settings.morskaOdklenjena = false;
        Settings.rekordBananko = 0;
        Settings.startPingvin = false;
    }

    /** The date in LoadingScreen's format, days from today. */
    static String day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        // Calendar.DATE rolls over month and year ends, so day(-1) on the first of a month gives
        // the previous month's last day.
        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    /**
     * Starts the game, lets its loop run the loading screen's first frame (settings, animals,
     * music), then pauses the Activity, which stops the loop.
     */
    void launch() {
        // Robolectric's MediaPlayer needs media info to prepare; every source is reported as 4000
        // ms long and ready with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        controller = Robolectric.buildActivity(JalvanoGame.class).setup();
        game = controller.get();
        // Waits at most 10 s, polling every 5 ms, for the loop thread to clear
        // LoadingScreen.prvic; after that it pauses regardless.
        long end = System.nanoTime() + 10_000_000_000L;
        while (((LoadingScreen) game.getCurrentScreen()).prvic && System.nanoTime() < end)
            SystemClock.sleep(5);
        controller.pause();
    }

    /** Launches and steps through the loading screen to the main menu. */
    void launchToMenu() {
        launch();
        // One 3 s frame takes the loading screen to the menu.
        step(3f);
        assertEquals(MainMenuScreen.class, screen().getClass());
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    void step(float deltaTime) {
        game.getCurrentScreen().update(deltaTime);
        game.getCurrentScreen().present(deltaTime);
    }

    private View view() {
        return game.getWindow().getDecorView().findFocus();
    }

    /** Sends a one-finger touch at a point of the 800 x 1280 screen. */
    void touch(int action, int x, int y) {
        View view = view();
        long now = SystemClock.uptimeMillis();
        // Scales the 800 x 1280 game coordinates to the view's size and aims at the pixel's
        // centre; on a 400 x 640 view, x 400 becomes 200.25.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                (x + 0.5f) * view.getWidth() / 800, (y + 0.5f) * view.getHeight() / 1280, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger goes down and up at a point, then one frame runs. */
    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        step(0.01f);
    }

    /** Drags a finger from one point to another, then one frame runs. */
    void drag(int fromX, int fromY, int toX, int toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        step(0.01f);
    }

    /** Android's back: the key goes down, a frame runs, the key comes up. */
    void back() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // One update runs while the key is down, before it comes up.
        step(0.01f);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
