/*
 * Toggles the settings switches by tapping their places and checks the static flags and the music.
 * It then leaves with back and reads the saved .jalvano file to see the choices stored. The
 * screen's own back button is checked last.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SettingsScreenTest extends GameTest {

    @Test
    public void switchesChangeAreSavedAndBackReturnsToTheMenu() throws IOException {
        launchToMenu();
        // Music is started here so that switching it off has something to stop.
        AssetSound.music.play();
        tap(400, 440);
        assertEquals(SettingsScreen.class, screen().getClass());

        tap(650, 640);                      // sound off
        assertFalse(Settings.soundEnabled);
        tap(600, 640);                      // and on
        assertTrue(Settings.soundEnabled);
        tap(650, 450);                      // music off
        assertFalse(Settings.musicEnabled);
        assertFalse(AssetSound.music.isPlaying());
        tap(600, 450);                      // on again: it plays after having been stopped
        assertTrue(Settings.musicEnabled);
        assertTrue(AssetSound.music.isPlaying());
        tap(400, 1000);                     // notifications off
        assertFalse(Settings.notificationEnabled);
        // Sound goes off again, leaving sound and notifications off and music on, which the first
        // three lines of .jalvano must show as false, true, false.
        tap(650, 640);

        back();
        assertEquals(MainMenuScreen.class, screen().getClass());
        assertFalse(game.isFinishing());
        BufferedReader in = new BufferedReader(new InputStreamReader(game.getFileIO().readFile(".jalvano")));
        assertEquals("false", in.readLine());
        assertEquals("true", in.readLine());
        assertEquals("false", in.readLine());
        in.close();

        tap(400, 440);
        tap(745, 50);                       // the back button
        assertEquals(MainMenuScreen.class, screen().getClass());
    }
}
