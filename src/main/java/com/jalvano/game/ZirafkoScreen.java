/*
 * Runs a small game screen with four states: start, play, end and pause. Each frame, update
 * advances the shared world, handles taps on the sound toggle and the back key, and then passes
 * touches to the handler for the current state. present clears the screen and draws that state's
 * images. Each state's pixmaps are loaded by a resume* method and freed by the matching dispose*
 * method, so every state change has to pair them. During play, one tracked finger steers the
 * giraffe's x position, which is fed into WorldZirafko each frame along with drawing its
 * obstacles.
 */
package com.jalvano.game;

import android.graphics.Color;

import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Input;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.util.List;

public class ZirafkoScreen extends Screen {
    enum GameState {
        Igra, Zacetek, Konec, Pavza
    }

    private Pixmap gumbIgraj, premor, gumbPremor, stevilke, zirafko, star, ovira1, ovira2;
    private Pixmap buttons_blue;
    /**
     * Starts in Zacetek, which matches the constructor loading the start-state pixmaps through
     * resumeZacetek.
     */
    GameState state = GameState.Zacetek;
    // 99 = no finger is steering the giraffe
    int zirafaX = 305, fingerFoodNum = 99;
    World world;
    WorldZirafko worldZirafko;
    int backScreen;

    public ZirafkoScreen(Game game, World world, int backScreen) {
        super(game);
        this.world = world;
        this.worldZirafko = new WorldZirafko();
        this.backScreen = backScreen;
        // Start-state images are loaded eagerly so presentZacetek has them on the first frame;
        // buttons_blue is left to resume.
        resumeZacetek();
        Settings.setShowAds(true);

    }

