/*
 * Plays the monkey's minigame, BanankoScreen, by adding Food straight to its world and stepping
 * frames. It checks scores, pop-ups, lives, the end board's stars, and the pause and back keys.
 * play opens a round with the fruit list emptied, so only what a test adds will fall.
 * dropIntoMouth places one item at a fixed point and steps once so that it reaches the mouth.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import java.util.List;

public class BanankoTest extends GameTest {

    BanankoScreen bananko;

    /** Opens the minigame from the store and starts a round with the fruit of the test alone. */
    private void play() {
        launchToMenu();
        tap(400, 200);
        tap(745, 150);
        tap(95, 985);
        bananko = (BanankoScreen) screen();
        tap(400, 520);
        assertEquals(BanankoScreen.GameState.Igra, bananko.state);
        bananko.worldBananko.getSadje().clear();
    }

    /** A fruit one step above the monkey's mouth when the finger holds it at x 400. */
    private void dropIntoMouth(int type) {
        bananko.worldBananko.getSadje().add(new Food(330, 939, type));
        step(0.01f);
    }

    @Test
    public void caughtFruitScoresByTypeAndShowsAPopUpThatGoes() {
        play();
        touch(MotionEvent.ACTION_DOWN, 400, 900);
        touch(MotionEvent.ACTION_MOVE, 400, 900);
        step(0.01f);
        // The finger at x 400 puts opicaX at 215, the place that dropIntoMouth's coordinates are
        // set for.
        assertEquals(215, bananko.opicaX);
        WorldBananko world = bananko.worldBananko;
        dropIntoMouth(0);
        assertEquals(2, world.getRezultatInt());
        List<Tocke> popUps = world.getTocke();
        assertEquals(1, popUps.size());
        assertEquals(330, popUps.get(0).getX());
        assertEquals(940, popUps.get(0).getY());
        // The pop-up is still listed after 0.7 s and gone after 0.91 s in all, so its life lies
        // between the two.
        step(0.7f);
        assertEquals(1, popUps.size());
        step(0.2f);
        step(0.01f);
        assertTrue(popUps.isEmpty());
        dropIntoMouth(1);
        dropIntoMouth(7);
        // Type 7 is worth 30, as two of them make earnAStar's 60, so type 1 adds 1: 2 + 1 + 30 =
        // 33.
        assertEquals(33, world.getRezultatInt());
        dropIntoMouth(4);
        // Type 4 takes a point off: 33 becomes 32.
        assertEquals(32, world.getRezultatInt());
        assertEquals(3, popUps.get(1).getType());

        touch(MotionEvent.ACTION_UP, 400, 900);
        step(0.01f);
        dropIntoMouth(0);                   // no finger holds the monkey: its mouth is shut
        assertEquals(32, world.getRezultatInt());
    }

    /** Catches two bonus fruit, 60 points: one star. */
    private void earnAStar() {
        touch(MotionEvent.ACTION_DOWN, 400, 900);
        step(0.01f);
        dropIntoMouth(7);
        dropIntoMouth(7);
        touch(MotionEvent.ACTION_UP, 400, 900);
    }

    @Test
    public void missedFruitCostsALifeUntilTheEndBoardAndItsStars() {
        Settings.score = 5;
        play();
        WorldBananko world = bananko.worldBananko;
        earnAStar();
        // A type 5 item at y 1089 leaves the field within one frame without costing a life; the
        // type 1 items in the loop below each cost one.
        world.getSadje().add(new Food(0, 1089, 5));     // a bomb falls away for free
        step(0.01f);
        assertEquals(3, world.getZivljenje());
        // The count is checked only while it is above 0, since the third miss ends the round.
        for (int life = 2; life >= 0; life--) {
            world.getSadje().clear();
            world.getSadje().add(new Food(0, 1089, 1));
            step(0.01f);
            if (life > 0)
                assertEquals(life, world.getZivljenje());
        }
        assertEquals(BanankoScreen.GameState.Konec, bananko.state);
        // The 60 points set the record and give one star. The score goes from 5 to 6 once the
        // board is tapped away, and the music that stopped at the end plays again.
        assertEquals(60, Settings.getRekordBanankoInt());
        assertEquals(1, bananko.steviloZvezdic);
        assertFalse(AssetSound.music.isPlaying());

        tap(400, 600);                      // too soon: the end sequence runs for 5 s
        assertEquals(BanankoScreen.GameState.Konec, bananko.state);
        step(5.1f);
        tap(400, 600);
        assertEquals(BanankoScreen.GameState.Zacetek, bananko.state);
        assertEquals(6, Settings.getScore());
        assertTrue(AssetSound.music.isPlaying());

        tap(400, 520);                      // a second round, left with the back key
        bananko.worldBananko.getSadje().clear();
        earnAStar();
        for (int life = 0; life < 3; life++) {
            bananko.worldBananko.getSadje().clear();
            bananko.worldBananko.getSadje().add(new Food(0, 1089, 1));
            step(0.01f);
        }
        assertEquals(BanankoScreen.GameState.Konec, bananko.state);
        // Back on the end board also closes it and pays the star: 6 becomes 7.
        back();
        assertEquals(BanankoScreen.GameState.Zacetek, bananko.state);
        assertEquals(7, Settings.getScore());
        assertTrue(AssetSound.music.isPlaying());
    }

    @Test
    public void pauseAndBackKey() {
        play();
        // A tap resumes a paused round. Back pauses a running round, back when paused goes to the
        // start state, and back there returns to the store.
        tap(165, 1225);                     // pause button
        assertEquals(BanankoScreen.GameState.Pavza, bananko.state);
        tap(400, 600);
        assertEquals(BanankoScreen.GameState.Igra, bananko.state);
        back();
        assertEquals(BanankoScreen.GameState.Pavza, bananko.state);
        back();
        assertEquals(BanankoScreen.GameState.Zacetek, bananko.state);
        back();
        assertEquals(StoreScreen.class, screen().getClass());
        assertFalse(game.isFinishing());
    }
}
