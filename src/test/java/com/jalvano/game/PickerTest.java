/*
 * Drives IzbiraScreen: its three pages turned by the arrow and by swipes, and the images kept
 * loaded as pages change. It also covers buying locked animals with stars, which unlocks a food
 * kind after two timed pop-ups. swipe presses at one x and lifts at another at the same height,
 * with no move event between.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.jalvano.framework.impl.LoadedPixmaps;

import org.junit.Test;

public class PickerTest extends GameTest {

    private IzbiraScreen picker() {
        return (IzbiraScreen) screen();
    }

    private void swipe(int fromX, int toX) {
        touch(MotionEvent.ACTION_DOWN, fromX, 420);
        touch(MotionEvent.ACTION_UP, toX, 420);
        step(0.01f);
    }

    @Test
    public void pagesTurnByArrowAndBySwipe() {
        launchToMenu();
        tap(400, 200);
        assertEquals(IzbiraScreen.GamePage.First, picker().state);
        tap(745, 50);
        assertEquals(IzbiraScreen.GamePage.Second, picker().state);
        tap(745, 50);
        assertEquals(IzbiraScreen.GamePage.Third, picker().state);
        // The arrow goes First, Second, Third and then wraps back to First.
        tap(745, 50);
        assertEquals(IzbiraScreen.GamePage.First, picker().state);
        // A 350 unit swipe doesn't turn the page, but 600 does. Leftward goes to the next page and
        // rightward to the previous, and rightward from First wraps to Third.
        swipe(700, 350);                    // too short
        assertEquals(IzbiraScreen.GamePage.First, picker().state);
        swipe(700, 100);                    // leftward: the next page
        assertEquals(IzbiraScreen.GamePage.Second, picker().state);
        swipe(100, 700);                    // rightward: the previous page
        assertEquals(IzbiraScreen.GamePage.First, picker().state);
        swipe(100, 700);
        assertEquals(IzbiraScreen.GamePage.Third, picker().state);
    }

    @Test
    public void turningPagesAndPausingKeepOnlyThePageShownLoaded() {
        launchToMenu();
        // Made on the menu. The live count with the first page shown must be the same after three
        // page turns and after a resume and pause, so only the shown page's images stay loaded.
        LoadedPixmaps pixmaps = new LoadedPixmaps(game);
        tap(400, 200);
        int live = pixmaps.live();
        tap(745, 50);
        tap(745, 50);
        tap(745, 50);
        assertEquals(live, pixmaps.live());
        controller.resume();
        controller.pause();
        assertEquals(live, pixmaps.live());
    }

    @Test
    public void lockedAnimalsAreBoughtForStarsAndUnlockTheirFood() {
        Settings.score = 500;
        launchToMenu();
        tap(400, 200);
        tap(745, 50);
        tap(375, 250);                      // the locked penguin doesn't open
        assertEquals(IzbiraScreen.class, screen().getClass());
        tap(130, 230);                      // buy it
        // 500 becomes 300, so the penguin costs 200; the crocodile's 300 then leaves 0, too little
        // for the tiger.
        assertEquals(300, Settings.getScore());
        assertTrue(picker().zivali.get(Animal.PINGVIN).isOdklenjena());
        assertEquals(3, picker().newAnimal);
        step(1f);
        // newAnimal holds the bought animal's type for about 2 s, then newFood holds 3 for another
        // second; by then morskaOdklenjena is set.
        step(1.1f);                         // the animal's popup closes, the food's opens
        assertEquals(-1, picker().newAnimal);
        assertEquals(3, picker().newFood);
        step(1f);
        assertEquals(-1, picker().newFood);
        assertTrue(Settings.morskaOdklenjena);
        tap(375, 250);
        assertEquals(GameScreen.class, screen().getClass());
        assertEquals(Animal.PINGVIN, ((GameScreen) screen()).animalType);

        back();
        // Back from the animal's screen returns to the page it was opened from.
        assertEquals(IzbiraScreen.GamePage.Second, picker().state);
        tap(745, 50);
        tap(145, 250);                      // the crocodile costs 300
        assertEquals(0, Settings.getScore());
        assertTrue(picker().zivali.get(Animal.KROKODIL).isOdklenjena());
        tap(145, 1030);                     // no stars left for the tiger
        assertFalse(picker().zivali.get(Animal.TIGER).isOdklenjena());
        step(1f);
        step(1.1f);
        step(1f);
        assertTrue(Settings.mesoOdklenjeno);
        tap(400, 200);
        assertEquals(Animal.KROKODIL, ((GameScreen) screen()).animalType);
    }

    @Test
    public void theFoodIsUnlockedWithTheAnimalEvenIfThePickerIsLeftDuringThePopups() {
        Settings.score = 200;
        launchToMenu();
        tap(400, 200);
        tap(745, 50);
        tap(130, 230);                      // buy the penguin
        // Leaving right after the purchase, before the pop-ups have run, still sets the food flag.
        back();
        assertEquals(MainMenuScreen.class, screen().getClass());
        assertTrue(Settings.morskaOdklenjena);
    }
}
