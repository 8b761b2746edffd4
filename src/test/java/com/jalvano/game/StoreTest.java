/*
 * Goes through StoreScreen's pages: buying, wearing and removing the giraffe's costumes for stars,
 * and the button that only sets Settings.startPingvin. It also checks the first page's drawing and
 * the images freed when the costumes are left with back.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvano.framework.impl.FrameBuffers;
import com.jalvano.framework.impl.LoadedPixmaps;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;

public class StoreTest extends GameTest {

    @Test
    public void costumesAreBoughtOnceWornForFreeAndTakenOff() {
        Settings.score = 200;
        launchToMenu();
        tap(400, 200);
        tap(745, 150);
        StoreScreen store = (StoreScreen) screen();
        tap(400, 580);                      // costumes
        assertEquals(StoreScreen.StorePage.Second, store.state);
        tap(450, 650);                      // the giraffe
        assertEquals(StoreScreen.StorePage.Third, store.state);
        Animal giraffe = store.zivali.get(Animal.ZIRAFA);

        tap(745, 850);                      // costume 0
        tap(720, 530);                      // OK
        // 200 becomes 50, so costume 0 costs 150, which leaves too few stars for costume 1.
        assertEquals(50, Settings.getScore());
        assertTrue(giraffe.isCostume1());
        assertEquals(0, giraffe.getCostume());

        tap(745, 850);                      // costume 1: not enough stars
        tap(720, 530);
        assertEquals(0, giraffe.getCostume());
        assertFalse(giraffe.isCostume2());

        // From costume 1, two steps left reach -1, which OK then sets as no costume.
        tap(55, 850);
        tap(55, 850);                       // no costume
        tap(720, 530);
        assertEquals(-1, giraffe.getCostume());
        tap(745, 850);
        tap(720, 530);                      // the owned one costs nothing
        assertEquals(0, giraffe.getCostume());
        assertEquals(50, Settings.getScore());

        // Three taps at the top right go back page by page to IzbiraScreen, whose animals keep the
        // costume chosen here.
        tap(745, 50);
        tap(745, 50);
        tap(745, 50);
        assertEquals(IzbiraScreen.class, screen().getClass());
        assertEquals(0, ((IzbiraScreen) screen()).zivali.get(Animal.ZIRAFA).getCostume());
    }

    @Test
    public void thePenguinButtonOnlySetsItsFlag() {
        launchToMenu();
        tap(400, 200);
        tap(745, 150);
        tap(255, 985);
        assertTrue(Settings.isStartPingvin());
        assertEquals(StoreScreen.class, screen().getClass());
    }

    @Test
    public void theFirstPageShowsItsButtonsOverTheBackground() throws IOException {
        launchToMenu();
        tap(400, 200);
        tap(745, 150);
        step(0.01f);
        Bitmap costumes;
        try (InputStream in = game.getAssets().open("button_costumes.png")) {
            costumes = BitmapFactory.decodeStream(in);
        }
        // The button image's pixel at (400, 200) appears 355 lower in the frame, so the button is
        // drawn at (0, 355) over the background.
        assertEquals(costumes.getPixel(400, 200), FrameBuffers.of(game).getPixel(400, 355 + 200));
    }

    @Test
    public void leavingTheCostumesWithTheBackKeyReleasesThem() {
        launchToMenu();
        tap(400, 200);
        tap(745, 150);
        tap(400, 580);
        // Made on the costumes page before an animal's costumes open; once back returns to the
        // Second page, it must count none live.
        LoadedPixmaps pixmaps = new LoadedPixmaps(game);
        tap(450, 650);                      // the giraffe's costumes
        back();
        assertEquals(StoreScreen.StorePage.Second, ((StoreScreen) screen()).state);
        assertEquals(0, pixmaps.live());
    }
}
