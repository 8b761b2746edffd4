/*
 * Runs every animal type through GameScreen with no costume (-1) and with costume 0, and with all
 * needs at 1 and at 100. Each pass steps past the sleep and shower ropes' timers until the screen
 * is Running again. Each pass builds a fresh GameScreen on the menu's World and afterwards sets a
 * new MainMenuScreen, so the next pass starts from the menu.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Goes through every screen and state that the game draws, so that each image it loads must be
 * there and decode.
 */
public class EveryScreenTest extends GameTest {

    @Test
    public void everyAnimalScreenDrawsAwakeAsleepAndInTheShowerWithAndWithoutCostume() {
        Settings.prvic = false;
        launchToMenu();
        World world = ((MainMenuScreen) screen()).world;
        for (int type = 0; type < Animal.ST_ZIVALI; type++) {
            for (int costume = -1; costume <= 0; costume++) {
                for (int needs : new int[]{1, 100}) {
                    Animal animal = world.getZivali().get(type);
                    animal.odklenjena = true;
                    animal.costume = costume;
                    animal.lakota = needs;
                    animal.energija = needs;
                    animal.cistoca = needs;
                    game.setScreen(new GameScreen(game, world, type));
                    // Every step runs update and present, so each image that a state draws gets
                    // loaded and decoded.
                    step(0.6f);
                    tap(645, 150);                  // sleep rope
                    step(0.6f);
                    tap(645, 150);                  // and awake again
                    tap(745, 150);                  // shower rope
                    step(0.2f);
                    step(6f);
                    step(3.1f);
                    assertEquals(GameScreen.GameState.Running, ((GameScreen) screen()).state);
                    tap(55, 1225);                  // back to the picker
                    game.setScreen(new MainMenuScreen(game, world));
                }
            }
        }
    }
}
