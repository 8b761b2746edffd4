/*
 * Shows a three-page animal picker in which tapping an unlocked animal starts a GameScreen for it,
 * and locked animals on pages two and three can be bought with score. Each update advances the
 * world, sends touches to the current page's handler, runs the popup timers, and then handles the
 * sound, store and next-page buttons and the back key. A purchase shows a popup for about two
 * seconds for the new animal, and then one for a newly unlocked food if there is one; both timers
 * share tickTime. Only the current page's pixmaps are loaded. Every page change releases the old
 * page, loads the new one, sets state and then reloads the background, because resumeOzadje
 * chooses its file from state.
 */
package com.jalvano.game;

import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Graphics.PixmapFormat;
import com.jalvano.framework.Input.KeyEvent;
import com.jalvano.framework.Input.TouchEvent;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.util.List;

/**
 * zivali and every pixmap are assigned only in resume and the loaders it calls, so resume must run
 * before update or present reads them.
 */
public class IzbiraScreen extends Screen {

    /**
     * Pages form a cycle. The next button goes First to Second to Third and back to First. A
     * leftward swipe moves forward along the same cycle and a rightward swipe moves backward.
     */
    enum GamePage {

        First,
        Second,
        Third
    }
    /**
     * Selects the touch handler, the draw method, which pixmaps are loaded, which background file
     * is used and which code is passed to StoreScreen.
     */
    GamePage state;
    /**
     * -1 means no animal popup. Codes 3, 4 and 5 are the page-two animals (pingvin, lev, slon) and
     * 6, 7 and 8 are the page-three animals (krokodil, mroz, tiger), set by loadNewAnimal.
     */
    int newAnimal = -1;
    /**
     * -1 means no food popup. Otherwise 1, 2 or 3 as set in loadNewAnimal. The food popup is only
     * timed and drawn once newAnimal is back to -1.
     */
    int newFood = -1;
    private Pixmap background;
    private Pixmap buttons_blue;
    private Pixmap stevilke, star;
    private Pixmap zirafa, zebra, opica, pingvin, slon, lev, krokodil, mroz, tiger, kljucavnica;
    /**
     * The _zatemnjeno images stand for locked animals. The _new images and newAnimalOzadje form
     * the purchase popups, and new_food shares that overlay.
     */
    private Pixmap pingvin_zatemnjeno, lev_zatemnjeno, slon_zatemnjeno, krokodil_zatemnjeno, mroz_zatemnjeno,
            tiger_zatemnjeno, pingvin_new, lev_new, slon_new, krokodil_new, mroz_new, tiger_new, newAnimalOzadje, new_food;
    /**
     * Costume overlays; the page loaders fill each of these only for the costume value that uses
     * it.
     */
    private Pixmap zirafaCostumes_mali, slonCostumes_mali, opicaCostumes_mali, zebraCostumes_mali, levCostumes_mali,
            pingvinCostumes_mali, slonCostumes_mali2, levCostumes_mali2, pingvinCostumes_mali2;
    private Pixmap unlock200, unlock300;
    /**
     * Pointer id of the touch-down being tracked for a swipe, and its start x. 99 and 0 mean
     * nothing is tracked. Any touch-up resets both.
     */
    int fingerNum = 99;
    int fingerX = 0;
    /**
     * Indexed by the Animal constants. Taken from world in resume after it has been reloaded from
     * the file.
     */
    List<Animal> zivali;
    World world;
    /**
     * Seconds accumulated by whichever popup is active. It is reset to 0 when a popup closes, so
     * the food popup gets its own full two seconds.
     */
    float tickTime = 0;

    /**
     * Opens on the first page.
     */
    public IzbiraScreen(Game game, World world) {
        super(game);
        Settings.setShowAds(true);
        state = GamePage.First;
        this.world = world;
    }

    /**
     * Opens on the given page instead of the first one; resume still loads that page's images from
     * state.
     */
    public IzbiraScreen(Game game, World world, GamePage state) {
        super(game);
        Settings.setShowAds(true);
        this.state = state;
        this.world = world;
    }

