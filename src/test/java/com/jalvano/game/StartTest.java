/*
 * Checks the start sequence. After launch, the loading screen holds nine animals and has started
 * the music. 3 s later the menu shows with both save files written, and 2 s more brings the play
 * button to its place.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvano.framework.impl.FrameBuffers;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class StartTest extends GameTest {

    @Test
    public void loadingScreenOpensTheMenuAfterThreeSeconds() throws IOException {
        launch();
        assertEquals(LoadingScreen.class, screen().getClass());
        assertEquals(9, ((LoadingScreen) screen()).world.getZivali().size());
        assertTrue(game.musicWasPlaying);
        step(3f);
        assertEquals(MainMenuScreen.class, screen().getClass());
        assertTrue(Arrays.asList(game.fileList()).containsAll(Arrays.asList(".jalvano", ".animal")));
        // The loading screen wrote the first animals before the menu read them back.
        assertEquals(9, ((MainMenuScreen) screen()).world.getZivali().size());
        assertFalse(game.isFinishing());

        step(2f);                           // the buttons have slid in
        Bitmap play;
        try (InputStream in = game.getAssets().open("gumb_play.png")) {
            play = BitmapFactory.decodeStream(in);
        }
        // The pixel at (218, 127) of gumb_play.png must show at (398, 247) in the frame, so the
        // button is drawn with its top left at (180, 120).
        assertEquals(play.getPixel(218, 127), FrameBuffers.of(game).getPixel(180 + 218, 120 + 127));
    }
}
