/*
 * Opens ZirafkoScreen and SpominScreen straight on the menu's World with setScreen, then checks
 * their rounds through the shared frame-stepping helpers. For the first, it covers falling
 * obstacles, steering and the back key. For the second, it covers the paired field values and the
 * time running down.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import com.jalvano.framework.impl.FrameBuffers;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The giraffe and memory minigames, set by a caller as no button opens them yet.
 */
public class MinigamesTest extends GameTest {

    @Test
    public void zirafkoObstaclesFallAndGoWhileTheFingerSteers() {
        launchToMenu();
        game.setScreen(new ZirafkoScreen(game, ((MainMenuScreen) screen()).world, 10));
        ZirafkoScreen zirafko = (ZirafkoScreen) screen();
        tap(400, 520);
        assertEquals(ZirafkoScreen.GameState.Igra, zirafko.state);
        List<Food> ovire = zirafko.worldZirafko.getOvire();
        assertEquals(1, ovire.size());
        Food first = ovire.get(0);
        int y = first.getY();
        assertTrue(y < 0);
        step(0.9f);
        // 0.9 s of falling moves the obstacle 100 units, within 1.
        assertEquals(y + 100, first.getY(), 1);
        step(5.2f);
        // A second obstacle has appeared by 6.1 s, and 10 s more of 0.1 s frames carries the first
        // one away and out of the list.
        assertEquals(2, ovire.size());
        for (int i = 0; i < 100; i++)
            step(0.1f);
        assertTrue(!ovire.contains(first));

        touch(MotionEvent.ACTION_DOWN, 300, 1000);
        touch(MotionEvent.ACTION_MOVE, 500, 1000);
        step(0.01f);
        assertEquals(405, zirafko.zirafaX);
        assertEquals(Color.WHITE, FrameBuffers.of(game).getPixel(790, 1270));

        back();                             // pause
        back();                             // the start screen
        // The first back pauses and the second ends the round; a new round starts with a single
        // obstacle again.
        assertEquals(ZirafkoScreen.GameState.Zacetek, zirafko.state);
        tap(400, 520);
        assertEquals(1, ovire.size());
    }

    @Test
    public void spominFieldHoldsEachValueTwiceAndTheTimeBarRunsDown() {
        launchToMenu();
        game.setScreen(new SpominScreen(game, ((MainMenuScreen) screen()).world, 10));
        SpominScreen spomin = (SpominScreen) screen();
        tap(400, 520);
        WorldSpomin world = spomin.worldSpomin;
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        for (int x = 0; x < world.getX(); x++)
            for (int y = 0; y < world.getY(); y++)
                counts.merge(world.getPoljeVrednost(x, y), 1, Integer::sum);
        // Three values, each in exactly two cells, so the field has six cells.
        assertEquals(3, counts.size());
        for (int count : counts.values())
            assertEquals(2, count);
        assertEquals(702, world.getTrajanje());
        step(1.01f);
        assertEquals(652, world.getTrajanje());
        step(20f);
        // 652 less 20 s would go below zero, so the time stops at 0.
        assertEquals(0, world.getTrajanje());
    }
}
