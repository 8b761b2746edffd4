/*
 * Plays the giraffe's screen through the taps, drags and time steps that GameTest provides, and
 * checks feeding, food choice, the shower, sleep and the exit buttons against the world and
 * Settings.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimalScreenTest extends GameTest {

    private GameScreen giraffe() {
        // With prvic false, launchToMenu and the two taps lead to a GameScreen, which the cast
        // checks.
        Settings.prvic = false;
        launchToMenu();
        tap(400, 200);
        tap(300, 900);
        return (GameScreen) screen();
    }

    @Test
    public void foodDraggedToTheMouthFeedsAndTheLastBiteToFullEarnsAStar() {
        GameScreen screen = giraffe();
        Animal animal = screen.world.getAnimal();
        // Hunger starts at 80, so one feed reaches 97 and the next one reaches 100.
        animal.lakota = 80;
        drag(500, 1120, 700, 600);
        // One drag to the mouth raises hunger from 80 to 97, makes the score 1, and returns the
        // food, now type 1, to 470, 1090.
        assertEquals(97, animal.getLakota());
        assertEquals(1, Settings.getScore());
        assertEquals(1, screen.world.food.getType());
        assertEquals(470, screen.world.food.getX());
        assertEquals(1090, screen.world.food.getY());
        drag(500, 1120, 700, 600);
        // The second feed reaches 100 and leaves the score at 1.
        assertEquals(100, animal.getLakota());
        assertEquals(1, Settings.getScore());
        drag(500, 1120, 300, 600);          // dropped away from the mouth
        // A drop away from the mouth leaves the type as the last feed set it.
        assertEquals(2, screen.world.food.getType());
    }

    @Test
    public void arrowsChangeTheFood() {
        GameScreen screen = giraffe();
        tap(430, 1180);
        // The left arrow wraps type 0 to ST_HRANE - 1.
        assertEquals(Food.ST_HRANE - 1, screen.world.food.getType());
        tap(740, 1180);
        tap(740, 1180);
        // Two right taps go from 9 to 0 and then to 1.
        assertEquals(1, screen.world.food.getType());
    }

    @Test
    public void theShowerCleansToAHundredAndPaysItsBonus() {
        GameScreen screen = giraffe();
        Animal animal = screen.world.getAnimal();
        tap(745, 150);
        assertEquals(GameScreen.GameState.Showering, screen.state);
        // The steps add up: after 4.2 seconds cleanliness is still under 100, and after 5.3 it is
        // 100 with a score of 2.
        step(0.2f);
        step(4f);
        assertTrue(animal.getCistoca() < 100);
        step(1.1f);
        assertEquals(100, animal.getCistoca());
        assertEquals(2, Settings.getScore());
        // Three more seconds, 8.3 in all, return the screen to Running.
        step(3f);
        assertEquals(GameScreen.GameState.Running, screen.state);
    }

    @Test
    public void sleepRestoresEnergyAndWakingRestedPaysItsBonus() {
        GameScreen screen = giraffe();
        Animal animal = screen.world.getAnimal();
        tap(645, 150);
        assertEquals(GameScreen.GameState.Sleeping, screen.state);
        // Falling asleep sets zacetekSpanja to 50, and waking resets it to -1.
        assertEquals(50, Settings.zacetekSpanja);
        // 6 * 270.1 = 1620.6 seconds of sleep fill the energy to 100.
        step(6 * 270.1f);
        assertEquals(100, animal.getEnergija());
        tap(645, 150);
        assertEquals(GameScreen.GameState.Running, screen.state);
        assertFalse(screen.world.isSleeping());
        assertEquals(3, Settings.getScore());
        assertEquals(-1, Settings.zacetekSpanja);
    }

    @Test
    public void backAndStoreButtonsLeaveTheScreen() {
        giraffe();
        tap(275, 1225);
        assertEquals(StoreScreen.class, screen().getClass());
        // The store remembers the giraffe as the screen to return to.
        assertEquals(Animal.ZIRAFA, ((StoreScreen) screen()).backScreen);
        tap(745, 50);
        assertEquals(GameScreen.class, screen().getClass());
        tap(55, 1225);
        assertEquals(IzbiraScreen.class, screen().getClass());
        // Leaving for IzbiraScreen adds one to the ad counter.
        assertEquals(1, Settings.getShowAdsCount());
    }
}
