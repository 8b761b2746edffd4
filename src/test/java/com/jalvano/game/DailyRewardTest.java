/*
 * Checks the daily visit streak that start-up counts from the last visit date in Settings, and the
 * reward board the menu then shows. Each test sets the stored date through GameTest.day before
 * launching.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DailyRewardTest extends GameTest {

    private MainMenuScreen menu() {
        return (MainMenuScreen) screen();
    }

    @Test
    public void aVisitTheDayAfterExtendsTheStreakAndTheBoardAddsItsCappedStars() {
        Settings.datumZadnjegaObiska = day(-1);
        Settings.stDniZapored = 5;
        launchToMenu();
        // The last visit was yesterday, so the streak of 5 grows to 6 and the stored date becomes
        // today.
        assertEquals(6, Settings.getStDniZapored());
        assertEquals(day(0), Settings.getDatumZadnjegaObiska());
        assertTrue(menu().kaziZvestobo);
        tap(400, 200);                      // the board keeps the buttons from reacting
        assertEquals(MainMenuScreen.class, screen().getClass());
        // The board pays the stars: a streak of 6 gives 10, the cap in the test's name, and a
        // restarted streak of 1 gives 2.
        step(1.6f);
        step(1f);
        assertEquals(10, Settings.getScore());
        step(3f);
        assertFalse(menu().kaziZvestobo);
        tap(400, 200);
        assertEquals(IzbiraScreen.class, screen().getClass());
        assertFalse(Settings.isPrikaziNagrajevanje());
    }

    @Test
    public void aGapRestartsTheStreak() {
        Settings.datumZadnjegaObiska = day(-2);
        Settings.stDniZapored = 4;
        launchToMenu();
        assertEquals(1, Settings.getStDniZapored());
        step(1.6f);
        assertEquals(2, Settings.getScore());
    }

    @Test
    public void aSecondVisitTheSameDayShowsNoBoard() {
        // resetSettings stored today's date, so this launch counts as a second visit and both the
        // streak and the score stay as they are.
        Settings.stDniZapored = 3;
        launchToMenu();
        assertFalse(menu().kaziZvestobo);
        assertEquals(3, Settings.getStDniZapored());
        step(2f);
        assertEquals(0, Settings.getScore());
    }
}