    @Override
    public void update(float deltaTime) {
        // The world keeps running while the picker is shown, using its sleeping update when it is
        // asleep.
        if (world.isSleeping()) {
            world.updateSleeping(deltaTime);
        } else {
            world.update(deltaTime);
        }
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<KeyEvent> keyEvents = game.getInput().getKeyEvents();

        // A page handler that starts a GameScreen returns only from itself, so the rest of this
        // update still runs for the same events.
        if (state == GamePage.First) {
            updateFirst(touchEvents);
        } else if (state == GamePage.Second) {
            updateSecond(touchEvents);
        } else if (state == GamePage.Third) {
            updateThird(touchEvents);
        }
        // The animal popup is timed first. With a food popup pending, preveriNewAnimal clears
        // newAnimal and the food timer starts on the next update.
        if (newAnimal != -1) {
            preveriNewAnimal(deltaTime);
        }
        if (newAnimal == -1 && newFood != -1) {
            preveriNewFood(deltaTime);
        }
        // HUD buttons, each 110×105, at the same places present draws them: sound toggle at top
        // left, next page at top right, store just below it.
        for (int i = 0; i < touchEvents.size(); i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 0, 0, 110, 105)) {
                    setGeneralSound();
                } else if (inBounds(event, 690, 105, 110, 105)) {
                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75);
                    }
                    // Each page passes its own code to StoreScreen: 10 for First, 11 for Second
                    // and anything else 12.
                    if (state == GamePage.First) {
                        game.setScreen(new StoreScreen(game, 10, world));
                    } else if (state == GamePage.Second) {
                        game.setScreen(new StoreScreen(game, 11, world));
                    } else {
                        game.setScreen(new StoreScreen(game, 12, world));
                    }
                    return;
                } else if (inBounds(event, 690, 0, 110, 105)) {
                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75);
                    }

                    // The order matters: release the current page, load the next, then set state
                    // before resumeOzadje, because resumeOzadje picks its file from state.
                    if (state == GamePage.First) {
                        disposePrvi();
                        resumeDrugi();
                        state = GamePage.Second;
                    } else if (state == GamePage.Second) {
                        disposeDrugi();
                        resumeTretji();
                        state = GamePage.Third;
                    } else {
                        disposeTretji();
                        resumePrvi();
                        state = GamePage.First;
                    }
                    resumeOzadje();
                    return;
                }
            }
        }

        // Back sets Settings.goBack to false and opens MainMenuScreen. It only runs if no touch
        // above has already returned.
        int len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_DOWN) {
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    Settings.goBack = false;
                    game.setScreen(new MainMenuScreen(game, world));
                    return;
                }
            }
        }
    }

    /**
     * Page one has no lock checks, so its three animals are always playable. A touch-down is
     * recorded for swipe tracking before the hit tests. Zebra and opica occupy separate
     * rectangles, and the first match returns.
     */
    private void updateFirst(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                fingerNum = event.pointer;
                fingerX = event.x;
                if (inBounds(event, 415, 105, 210, 230)) {   //sredinski za opico
                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75);
                    }
                    game.setScreen(new GameScreen(game, world, Animal.OPICA));
                    return;
                }
                if (inBounds(event, 265, 390, 260, 350)) {  //drug za zebro
                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75);
                    }
                    game.setScreen(new GameScreen(game, world, Animal.ZEBRA));
                    return;
                }
                if (inBounds(event, 85, 773, 400, 400)) { //zacetni - zirafa
                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75);
                    }
                    game.setScreen(new GameScreen(game, world, Animal.ZIRAFA));
                    return;
                }

            }
            // A swipe must start in the left half and end more than 400 px to the right, or start
            // at x ≥ 400 and end more than 400 px to the left. Example: down at 100 and up at 550
            // gives 550 − 400 = 150 > 100, so the Third page opens; up at 450 gives 50, so nothing
            // happens.
            if (event.type == TouchEvent.TOUCH_UP) {
                if (fingerNum == event.pointer) {
                    if (fingerX < 400 && event.x - 400 > fingerX) {
                        disposePrvi();
                        resumeTretji();
                        state = GamePage.Third;
                        resumeOzadje();
                    } else if (fingerX >= 400 && event.x + 400 < fingerX) {
                        disposePrvi();
                        resumeDrugi();
                        state = GamePage.Second;
                        resumeOzadje();
                    }
                }
                // Reset on every touch-up, even one from another pointer, so a second finger
                // lifting cancels the swipe being tracked.
                fingerNum = 99;
                fingerX = 0;
            }
        }
    }

    /**
     * Play taps work only for unlocked animals. Purchase taps in the left column work only while
     * the animal is locked and the score covers its price. The branches for the three animals are
     * the same except for their rectangles, prices and popup codes.
     */
    private void updateSecond(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                fingerNum = event.pointer;
                fingerX = event.x;
                if (inBounds(event, 255, 145, 240, 210)) {   //prvi pingvin
                    if (zivali.get(Animal.PINGVIN).isOdklenjena()) {
                        if (Settings.getSoundEnabled()) {
                            AssetSound.click.play(75);
                        }
                        game.setScreen(new GameScreen(game, world, Animal.PINGVIN));
                        return;
                    }
                }
                if (inBounds(event, 305, 395, 270, 350)) {   //srednji za lev
                    if (zivali.get(Animal.LEV).isOdklenjena()) {
                        if (Settings.getSoundEnabled()) {
                            AssetSound.click.play(75);
                        }
                        game.setScreen(new GameScreen(game, world, Animal.LEV));
                        return;
                    }
                }
                // The slon play rectangle contains its purchase rectangle. Because the play test
                // runs first, a tap there plays once slon is unlocked and falls through to the
                // purchase while it is locked.
                if (inBounds(event, 10, 764, 450, 400)) {  //zadnji za slona
                    if (zivali.get(Animal.SLON).isOdklenjena()) {
                        if (Settings.getSoundEnabled()) {
                            AssetSound.click.play(75);
                        }
                        game.setScreen(new GameScreen(game, world, Animal.SLON));
                        return;
                    }
                }
                //kupovanje
                if (inBounds(event, 47, 121, 170, 215)) {
                    // Buying takes three steps in order: mark the animal unlocked, subtract the
                    // price, then start the popup. Because the check uses >=, the score never goes
                    // below zero; a score exactly equal to the price leaves 0.
                    if (!zivali.get(Animal.PINGVIN).isOdklenjena()) {
                        if (Settings.getScore() >= Animal.VREDNOST_PINGVIN) {
                            if (Settings.getSoundEnabled()) {
                                AssetSound.nakup.play(70);
                            }
                            zivali.get(Animal.PINGVIN).setOdklenjena(true);
                            Settings.setScore(Settings.getScore() - Animal.VREDNOST_PINGVIN);
                            // Code 3 is the pingvin popup. loadNewAnimal also loads the unlocked
                            // pingvin image, so drawSecond can show it without reloading the page.
                            loadNewAnimal(3);
                        }
                    }
                } else if (inBounds(event, 47, 502, 170, 215)) {
                    if (!zivali.get(Animal.LEV).isOdklenjena()) {
                        if (Settings.getScore() >= Animal.VREDNOST_LEV) {
                            if (Settings.getSoundEnabled()) {
                                AssetSound.nakup.play(70);
                            }
                            zivali.get(Animal.LEV).setOdklenjena(true);
                            Settings.setScore(Settings.getScore() - Animal.VREDNOST_LEV);
                            loadNewAnimal(4);
                        }
                    }
                } else if (inBounds(event, 47, 917, 170, 215)) {
                    if (!zivali.get(Animal.SLON).isOdklenjena()) {
                        if (Settings.getScore() >= Animal.VREDNOST_SLON) {
                            if (Settings.getSoundEnabled()) {
                                AssetSound.nakup.play(70);
                            }
                            zivali.get(Animal.SLON).setOdklenjena(true);
                            Settings.setScore(Settings.getScore() - Animal.VREDNOST_SLON);
                            loadNewAnimal(5);
                        }
                    }
                }
            }
            // Same swipe rule as page one. Here a rightward swipe returns to First and a leftward
            // swipe goes on to Third.
            if (event.type == TouchEvent.TOUCH_UP) {
                if (fingerNum == event.pointer) {
                    if (fingerX < 400 && event.x - 400 > fingerX) {
                        disposeDrugi();
                        resumePrvi();
                        state = GamePage.First;
                        resumeOzadje();
                    } else if (fingerX >= 400 && event.x + 400 < fingerX) {
                        disposeDrugi();
                        resumeTretji();
                        state = GamePage.Third;
                        resumeOzadje();
                    }
                }
                fingerNum = 99;
                fingerX = 0;
            }
        }
    }

    /**
     * Page three works like page two, but without costume overlays. It uses prices from the Animal
     * constants and popup codes 6 to 8.
     */
    private void updateThird(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                fingerNum = event.pointer;
                fingerX = event.x;
                // The tiger play rectangle overlaps its purchase rectangle (x 120 to 230), and the
                // krokodil one overlaps its purchase rectangle slightly. Play is tested first, so
                // a locked animal falls through to buying.
                if (inBounds(event, 120, 797, 310, 350)) {   //prvi tiger za igrat
                    if (zivali.get(Animal.TIGER).isOdklenjena()) {
                        if (Settings.getSoundEnabled()) {
                            AssetSound.click.play(75);
                        }
                        game.setScreen(new GameScreen(game, world, Animal.TIGER));
                        return;
                    }
                }
                if (inBounds(event, 320, 400, 360, 360)) {   //srednji za mroža
                    if (zivali.get(Animal.MROZ).isOdklenjena()) {
                        if (Settings.getSoundEnabled()) {
                            AssetSound.click.play(75);
                        }
                        game.setScreen(new GameScreen(game, world, Animal.MROZ));
                        return;
                    }
                }
                if (inBounds(event, 220, 20, 360, 365)) {   //tretji za krokodil
                    if (zivali.get(Animal.KROKODIL).isOdklenjena()) {
                        if (Settings.getSoundEnabled()) {
                            AssetSound.click.play(75);
                        }
                        game.setScreen(new GameScreen(game, world, Animal.KROKODIL));
                        return;
                    }
                }
                if (inBounds(event, 60, 140, 170, 215)) {
                    if (!zivali.get(Animal.KROKODIL).isOdklenjena()) {
                        if (Settings.getScore() >= Animal.VREDNOST_KROKODIL) {
                            if (Settings.getSoundEnabled()) {
                                AssetSound.nakup.play(70);
                            }
                            zivali.get(Animal.KROKODIL).setOdklenjena(true);
                            Settings.setScore(Settings.getScore() - Animal.VREDNOST_KROKODIL);
                            loadNewAnimal(6);
                        }
                    }
                } else if (inBounds(event, 60, 515, 170, 215)) {
                    if (!zivali.get(Animal.MROZ).isOdklenjena()) {
                        if (Settings.getScore() >= Animal.VREDNOST_MROZ) {
                            if (Settings.getSoundEnabled()) {
                                AssetSound.nakup.play(70);
                            }
                            zivali.get(Animal.MROZ).setOdklenjena(true);
                            Settings.setScore(Settings.getScore() - Animal.VREDNOST_MROZ);
                            loadNewAnimal(7);
                        }
                    }
                } else if (inBounds(event, 60, 925, 170, 215)) {
                    if (!zivali.get(Animal.TIGER).isOdklenjena()) {
                        if (Settings.getScore() >= Animal.VREDNOST_TIGER) {
                            if (Settings.getSoundEnabled()) {
                                AssetSound.nakup.play(70);
                            }
                            zivali.get(Animal.TIGER).setOdklenjena(true);
                            Settings.setScore(Settings.getScore() - Animal.VREDNOST_TIGER);
                            loadNewAnimal(8);
                        }
                    }
                }

            }

            // A rightward swipe goes back to Second and a leftward one wraps to First.
            if (event.type == TouchEvent.TOUCH_UP) {
                if (fingerNum == event.pointer) {
                    if (fingerX < 400 && event.x - 400 > fingerX) {
                        disposeTretji();
                        resumeDrugi();
                        state = GamePage.Second;
                        resumeOzadje();
                    } else if (fingerX >= 400 && event.x + 400 < fingerX) {
                        disposeTretji();
                        resumePrvi();
                        state = GamePage.First;
                        resumeOzadje();
                    }
                }
                fingerNum = 99;
                fingerX = 0;
            }

        }
    }

    /**
     * Closes the popup once tickTime passes 2, strictly. Example: with deltaTime 0.5 the totals
     * are 0.5, 1.0, 1.5, 2.0 (not > 2) and then 2.5, so it closes on the fifth call.
     */
    private void preveriNewAnimal(float deltaTime) {
        tickTime += deltaTime;
        if (tickTime > 2) {
            tickTime = 0;
            disposeNewAnimal();
            newAnimal = -1;
        }

    }

    /**
     * The food flag in Settings is already set at purchase time, in loadNewAnimal, so leaving the
     * screen before the popup closes keeps it. Codes 1, 2 and 3 match the vegetable, meat and sea
     * images loaded in loadNewAnimal.
     */
    private void preveriNewFood(float deltaTime) {
        tickTime += deltaTime;
        if (tickTime > 2) {
            tickTime = 0;
            disposeNewFood();
            if (newFood == 1) {
                Settings.zelenjavaOdklenjena = true;
            } else if (newFood == 2) {
                Settings.mesoOdklenjeno = true;
            } else if (newFood == 3) {
                Settings.morskaOdklenjena = true;
            }
            newFood = -1;
        }
    }

    /**
     * Draw order: background, then the page with any popup on top, then the HUD buttons, star and
     * score. The HUD stays visible above the popup overlay.
     */
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(background, 0, 0);
        if (state == GamePage.First) {
            drawFirst();
        } else if (state == GamePage.Second) {
            drawSecond();
        } else {
            drawThird();
        }
        // Cells of buttons_blue by source x: 0 is next page, 110 is store, 330 is sound off and
        // 440 is sound on. Each is 110×105.
        g.drawPixmap(buttons_blue, 690, 0, 0, 0, 110, 105);
        if (Settings.generalSoundEnabled) {
            g.drawPixmap(buttons_blue, 1, 0, 440, 0, 110, 105);
        } else {
            g.drawPixmap(buttons_blue, 0, 0, 330, 0, 110, 105);
        }
        g.drawPixmap(buttons_blue, 690, 105, 110, 0, 110, 105);
        g.drawPixmap(star, 253, 0);
        //doda se jim 0 zraven

        risiScore(g, Settings.getScore(), 325, 8);
    }

    /**
     * A costume index picks one cell of a horizontal sprite strip at srcX = index × cell width.
     * Zirafa cells are 250×450, zebra 220×360 and opica 230×300, and each index has its own
     * drawing offset. A costume of -1, or one past the listed indexes, draws no overlay; that
     * matches resumePrvi, which skips loading a sheet when the costume is -1.
     */
    private void drawFirst() {
        Graphics g = game.getGraphics();
        g.drawPixmap(zirafa, 85, 780);
        g.drawPixmap(opica, 415, 105);
        g.drawPixmap(zebra, 265, 390);

        if (zivali.get(Animal.ZIRAFA).getCostume() == 0) {
            g.drawPixmap(zirafaCostumes_mali, 134, 718, 0, 0, 250, 450);
        } else if (zivali.get(Animal.ZIRAFA).getCostume() == 1) {
            g.drawPixmap(zirafaCostumes_mali, 136, 717, 250, 0, 250, 450);
        } else if (zivali.get(Animal.ZIRAFA).getCostume() == 2) {
            g.drawPixmap(zirafaCostumes_mali, 88, 719, 500, 0, 250, 450);
        } else if (zivali.get(Animal.ZIRAFA).getCostume() == 3) {
            g.drawPixmap(zirafaCostumes_mali, 78, 716, 750, 0, 250, 450);
        } else if (zivali.get(Animal.ZIRAFA).getCostume() == 4) {
            g.drawPixmap(zirafaCostumes_mali, 112, 706, 1000, 0, 250, 450);
        }

        if (zivali.get(Animal.ZEBRA).getCostume() == 0) {
            g.drawPixmap(zebraCostumes_mali, 308, 353, 0, 0, 220, 360);
        } else if (zivali.get(Animal.ZEBRA).getCostume() == 1) {
            g.drawPixmap(zebraCostumes_mali, 288, 364, 220, 0, 220, 360);
        } else if (zivali.get(Animal.ZEBRA).getCostume() == 2) {
            g.drawPixmap(zebraCostumes_mali, 309, 372, 440, 0, 220, 360);
        } else if (zivali.get(Animal.ZEBRA).getCostume() == 3) {
            g.drawPixmap(zebraCostumes_mali, 340, 372, 660, 0, 220, 360);
        }

        if (zivali.get(Animal.OPICA).getCostume() == 0) {
            g.drawPixmap(opicaCostumes_mali, 388, 43, 0, 0, 230, 300);
        } else if (zivali.get(Animal.OPICA).getCostume() == 1) {
            g.drawPixmap(opicaCostumes_mali, 402, 40, 230, 0, 230, 300);
        } else if (zivali.get(Animal.OPICA).getCostume() == 2) {
            g.drawPixmap(opicaCostumes_mali, 403, 54, 460, 0, 230, 300);
        } else if (zivali.get(Animal.OPICA).getCostume() == 3) {
            g.drawPixmap(opicaCostumes_mali, 442, 55, 690, 0, 230, 300);
        }

        // Page one never starts an animal popup, but a food popup still pending after a page
        // change is drawn here.
        if (newAnimal == -1 && newFood != -1) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(new_food, 208, 260);
        }

    }

    /**
     * An unlocked animal is drawn as its picture, or as the costume-1 variant for pingvin and
     * slon. A locked one is drawn dark with a price tag, plus a lock icon only when the current
     * score can pay for it.
     */
    private void drawSecond() {
        Graphics g = game.getGraphics();
        if (zivali.get(Animal.PINGVIN).isOdklenjena()) {
            if (zivali.get(Animal.PINGVIN).getCostume() == 1) {
                g.drawPixmap(pingvinCostumes_mali2, 250, 53);
            } else {
                g.drawPixmap(pingvin, 255, 145);
            }
        } else {
            g.drawPixmap(pingvin_zatemnjeno, 0, 0);
            g.drawPixmap(unlock200, 495, 245);
            if (Settings.getScore() >= Animal.VREDNOST_PINGVIN) {
                g.drawPixmap(kljucavnica, 53, 119);
            }
        }

        if (zivali.get(Animal.LEV).isOdklenjena()) {
            g.drawPixmap(lev, 305, 395);
        } else {
            g.drawPixmap(lev_zatemnjeno, 0, 380);
            g.drawPixmap(unlock200, 495, 630);
            if (Settings.getScore() >= Animal.VREDNOST_LEV) {
                g.drawPixmap(kljucavnica, 53, 503);
            }
        }
        if (zivali.get(Animal.SLON).isOdklenjena()) {
            if (zivali.get(Animal.SLON).getCostume() == 1) {
                g.drawPixmap(slonCostumes_mali2, 13, 769);
            } else {
                g.drawPixmap(slon, 10, 764);
            }
        } else {
            g.drawPixmap(slon_zatemnjeno, 0, 762);
            g.drawPixmap(unlock200, 495, 1060);
            if (Settings.getScore() >= Animal.VREDNOST_SLON) {
                g.drawPixmap(kljucavnica, 53, 922);
            }
        }
        // The popup for a newly bought page-two animal covers the page with the shared overlay and
        // the animal's card at 208, 260.
        if (newAnimal == 3) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(pingvin_new, 208, 260);
        } else if (newAnimal == 4) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(lev_new, 208, 260);
        } else if (newAnimal == 5) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(slon_new, 208, 260);
        }

        if (newAnimal == -1 && newFood != -1) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(new_food, 208, 260);
        }

        // Costume overlays are chosen by costume value alone. Lev has two variants; slon and
        // pingvin draw an overlay here only for costume 0.
        if (zivali.get(Animal.LEV).getCostume() == 0) {
            g.drawPixmap(levCostumes_mali, 358, 430);
        } else if (zivali.get(Animal.LEV).getCostume() == 1) {
            g.drawPixmap(levCostumes_mali2, 366, 370);
        }

        if (zivali.get(Animal.SLON).getCostume() == 0) {
            g.drawPixmap(slonCostumes_mali, 50, 753);
        }

        if (zivali.get(Animal.PINGVIN).getCostume() == 0) {
            g.drawPixmap(pingvinCostumes_mali, 262, 82);
        }
    }

    /**
     * Same layout as page two. Tags come from unlock300, and the page has no costume overlays.
     */
    private void drawThird() {
        Graphics g = game.getGraphics();
        if (zivali.get(Animal.KROKODIL).isOdklenjena()) {
            g.drawPixmap(krokodil, 220, 10);
        } else {
            g.drawPixmap(krokodil_zatemnjeno, 0, 0);
            g.drawPixmap(unlock300, 492, 245);
            if (Settings.getScore() >= Animal.VREDNOST_KROKODIL) {
                g.drawPixmap(kljucavnica, 53, 119);
            }
        }

        if (zivali.get(Animal.MROZ).isOdklenjena()) {
            g.drawPixmap(mroz, 320, 385);
        } else {
            g.drawPixmap(mroz_zatemnjeno, 0, 383);
            g.drawPixmap(unlock300, 492, 630);
            if (Settings.getScore() >= Animal.VREDNOST_MROZ) {
                g.drawPixmap(kljucavnica, 53, 503);
            }
        }

        if (zivali.get(Animal.TIGER).isOdklenjena()) {
            g.drawPixmap(tiger, 120, 797);
        } else {
            g.drawPixmap(tiger_zatemnjeno, 0, 762);
            g.drawPixmap(unlock300, 495, 1060);
            if (Settings.getScore() >= Animal.VREDNOST_TIGER) {
                g.drawPixmap(kljucavnica, 53, 922);
            }
        }

        if (newAnimal == 6) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(krokodil_new, 208, 260);
        } else if (newAnimal == 7) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(mroz_new, 208, 260);
        } else if (newAnimal == 8) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(tiger_new, 208, 260);
        }

        if (newAnimal == -1 && newFood != -1) {
            g.drawPixmap(newAnimalOzadje, 0, 0);
            g.drawPixmap(new_food, 208, 260);
        }
    }

    /**
     * Both edges are excluded. For x = 690 and width 110 the hit range is 691 to 798, because 690
     * + 110 − 1 = 799 is excluded too.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1
                && event.y > y && event.y < y + height - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turning the master sound off stops the music if it is playing. Turning it back on restarts
     * the music only when music is enabled. The click plays last, after the toggle has been
     * applied.
     */
    private void setGeneralSound() {
        Settings.generalSoundEnabled = !Settings.generalSoundEnabled;
        if (!Settings.generalSoundEnabled) {
            if (AssetSound.music.isPlaying()) {
                AssetSound.music.stop();
            }
        } else if (Settings.getMusicEnabled()) {
            AssetSound.music.play();
        }

        if (Settings.getSoundEnabled()) {
            AssetSound.click.play(75);
        }
    }

    /**
     * Left-pads the score with zeros to five characters and draws each digit from a strip of 45-px
     * glyphs, moving 38 px per digit. Example: 42 becomes "00042"; '4' uses srcX 4 × 45 = 180, and
     * the digits land at x 325, 363, 401, 439 and 477. Scores with more than five digits are drawn
     * whole, with no padding.
     */
    public void risiScore(Graphics g, int score, int ZacetniX, int FiksniY) {
        StringBuilder s = new StringBuilder(5);
        s.append(score);
        while (s.length() < 5) {
            s.insert(0, "0");
        }

        int len = s.length();
        int srcWidth = 45;
        for (int i = 0; i < len; i++) {
            char character = s.charAt(i);
            int srcX = (character - '0') * srcWidth;
            g.drawPixmap(stevilke, ZacetniX, FiksniY, srcX, 0, srcWidth, 55);
            ZacetniX += 38;
        }
    }

    /**
     * Writes the settings and the animal list through FileIO, so purchases and costumes survive,
     * and resume reads them back.
     */
    @Override
    public void pause() {
        FileIO file = game.getFileIO();
        Settings.save(file);
        Settings.saveZivali(file, world.getZivali());
    }

    @Override
    public void resume() {
        // The animals are reloaded from the file before any page loader runs, because the loaders
        // choose images by lock and costume state.
        world.setZivali(Settings.loadZivali(game.getFileIO()));
        zivali = world.getZivali();
        Graphics g = game.getGraphics();
        // The background, the page pixmaps with it, and the HUD pixmaps load only when missing,
        // so a resume after a pause keeps the ones already loaded.
        if (background == null) {
            resumeOzadje();
            if (state == GamePage.First) {
                resumePrvi();
            } else if (state == GamePage.Second) {
                resumeDrugi();
            } else {
                resumeTretji();
            }
        }

        if (buttons_blue == null) {
            buttons_blue = g.newPixmap("buttons_blue.png", PixmapFormat.RGB565);
        }
        if (stevilke == null) {
            stevilke = g.newPixmap("stevilke_costumes.png", PixmapFormat.RGB565);
        }
        if (star == null) {
            star = g.newPixmap("zvezda_costumes.png", PixmapFormat.RGB565);
        }
        if (kljucavnica == null) {
            kljucavnica = g.newPixmap("kljucavnica.png", PixmapFormat.RGB565);
        }
    }

    /**
     * Picks the background from the current state, so callers must set state first. The one it
     * replaces is released.
     */
    public void resumeOzadje() {
        Graphics g = game.getGraphics();
        if (background != null) {
            background.dispose();
        }
        if (state == GamePage.First) {
            background = g.newPixmap("background_1.png", PixmapFormat.RGB565);
        } else if (state == GamePage.Second) {
            background = g.newPixmap("background_2.png", PixmapFormat.RGB565);
        } else {
            background = g.newPixmap("background_3.png", PixmapFormat.RGB565);
        }
    }

    /**
     * The costume sheets are loaded under the same costume != -1 tests that disposePrvi uses.
     * Changing one without the other would release a pixmap that was never loaded.
     */
    public void resumePrvi() {
        Graphics g = game.getGraphics();
        zirafa = g.newPixmap("zirafa.png", PixmapFormat.RGB565);
        if (zivali.get(Animal.ZIRAFA).costume != -1) {
            zirafaCostumes_mali = g.newPixmap("costumes_mali_zirafa.png", PixmapFormat.RGB565);
        }
        if (zivali.get(Animal.OPICA).costume != -1) {
            opicaCostumes_mali = g.newPixmap("costumes_mali_opica.png", PixmapFormat.RGB565);
        }
        if (zivali.get(Animal.ZEBRA).getCostume() != -1) {
            zebraCostumes_mali = g.newPixmap("costumes_mali_zebra.png", PixmapFormat.RGB565);
        }
        zebra = g.newPixmap("zebra.png", PixmapFormat.RGB565);
        opica = g.newPixmap("opica.png", PixmapFormat.RGB565);
    }

    /**
     * Each animal gets either its dark or its unlocked image, based on its lock state. The costume
     * sheet is picked by costume 0 or 1, and the price tag is always loaded. disposeDrugi
     * null-checks every field because only some of them get loaded.
     */
    public void resumeDrugi() {
        Graphics g = game.getGraphics();
        if (!zivali.get(Animal.PINGVIN).isOdklenjena()) {
            pingvin_zatemnjeno = g.newPixmap("pingvin_zatemnjeno.png", PixmapFormat.RGB565);
        } else {
            pingvin = g.newPixmap("pingvin.png", PixmapFormat.RGB565);
        }
        if (!zivali.get(Animal.SLON).isOdklenjena()) {
            slon_zatemnjeno = g.newPixmap("slon_zatemnjeno.png", PixmapFormat.RGB565);
        } else {
            slon = g.newPixmap("slon.png", PixmapFormat.RGB565);
        }
        if (!zivali.get(Animal.LEV).isOdklenjena()) {
            lev_zatemnjeno = g.newPixmap("lev_zatemnjeno.png", PixmapFormat.RGB565);
        } else {
            lev = g.newPixmap("lev.png", PixmapFormat.RGB565);
        }
        if (zivali.get(Animal.LEV).costume == 0) {
            levCostumes_mali = g.newPixmap("costumes_mali_lev.png", PixmapFormat.RGB565);
        } else if (zivali.get(Animal.LEV).costume == 1) {
            levCostumes_mali2 = g.newPixmap("costumes_mali_lev2.png", PixmapFormat.RGB565);
        }

        if (zivali.get(Animal.SLON).costume == 0) {
            slonCostumes_mali = g.newPixmap("costumes_mali_slon.png", PixmapFormat.RGB565);
        } else if (zivali.get(Animal.SLON).costume == 1) {
            slonCostumes_mali2 = g.newPixmap("costumes_mali_slon2.png", PixmapFormat.RGB565);
        }

        if (zivali.get(Animal.PINGVIN).costume == 0) {
            pingvinCostumes_mali = g.newPixmap("costumes_mali_pingvin.png", PixmapFormat.RGB565);
        } else if (zivali.get(Animal.PINGVIN).costume == 1) {
            pingvinCostumes_mali2 = g.newPixmap("costumes_mali_pingvin2.png", PixmapFormat.RGB565);
        }
        unlock200 = g.newPixmap("unlock200.png", PixmapFormat.RGB565);
    }

    /**
     * As on page two, each animal gets either its dark or its unlocked image, and the unlock300
     * tag is always loaded.
     */
    public void resumeTretji() {
        Graphics g = game.getGraphics();
        if (!zivali.get(Animal.KROKODIL).isOdklenjena()) {
            krokodil_zatemnjeno = g.newPixmap("krokodil_zatemnjeno.png", PixmapFormat.RGB565);
        } else {
            krokodil = g.newPixmap("krokodil.png", PixmapFormat.RGB565);
        }
        if (!zivali.get(Animal.MROZ).isOdklenjena()) {
            mroz_zatemnjeno = g.newPixmap("mroz_zatemnjeno.png", PixmapFormat.RGB565);
        } else {
            mroz = g.newPixmap("mroz.png", PixmapFormat.RGB565);
        }
        if (!zivali.get(Animal.TIGER).isOdklenjena()) {
            tiger_zatemnjeno = g.newPixmap("tiger_zatemnjeno.png", PixmapFormat.RGB565);
        } else {
            tiger = g.newPixmap("tiger.png", PixmapFormat.RGB565);
        }
        unlock300 = g.newPixmap("unlock300.png", PixmapFormat.RGB565);
    }

    /**
     * Starts the popup for code type and loads the unlocked image so the page shows the bought
     * animal. Each animal is tied to a food: 3 and 7 to sea, 4, 6 and 8 to meat, 5 to vegetables.
     * A food popup starts only when that food was still locked; otherwise newFood stays -1 and
     * only the animal popup runs.
     */
    public void loadNewAnimal(int type) {
        newAnimal = type;
        Graphics g = game.getGraphics();
        newAnimalOzadje = g.newPixmap("new_animal_ozadje.png", PixmapFormat.RGB565);
        if (newAnimal == 3) {
            if (!Settings.morskaOdklenjena) {
                newFood = 3;
                Settings.morskaOdklenjena = true;
                new_food = g.newPixmap("new_food_sea.png", PixmapFormat.RGB565);
            }
            pingvin_new = g.newPixmap("new_animal_pingvin.png", PixmapFormat.RGB565);
            pingvin = g.newPixmap("pingvin.png", PixmapFormat.RGB565);
        } else if (newAnimal == 4) {
            if (!Settings.mesoOdklenjeno) {
                newFood = 2;
                Settings.mesoOdklenjeno = true;
                new_food = g.newPixmap("new_food_meat.png", PixmapFormat.RGB565);
            }
            lev_new = g.newPixmap("new_animal_lev.png", PixmapFormat.RGB565);
            lev = g.newPixmap("lev.png", PixmapFormat.RGB565);
        } else if (newAnimal == 5) {
            if (!Settings.zelenjavaOdklenjena) {
                newFood = 1;
                Settings.zelenjavaOdklenjena = true;
                new_food = g.newPixmap("new_food_zelenjava.png", PixmapFormat.RGB565);
            }
            slon_new = g.newPixmap("new_animal_slon.png", PixmapFormat.RGB565);
            slon = g.newPixmap("slon.png", PixmapFormat.RGB565);
        } else if (newAnimal == 6) {
            if (!Settings.mesoOdklenjeno) {
                newFood = 2;
                Settings.mesoOdklenjeno = true;
                new_food = g.newPixmap("new_food_meat.png", PixmapFormat.RGB565);
            }
            krokodil_new = g.newPixmap("new_animal_krokodil.png", PixmapFormat.RGB565);
            krokodil = g.newPixmap("krokodil.png", PixmapFormat.RGB565);
        } else if (newAnimal == 7) {
            if (!Settings.morskaOdklenjena) {
                newFood = 3;
                Settings.morskaOdklenjena = true;
                new_food = g.newPixmap("new_food_sea.png", PixmapFormat.RGB565);
            }
            mroz_new = g.newPixmap("new_animal_mroz.png", PixmapFormat.RGB565);
            mroz = g.newPixmap("mroz.png", PixmapFormat.RGB565);
        } else if (newAnimal == 8) {
            if (!Settings.mesoOdklenjeno) {
                newFood = 2;
                Settings.mesoOdklenjeno = true;
                new_food = g.newPixmap("new_food_meat.png", PixmapFormat.RGB565);
            }
            tiger_new = g.newPixmap("new_animal_tiger.png", PixmapFormat.RGB565);
            tiger = g.newPixmap("tiger.png", PixmapFormat.RGB565);
        }
    }

    /**
     * Releases the HUD pixmaps and the images of the page currently in state.
     */
    @Override
    public void dispose() {
        background.dispose();
        buttons_blue.dispose();
        kljucavnica.dispose();
        stevilke.dispose();
        star.dispose();
        if (state == GamePage.First) {
            disposePrvi();
        } else if (state == GamePage.Second) {
            disposeDrugi();
        } else {
            disposeTretji();
        }
    }

    /**
     * The costume conditions mirror resumePrvi, so only sheets that were loaded are released.
     */
    public void disposePrvi() {
        zirafa.dispose();
        if (opica != null) {
            opica.dispose();
        }
        if (zebra != null) {
            zebra.dispose();
        }
        if (zivali.get(Animal.ZIRAFA).costume != -1) {
            zirafaCostumes_mali.dispose();
        }
        if (zivali.get(Animal.OPICA).costume != -1) {
            opicaCostumes_mali.dispose();
        }
        if (zivali.get(Animal.ZEBRA).costume != -1) {
            zebraCostumes_mali.dispose();
        }
    }

    /**
     * Each field is null-checked because resumeDrugi and loadNewAnimal load only some of these
     * images.
     */
    public void disposeDrugi() {
        if (pingvin != null) {
            pingvin.dispose();
        }
        if (slon != null) {
            slon.dispose();
        }
        if (lev != null) {
            lev.dispose();
        }
        if (pingvin_zatemnjeno != null) {
            pingvin_zatemnjeno.dispose();
        }
        if (slon_zatemnjeno != null) {
            slon_zatemnjeno.dispose();
        }
        if (lev_zatemnjeno != null) {
            lev_zatemnjeno.dispose();
        }
        if (unlock200 != null) {
            unlock200.dispose();
        }
        if (levCostumes_mali != null) {
            levCostumes_mali.dispose();
        }
        if (levCostumes_mali2 != null) {
            levCostumes_mali2.dispose();
        }
        if (slonCostumes_mali != null) {
            slonCostumes_mali.dispose();
        }
        if (slonCostumes_mali2 != null) {
            slonCostumes_mali2.dispose();
        }

        if (pingvinCostumes_mali != null) {
            pingvinCostumes_mali.dispose();
        }
        if (pingvinCostumes_mali2 != null) {
            pingvinCostumes_mali2.dispose();
        }

    }

    /**
     * Null checks for the same reason as disposeDrugi: each animal has only its dark or its
     * unlocked image loaded.
     */
    public void disposeTretji() {
        if (krokodil != null) {
            krokodil.dispose();
        }
        if (mroz != null) {
            mroz.dispose();
        }
        if (tiger != null) {
            tiger.dispose();
        }
        if (krokodil_zatemnjeno != null) {
            krokodil_zatemnjeno.dispose();
        }
        if (mroz_zatemnjeno != null) {
            mroz_zatemnjeno.dispose();
        }
        if (tiger_zatemnjeno != null) {
            tiger_zatemnjeno.dispose();
        }
        if (unlock300 != null) {
            unlock300.dispose();
        }
    }

    /**
     * Releases the animal's popup image. When no food popup follows, the shared overlay goes too;
     * otherwise it stays for the food popup, which releases it in disposeNewFood.
     */
    public void disposeNewAnimal() {
        if (newFood == -1) {
            newAnimalOzadje.dispose();
        }
        // For page-two purchases the darkened image is released as well, since the unlocked one
        // loaded in loadNewAnimal is drawn from now on.
        if (newAnimal == 3) {
            pingvin_new.dispose();
            pingvin_zatemnjeno.dispose();
        } else if (newAnimal == 4) {
            lev_new.dispose();
            lev_zatemnjeno.dispose();
        } else if (newAnimal == 5) {
            slon_new.dispose();
            slon_zatemnjeno.dispose();
        } else if (newAnimal == 6) {
            krokodil_new.dispose();
        } else if (newAnimal == 7) {
            mroz_new.dispose();
        } else if (newAnimal == 8) {
            tiger_new.dispose();
        }

    }

    /**
     * Releases the overlay that disposeNewAnimal kept for the food popup, together with the food
     * card.
     */
    public void disposeNewFood() {
        newAnimalOzadje.dispose();
        new_food.dispose();
    }

}
