package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class StartTest extends GameTest {

    @Test
    public void loadingScreenOpensTheMenuAfterThreeSeconds() {
        launch();
        assertEquals(LoadingScreen.class, screen().getClass());
        assertEquals(9, ((LoadingScreen) screen()).world.getZivali().size());
        assertTrue(game.musicWasPlaying);
        step(3f);
        assertEquals(MainMenuScreen.class, screen().getClass());
        assertTrue(Arrays.asList(game.fileList()).containsAll(Arrays.asList(".jalvano", ".animal")));
        assertFalse(game.isFinishing());
    }
}