    @Override
    public void update(float deltaTime) {

        // The shared world keeps advancing every frame whatever this screen's state is, using its
        // sleeping update while it sleeps.
        if (world.isSleeping())
            world.updateSleeping(deltaTime);
        else
            world.update(deltaTime);
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        // PRESIOA GUMB ZVOK
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // The sound button sits bottom-left at y 1175 during play and pause, and top-left
                // at y 0 on the start and end views, matching where the present methods draw its
                // icon.
                if (inBounds(event, 0, 1175, 110, 105) && state != GameState.Zacetek
                        && state != GameState.Konec) {
                    setGeneralSound();
                }
                if (inBounds(event, 0, 0, 110, 105)
                        && (state == GameState.Zacetek || state == GameState.Konec)) {
                    setGeneralSound();
                }
            }
        }

        // PRITISNIL NAZAJ
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            if (event.type == Input.KeyEvent.KEY_DOWN) {
                // Back goes from play to pause, from pause or end back to the start view (freeing
                // that state's images and reloading the start ones), and from the start view out
                // to the store.
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (state == GameState.Igra) {
                        state = GameState.Pavza;
                        Settings.goBack = false;
                    } else if (state == GameState.Pavza || state == GameState.Konec) {
                        if (state == GameState.Pavza)
                            disposeIgra();
                        else
                            disposeKonec();
                        resumeZacetek();
                        state = GameState.Zacetek;
                        Settings.goBack = false;

                    } else if (state == GameState.Zacetek) {
                        Settings.goBack = false;
                        disposeZacetek();
                        game.setScreen(new StoreScreen(game, backScreen, world));
                    }
                    // Returning here skips this frame's state dispatch, so the touches are not
                    // also handled by the state just entered.
                    return;
                }
            }
        }

        if (state == GameState.Zacetek)
            updateZacetek(touchEvents, deltaTime);
        else if (state == GameState.Igra)
            updateIgraj(touchEvents, deltaTime);
        else if (state == GameState.Konec)
            updateKonec(touchEvents, deltaTime);
        else if (state == GameState.Pavza)
            updatePavza(touchEvents, deltaTime);
    }

    public void updateZacetek(List<Input.TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // Slika gumb za IGRAJ
                if (inBounds(event, 200, 440, 460, 160)) {
                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75);
                    disposeZacetek();
                    resumeIgra();
                    state = GameState.Igra;
                    worldZirafko.zacniIgro();
                    Settings.setShowAds(false);
                    return;
                }

                // SPREMENI ŽIVALI
                if (inBounds(event, 690, 0, 110, 105)) {
                    disposeZacetek();
                    game.setScreen(new StoreScreen(game, backScreen, world));
                    return;
                }
            }
        }
    }

    public void updateIgraj(List<Input.TouchEvent> touchEvents, float deltaTime) {
        // The world moves using the giraffe position from before this frame's touches, so a drag
        // takes effect on the next frame.
        worldZirafko.update(deltaTime, zirafaX);
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // The first finger down anywhere except the sound button becomes the steering
                // finger, including a tap on the pause button. Later fingers are ignored until
                // that finger lifts.
                if (fingerFoodNum == 99
                        && !inBounds(event, 0, 1175, 110, 105)) {
                    fingerFoodNum = event.pointer;
                }
                if (inBounds(event, 115, 1175, 105, 105)) {
                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75);
                    state = GameState.Pavza;
                }

            }

            if (event.type == Input.TouchEvent.TOUCH_DRAGGED
                    && event.pointer == fingerFoodNum) {
                // The giraffe's left edge is placed 95 px left of the finger; for example, a
                // finger at x 400 gives zirafaX 305, the starting value.
                zirafaX = event.x - 95;
            }

            // Lifting the steering finger frees the slot, so the next finger down can take over.
            if (event.type == Input.TouchEvent.TOUCH_UP
                    && event.pointer == fingerFoodNum) {
                fingerFoodNum = 99;
            }
        }
    }

    public void updateKonec(List<Input.TouchEvent> touchEvents, float deltaTime) {
    }

    public void updatePavza(List<Input.TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) { // PAVZA
                // Any tap outside the sound button resumes play; the pause image is simply no
                // longer drawn.
                if (!inBounds(event, 0, 1175, 110, 105)) {
                    state = GameState.Igra;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        // Clears the whole 800x1280 screen to white each frame.
        g.drawRect(0, 0, 800, 1280, Color.WHITE);

        // Drawing dispatches on the same state value that update may have just changed, so a state
        // switched this frame is drawn immediately with its own images.
        if (state == GameState.Zacetek)
            presentZacetek(g, deltaTime);
        else if (state == GameState.Igra)
            presentIgraj(g, deltaTime);
        else if (state == GameState.Konec)
            presentKonec(g, deltaTime);
        else if (state == GameState.Pavza)
            presentPavza(g, deltaTime);

    }

    public void presentZacetek(Graphics g, float deltaTime) {
        g.drawPixmap(gumbIgraj, 170, 430);
        g.drawPixmap(star, 253, 0);
        risiScore(g, Settings.getScore(), 325, 0 + 8);
        // buttons_blue is a horizontal strip of 110x105 frames, and a source x of 110*n selects
        // frame n; frame 2 is the store button and frames 4 and 3 are sound on and off.
        g.drawPixmap(buttons_blue, 690, 0, 110 * 2, 0, 110, 105);

        if (Settings.generalSoundEnabled)
            g.drawPixmap(buttons_blue, 1, 0, 110 * 4, 0, 110, 105);
        else
            g.drawPixmap(buttons_blue, 0, 0, 110 * 3, 0, 110, 105);

    }

    public void presentIgraj(Graphics g, float deltaTime) {
        g.drawPixmap(gumbPremor, 115, 1175);
        if (Settings.generalSoundEnabled)
            g.drawPixmap(buttons_blue, 1, 1175, 110 * 4, 0, 110, 105);
        else
            g.drawPixmap(buttons_blue, 0, 1175, 110 * 3, 0, 110, 105);

        g.drawPixmap(zirafko, zirafaX, 795);

        // Obstacles are drawn after the giraffe, so they appear on top of it where they overlap.
        risiOvire(g);

    }

    public void presentKonec(Graphics g, float deltaTime) {
        // ZVOK IKONA
        if (Settings.generalSoundEnabled)
            g.drawPixmap(buttons_blue, 1, 0, 110 * 4, 0, 110, 105);
        else
            g.drawPixmap(buttons_blue, 0, 0, 110 * 3, 0, 110, 105);

    }

    public void presentPavza(Graphics g, float deltaTime) {
        g.drawPixmap(zirafko, zirafaX, 795);
        g.drawPixmap(premor, 240, 500);

        if (Settings.generalSoundEnabled)
            g.drawPixmap(buttons_blue, 1, 1175, 110 * 4, 0, 110, 105);
        else
            g.drawPixmap(buttons_blue, 0, 1175, 110 * 3, 0, 110, 105);
    }

    /**
     * An obstacle whose y is above the top edge is drawn at y 0 with source rows starting at |y|,
     * so only its visible part shows; for example, y -50 starts at source row 50. Type 0 uses
     * ovira1 and any other type uses ovira2.
     */
    public void risiOvire(Graphics g) {
        List<Food> ovire1 = worldZirafko.getOvire();
        for (int x = 0; x < ovire1.size(); x++) {
            if (ovire1.get(x).getType() == 0) {
                if (ovire1.get(x).getY() < 0)
                    g.drawPixmap(ovira1, ovire1.get(x).getX(), 0, 0,
                            Math.abs(ovire1.get(x).getY()), 226, 221);
                else
                    g.drawPixmap(ovira1, ovire1.get(x).getX(), ovire1.get(x)
                            .getY());
            } else {
                if (ovire1.get(x).getY() < 0)
                    g.drawPixmap(ovira2, ovire1.get(x).getX(), 0, 0,
                            Math.abs(ovire1.get(x).getY()), 233, 187);
                else
                    g.drawPixmap(ovira2, ovire1.get(x).getX(), ovire1.get(x)
                            .getY());
            }
        }
    }

    /**
     * The score is zero-padded to at least five digits; for example, 42 becomes "00042". Each
     * digit selects a 45-px-wide glyph at digit*45 in the stevilke strip, and x advances 38 px per
     * glyph, so neighbouring glyphs overlap by 7 px. Scores above 99999 draw more than five
     * digits.
     */
    public void risiScore(Graphics g, int score, int ZacetniX, int FiksniY) {
        // PRETVORI
        StringBuilder s = new StringBuilder(5);
        s.append(score);
        while (s.length() < 5) {
            s.insert(0, '0');
        }

        int len = s.length();
        int srcWidth = 45;
        int x;
        for (int i = 0; i < len; i++) {
            char character = s.charAt(i);
            x = (character - '0') * srcWidth;
            g.drawPixmap(stevilke, ZacetniX, FiksniY, x, 0, srcWidth, 55);
            ZacetniX += 38;
        }
    }

    /**
     * Settings and the world's animals are written to storage whenever the screen pauses, so
     * progress survives the app leaving the foreground.
     */
    @Override
    public void pause() {
        FileIO file = game.getFileIO();
        Settings.save(file);
        // SHRANI ŽIVALI
        Settings.saveZivali(file, world.getZivali());
    }

    /**
     * buttons_blue is loaded only once, since it is freed only in dispose; the animals are
     * reloaded from storage on every resume.
     */
    @Override
    public void resume() {
        Graphics g = game.getGraphics();
        if (buttons_blue == null)
            buttons_blue = g.newPixmap("buttons_blue.png", Graphics.PixmapFormat.RGB565);
        world.setZivali(Settings.loadZivali(game.getFileIO()));
    }

    public void resumeZacetek() {
        Graphics g = game.getGraphics();

        star = g.newPixmap("zvezda_costumes.png", Graphics.PixmapFormat.RGB565);
        stevilke = g.newPixmap("stevilke_costumes.png", Graphics.PixmapFormat.RGB565);
        gumbIgraj = g.newPixmap("play_bananko.png", Graphics.PixmapFormat.RGB565);
    }

    public void resumeIgra() {
        Graphics g = game.getGraphics();

        gumbPremor = g.newPixmap("gumb_premor.png", Graphics.PixmapFormat.RGB565);
        premor = g.newPixmap("pause_bananko.png", Graphics.PixmapFormat.RGB565);
        zirafko = g.newPixmap("zirafko.png", Graphics.PixmapFormat.RGB565);
        ovira1 = g.newPixmap("ovira1.png", Graphics.PixmapFormat.RGB565);
        ovira2 = g.newPixmap("ovira2.png", Graphics.PixmapFormat.RGB565);
    }

    /**
     * Loads the same score images as the start view, without the play button; disposeKonec frees
     * exactly these two.
     */
    public void resumeKonec() {
        Graphics g = game.getGraphics();
        star = g.newPixmap("zvezda_costumes.png", Graphics.PixmapFormat.RGB565);
        stevilke = g.newPixmap("stevilke_costumes.png", Graphics.PixmapFormat.RGB565);
    }

    /**
     * Only buttons_blue is freed here; the per-state images are released by the dispose* methods
     * on state changes.
     */
    @Override
    public void dispose() {
        buttons_blue.dispose();
    }

    public void disposeZacetek() {
        star.dispose();
        stevilke.dispose();
        gumbIgraj.dispose();
    }

    public void disposeIgra() {
        gumbPremor.dispose();
        premor.dispose();
        zirafko.dispose();
        ovira1.dispose();
        ovira2.dispose();
    }

    public void disposeKonec() {
        star.dispose();
        stevilke.dispose();
    }

    /**
     * The bounds are strict on both ends: for x 0 and width 110, only event.x from 1 to 108 counts
     * as inside.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    /**
     * Flips the global sound flag. Turning it off stops any playing music, and turning it on
     * starts music only if music is enabled. The click plays after the flip, so it depends on the
     * sound-effects setting rather than the new flag.
     */
    private void setGeneralSound() {
        Settings.generalSoundEnabled = !Settings.generalSoundEnabled;
        if (!Settings.generalSoundEnabled) {
            if (AssetSound.music.isPlaying())
                AssetSound.music.stop();
        } else {
            if (Settings.getMusicEnabled())
                AssetSound.music.play();
        }
        if (Settings.getSoundEnabled())
            AssetSound.click.play(75);
    }

}
