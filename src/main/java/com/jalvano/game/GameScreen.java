/*
 * Runs the care screen for one animal. Each update reads the touch and key queues and hands them
 * to the handler for the current GameState and animal type. It then checks the shared buttons
 * (food arrows, shower and sleep ropes, store, back and sound), and present draws the scene for
 * that state with the score on top. World holds the animal's values and the food, while this class
 * keeps the screen-side state in state, isShowering, timeShowerSleep and fingerFoodNum. resume
 * must run before present, because it loads the Pixmaps that the draw methods use as already
 * loaded; pause saves Settings and the animal list that resume reads back, and dispose releases
 * the sheets according to animalType, costume and state.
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

public class GameScreen extends Screen {

    //--DECLARATIONS--
    enum GameState {
        /**
         * Running accepts feeding and both rope buttons. Sleeping runs world.updateSleeping and
         * waits for the sleep rope. Showering runs the three-phase wash kept in isShowering. Each
         * state picks its own update handler in update and its own drawing path in present.
         */
        Running, Sleeping, Showering
    }

    /**
     * The constructor overwrites this from world.isSleeping(), so a screen opened on an animal
     * that was left asleep starts in Sleeping.
     */
    GameState state = GameState.Running;

    /**
     * Shower phase. It is 0 right after the shower rope is pulled, 1 once drawShower has shown the
     * shower for more than 0.1 s, and 2 once cistoca reaches 100 in updateShowering. Phase 2 lasts
     * until timeShowerSleep passes 3.0, after which it returns to 0 with state back to Running.
     * The draw methods show the after-shower overlays and hide costumes while it is 2.
     */
    int isShowering = 0;
    /**
     * Seconds since the last shower or sleep rope action. Starting at 0.3 makes the ropes draw
     * short at once. Pulling a rope sets it to 0, and while it is under 0.3 the sleep rope draws
     * long (drawRope type 2). In Showering the same value times the shower phases.
     */
    float timeShowerSleep = 0.3f;
    /**
     * Tutorial arrow step set by updatePrvic: 1 for the first 3 s of tickTime, 2 until 6 s, and 3
     * until 9 s. The draw methods for ZIRAFA, ZEBRA and OPICA place their arrows by it.
     */
    int tutorial = 0;
    int premikOci = 0;
    boolean naprej = true;
    World world;

    //images
    private Pixmap dark;

    private Pixmap energy;
    private Pixmap happiness;
    private Pixmap health;
    private Pixmap buttonsBlue;
    private Pixmap buttonsArrow;
    private Pixmap food;
    private Pixmap food2;
    private Pixmap zival;
    private Pixmap zivalUsta;
    private Pixmap zivalUstaSpi;
    private Pixmap zivalOci;
    private Pixmap zivalOciZaspane;
    private Pixmap zivalOciLacne;
    private Pixmap zivalUmazana1;
    private Pixmap zivalUmazana2;
    private Pixmap zivalUmazana3;
    private Pixmap zivalUmazana4;
    private Pixmap zivalUmazana5;
    private Pixmap zivalPoTusu;
    private Pixmap zivalPoTusu2;
    private Pixmap zivalRep;
    private Pixmap zivalZenica;

    private Pixmap star;
    private Pixmap stevilke;
    private Pixmap background_zival;

    //costumes
    private Pixmap zivalCostume;
    private Pixmap zivalCostumeOci;

    private Pixmap rope;
    private Pixmap water;
    private Pixmap shower;

    private Pixmap tutorial_puscice;

    /**
     * fingerFoodNum is the pointer id of the finger dragging the food, and 99 means no finger
     * holds it. TOUCH_DRAGGED events from any other pointer leave the food where it is.
     */
    int fingerFoodNum, fingerShowerNum;
    /**
     * Key of the body sheet now loaded in zival (1 to 4, see resumeZival). It starts at 0, which
     * matches no key, so the first resumeZival call always loads a sheet.
     */
    int zivalStanje;

    int animalType;

    /**
     * Seconds counted by updatePrvic while Settings.prvic is true. It starts at 0 for each new
     * GameScreen.
     */
    float tickTime;

    /**
     * Binds the screen to world and selects animalType there before anything reads
     * world.getAnimal(). No Pixmap is loaded here; resume does that before the first present.
     */
    public GameScreen(Game game, World world, int animalType) {
        super(game);

        // Ads are switched off as this screen opens. goBack later raises the ad counter when the
        // screen is left.
        Settings.setShowAds(false);

        this.world = world;
        world.setAnimal(animalType);
        world.resetMezik();

        // 99 marks both finger slots as free, and the feeding handlers compare pointer ids against
        // it.
        fingerFoodNum = 99;
        fingerShowerNum = 99;

        this.animalType = animalType;

        // The start state follows the sleep flag stored in World, so leaving and reopening the
        // screen keeps the animal asleep.
        if (world.isSleeping()) {
            this.state = GameState.Sleeping;

        } else
            this.state = GameState.Running;

        // drawFood takes food types at or above Food.ST_HRANE from food2, but resume loads food2
        // only in its last branch, not for LEV, TIGER, KROKODIL, MROZ or PINGVIN. Resetting the
        // type to 0 for animal types numbered above Animal.SLON keeps them from selecting a frame
        // in that second sheet.
        if ((animalType > Animal.SLON) && (world.food.type >= Food.ST_HRANE)) {
            world.food.setType(0);
        }
    }

    /**
     * Runs once per frame, and the order of steps matters. The tutorial timer advances first, and
     * the state handler then consumes feeding or wake touches. Next the shared loop handles
     * buttons for whatever state results, resumeZival swaps the body sheet to match the new state,
     * and the back key is checked last. The same touchEvents list is passed to the handler and
     * then walked again here, so an event that a handler removes is hidden from the shared loop.
     */
    @Override
    public void update(float deltaTime) {

        // The tutorial timer runs in every state for as long as Settings.prvic stays true, and
        // updatePrvic clears that flag after 9 s.
        if (Settings.prvic) {
            updatePrvic(deltaTime);
        }

        // Fetched once and shared by the state handler and the loop below. getTouchEvents is not
        // called again this frame.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        if (state == GameState.Running) {
            // After a rope pull the timer counts up to just past 0.3 s and then stops, which ends
            // the long-rope drawing in drawWorld. Without the 0.3 test the value would keep
            // growing while the screen stays in Running.
            if (timeShowerSleep < 0.3f) {
                timeShowerSleep = timeShowerSleep + deltaTime;
            }
            // Each animal type has its own feeding handler. The handlers differ in the mouth box
            // and in whether a new touch may take food that another finger holds. A type that
            // matches none of these branches gets no world.update in Running.
            if (animalType == Animal.ZIRAFA) {
                updateRunningZirafa(touchEvents, deltaTime);
            } else if (animalType == Animal.OPICA) {
                updateRunningOpica(touchEvents, deltaTime);
            } else if (animalType == Animal.ZEBRA) {
                updateRunningZebra(touchEvents, deltaTime);
            } else if (animalType == Animal.SLON) {
                updateRunningSlon(touchEvents, deltaTime);
            } else if (animalType == Animal.LEV) {
                updateRunningLev(touchEvents, deltaTime);
            } else if (animalType == Animal.PINGVIN) {
                updateRunningPingvin(touchEvents, deltaTime);
            } else if (animalType == Animal.TIGER) {
                updateRunningTiger(touchEvents, deltaTime);
            } else if (animalType == Animal.MROZ) {
                updateRunningMroz(touchEvents, deltaTime);
            } else if (animalType == Animal.KROKODIL) {
                updateRunningKrokodil(touchEvents, deltaTime);
            }

        } else if (state == GameState.Sleeping) {

            // Sleeping advances its own rope timer inside updateSleeping, because the Running
            // block above is skipped.
            updateSleeping(touchEvents, deltaTime);

        } else if (state == GameState.Showering) {

            // world.update is not called while showering. world.updateShower runs only during
            // phase 1, inside updateShowering.
            updateShowering(touchEvents, deltaTime);

        }

        // Shared buttons, checked on TOUCH_DOWN in every state after the state handler has run.
        // Each box test goes through inBounds, whose edges are exclusive.
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            // storeClickedHandler
            if (event.type == TouchEvent.TOUCH_DOWN) {

                // back
                if (inBounds(event, 375, 1120, 105, 140)) {

                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75.0f);
                    }

                    // The arrows under the food step the food type backward here and forward in
                    // the next branch, in any state including Sleeping and Showering. Their boxes
                    // (375,1120 and 690,1120, each 105 wide) match where drawFood draws the two
                    // arrow frames.
                    world.changeFood(false);

                } // next
                else if (inBounds(event, 690, 1120, 105, 140)) {

                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75.0f);
                    }

                    world.changeFood(true);

                } else if (inBounds(event, 710, 100, 70, 110) && state == GameState.Running) {

                    // Shower rope box at 710,100, the x where drawRope hangs the right rope. It is
                    // accepted only in Running, so touching it while sleeping or showering does
                    // nothing.
                    if (Settings.getSoundEnabled()) {
                        AssetSound.shower.play();
                    }
                    // resumeTus loads the water, shower and after-shower sheets for this animal
                    // now. disposeTus releases them when phase 2 ends, and dispose releases them
                    // if the screen is left mid-shower.
                    resumeTus();
                    fingerShowerNum = event.pointer;
                    // Restarting the timer at 0 begins phase 0, in which drawShower shows the
                    // plain scene with the shower head for the first 0.1 s.
                    timeShowerSleep = 0.0f;
                    state = GameState.Showering;
                    world.resetMezik();
                    // The food snaps back to its default spot, so it is not left wherever a drag
                    // put it while the shower runs.
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                    // The cistoca value at the start is kept so that updateShowering can award 2
                    // points only when the wash began below 84.
                    Settings.zacetekTusiranja = world.getAnimal().cistoca;

                } else if (inBounds(event, 610, 100, 70, 110) && state == GameState.Running) {

                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75.0f);
                    }

                    // Sleep rope box at 610,100. resumeTema loads the dark overlay before the
                    // state turns to Sleeping, because drawSleeping draws it from the next frame
                    // on.
                    resumeTema();
                    fingerShowerNum = event.pointer;
                    timeShowerSleep = 0.0f;
                    state = GameState.Sleeping;
                    // The sleep flag is also stored in World, and the constructor reads it when
                    // the screen is opened again.
                    world.setSleeping(true);
                    // energija at bedtime decides the 3-point bonus in updateSleeping. For
                    // example, 60 at the start and 100 at waking earns it, while 90 at the start
                    // does not.
                    Settings.zacetekSpanja = world.getAnimal().energija;
                    world.resetMezik();
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                } // store
                else if (inBounds(event, 220, 1175, 110, 105)) {

                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75.0f);
                    }

                    // Opening the store replaces this screen. Returning at once skips resumeZival
                    // and the key loop for this screen.
                    game.setScreen(new StoreScreen(game, animalType, world));
                    return;
                } // nazaj
                else if (inBounds(event, 0, 1175, 110, 105)) {

                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75.0f);
                    }

                    // goBack picks the IzbiraScreen page from animalType and replaces this screen,
                    // so the method returns right after it.
                    goBack();
                    return;

                } // general sounds
                else if (inBounds(event, 110, 1175, 110, 105)) {

                    // Sound toggle box at 110,1175, the middle blue button drawn by
                    // drawBlueButtons. Its click sound plays inside setGeneralSound after the flag
                    // flips, so turning sound on also gives the click.
                    setGeneralSound();
                }
            }
        }
        // Runs after the touches, so a state change made this frame (falling asleep, waking, or a
        // hunger change from world.update) gets its body sheet before present draws it. It reloads
        // only when the sheet key changes.
        resumeZival();

        List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
        len = keyEvents.size();

        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);

            if (event.type == KeyEvent.KEY_DOWN) {

                // The system back key leaves the screen the same way as the back button, after
                // clearing Settings.goBack.
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    // back
                    Settings.goBack = false;
                    goBack();
                    return;
                }
            }
        }

    }

    /**
     * Feeding for ZIRAFA. A touch down inside the food box takes the food only when no finger
     * holds it, drags move it under that finger, and lifting a finger over the food ends the drag.
     * The food is eaten only if the release point also lies in the mouth box (620,520, 190 by
     * 180), getEnergy() is not 5 and getLakota() is under 100.
     */
    private void updateRunningZirafa(List<TouchEvent> touchEvents, float deltaTime) {

        // The animal's values advance before this frame's touches are applied.
        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                // A fingerFoodNum of 99 means the food is free. A second finger landing on the
                // food while the first one drags it is ignored here.
                if (isFood(event) && fingerFoodNum == 99) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            // The release test uses the food's current position with a 218 by 177 box, not the
            // pointer id, so any finger lifted over the dragged food ends the drag.
            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    // Both boxes must hold: the finger is over the food and inside the mouth box.
                    // The getEnergy() and getLakota() checks refuse food at energy level 5 or once
                    // getLakota() has reached 100.
                    if (inBounds(event, 620, 520, 190, 180)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        // After eating, changeFood(true) advances the food type just as the next
                        // arrow does.
                        world.animalEat();
                        world.changeFood(true);
                    }
                    // Whether the food was eaten or not, the hold is cleared, and the food and
                    // mouth go back to the default point Food.PRIVZETI_X, Food.PRIVZETI_Y.
                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                // Only the holding finger moves the food. The offsets 112 and 95 are about half of
                // the 225 by 190 food frame, which centres the frame on the finger: a touch at
                // 500,900 puts the food's corner at 388,805. openMouth gets the raw finger point.
                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    world.openMouth(event.x, event.y);

                }
            }

        }
    }

    /**
     * Same feeding rules as updateRunningZirafa, including the free-hold check on touch down. Only
     * the mouth box differs, at 140,550 and 190 by 180.
     */
    private void updateRunningZebra(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event) && fingerFoodNum == 99) {
                    // hrano primem
                    fingerFoodNum = event.pointer;

                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 140, 550, 190, 180)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }
                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    world.openMouth(event.x, event.y);

                }
            }

        }

    }

    /**
     * Feeding for OPICA, with the mouth box at 360,700 (190 by 180). Apart from the touch-down
     * rule noted below, it matches updateRunningZirafa.
     */
    private void updateRunningOpica(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                // Unlike updateRunningZirafa and updateRunningZebra, any touch down on the food
                // takes the hold, replacing a pointer that already held it.
                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 360, 700, 190, 180)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);

                    }
                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    world.openMouth(event.x, event.y);

                }
            }
        }
    }

    /**
     * Feeding for SLON. The latest touch down on the food takes it, and the mouth box is 180 by
     * 170 at 310,780.
     */
    private void updateRunningSlon(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 310, 780, 180, 170)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }

                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    world.openMouth(event.x, event.y);

                }
            }

        }

    }

    /**
     * Feeding for LEV, with a 220 by 180 mouth box at 289,646, the same point where drawLev draws
     * the open mouth. The latest touch down on the food takes it.
     */
    private void updateRunningLev(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 289, 646, 220, 180)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }

                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    world.openMouth(event.x, event.y);

                }
            }

        }

    }

    /**
     * Feeding for PINGVIN, with the mouth box at 330,580 (220 by 180). Unlike the first four
     * handlers, a drag here opens the mouth only when getEnergy() is not 5.
     */
    private void updateRunningPingvin(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 330, 580, 220, 180)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }

                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    // At energy level 5 the food still follows the finger, but the openMouth call
                    // is skipped.
                    if (world.getAnimal().getEnergy() != 5) {
                        world.openMouth(event.x, event.y);
                    }
                }
            }

        }

    }

    /**
     * Feeding for TIGER, built like updateRunningPingvin. The mouth box 405,695 (240 by 190)
     * starts where drawTiger draws the open mouth.
     */
    private void updateRunningTiger(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 405, 695, 240, 190)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }

                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    if (world.getAnimal().getEnergy() != 5) {
                        world.openMouth(event.x, event.y);
                    }
                }
            }

        }

    }

    /**
     * Feeding for MROZ, built like updateRunningPingvin. Its mouth box is the smallest of the
     * handlers, 130 by 160 at 195,655.
     */
    private void updateRunningMroz(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 195, 655, 130, 160)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }
                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    if (world.getAnimal().getEnergy() != 5) {
                        world.openMouth(event.x, event.y);
                    }
                }
            }

        }

    }

    /**
     * Feeding for KROKODIL, built like updateRunningPingvin. Its mouth box is the widest of the
     * handlers, 370 by 200 at 420,660.
     */
    private void updateRunningKrokodil(List<TouchEvent> touchEvents, float deltaTime) {

        world.update(deltaTime);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (isFood(event)) {
                    // hrano primem
                    fingerFoodNum = event.pointer;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // ce odmaknes prst s hrane
                if (inBounds(event, world.food.getX(), world.food.getY(), 218, 177)) {

                    if (inBounds(event, 420, 660, 370, 200)
                            && world.getAnimal().getEnergy() != 5 && world.getAnimal().getLakota() < 100) {

                        if (Settings.getSoundEnabled()) {
                            AssetSound.eat.play(70.0f);
                        }
                        world.animalEat();
                        world.changeFood(true);
                    }
                    fingerFoodNum = 99;
                    world.changeFoodLocation(Food.PRIVZETI_X, Food.PRIVZETI_Y);
                    world.openMouth(Food.PRIVZETI_X, Food.PRIVZETI_Y);

                }
            }

            if (event.type == TouchEvent.TOUCH_DRAGGED) {

                if (event.pointer == fingerFoodNum) {
                    // hrano odmaknem - lepi
                    world.changeFoodLocation(event.x - 112, event.y - 95);
                    if (world.getAnimal().getEnergy() != 5) {
                        world.openMouth(event.x, event.y);
                    }
                }
            }

        }

    }

    /**
     * While Sleeping, World's sleep update replaces world.update, and the only touch handled here
     * is the sleep rope, which wakes the animal. Other touches fall through to the shared loop in
     * update, where the rope branches stay closed while the state is not Running.
     */
    private void updateSleeping(List<TouchEvent> touchEvents, float deltaTime) {

        world.updateSleeping(deltaTime);

        // Counts the rope timer up to 0.3 s after falling asleep, so drawSleeping shows the long
        // sleep rope for that long.
        if (timeShowerSleep < 0.3f) {
            timeShowerSleep = timeShowerSleep + deltaTime;
        }

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            if (event.type == TouchEvent.TOUCH_DOWN) {

                if (inBounds(event, 610, 100, 70, 110)) {

                    if (Settings.getSoundEnabled()) {
                        AssetSound.click.play(75.0f);
                    }

                    // Waking releases the dark overlay loaded by resumeTema and restarts the rope
                    // timer, so drawWorld also shows the long sleep rope for 0.3 s after waking.
                    disposeTema();
                    state = GameState.Running;
                    timeShowerSleep = 0.0f;
                    world.resetMezik();
                    world.setSleeping(false);

                    // Gives 3 points when the animal wakes with energija at 100 after going to
                    // sleep below 84. Waking early, or going to sleep at 84 or more, gives
                    // nothing, and zacetekSpanja is then set to -1.
                    if (world.getAnimal().energija == 100 && Settings.zacetekSpanja < 84) {
                        Settings.setScore(Settings.getScore() + 3);
                    }

                    Settings.zacetekSpanja = -1;

                    // The wake touch is removed from the shared list. The state is Running again,
                    // so without this the loop in update would see the same touch in the
                    // sleep-rope box and put the animal straight back to sleep. When more events
                    // remain, len and i step back one so the event that moved into slot i is still
                    // checked; with a single event the loop ends anyway.
                    touchEvents.remove(i);
                    if (len > 1) {
                        len = len - 1;
                        i = i - 1;
                    }
                }
            }

        }

    }

    /**
     * Advances the shower phase kept in isShowering. Phase 0 only counts time until drawShower
     * moves it to 1, phase 1 lets world.updateShower raise cistoca and stops at 100, and phase 2
     * waits for the timer and then hands back to Running. Touches are not read here.
     */
    private void updateShowering(List<TouchEvent> touchEvents, float deltaTime) {

        Animal animal = world.getAnimal();

        // Phase 0 counts up. drawShower switches to phase 1 once the count passes 0.1, so that
        // switch happens during drawing rather than here.
        if (isShowering == 0) {
            timeShowerSleep += deltaTime;

        } else if (isShowering == 2) {
            // In phase 2 the timer resumes from the value phase 0 left, not from zero, because
            // phase 1 does not count. If phase 0 ended at 0.12 s, the after-shower pose lasts
            // about 2.88 s.
            timeShowerSleep += deltaTime;
            if (timeShowerSleep > 3.0f) {
                isShowering = 0;
                // The shower sheets are released here. The Running scene drawn afterwards uses
                // none of them, since isShowering is back to 0.
                disposeTus();
                world.resetMezik();
                state = GameState.Running;
            }
        } else {

            world.updateShower(deltaTime);

            // The wash ends when cistoca reaches exactly 100, and phase 1 keeps calling
            // world.updateShower until then.
            if (animal.cistoca == 100) {

                isShowering = 2;

                // Gives 2 points only if the shower began with cistoca below 84, as recorded in
                // update when the rope was pulled.
                if (Settings.zacetekTusiranja < 84) {
                    Settings.setScore(Settings.getScore() + 2);
                }

                // The shower sound started in update is paused as soon as cistoca reaches 100,
                // while the after-shower pose is still on screen.
                if (AssetSound.shower.isPlaying()) {
                    AssetSound.shower.pause();
                }

                world.resetMezik();
            }

        }

    }

    /**
     * Steps the tutorial arrows on tickTime. The first call moves tutorial from 0 to 1, and after
     * that each branch fires once its time has passed and the previous step has been reached. For
     * example, tickTime 3.2 with tutorial 1 gives 2, and 6.1 with tutorial 2 gives 3. Past 9,
     * Settings.prvic is cleared, which stops both this method and the arrow drawing.
     */
    private void updatePrvic(float deltaTime) {

        tickTime += deltaTime;

        if (tutorial == 0) {
            tutorial = 1;
        } else if ((tickTime > 3) && (tutorial == 1)) {
            tutorial = 2;
        } else if ((tickTime > 6) && (tutorial == 2)) {
            tutorial = 3;
        } else if (tickTime > 9) {
            Settings.prvic = false;
        }

    }

    /**
     * Draws one frame for the current state, back to front. Running draws the animal, then the
     * indicators, food, blue buttons and ropes. Sleeping draws the animal and then the dark
     * overlay with the controls over it. Showering draws whichever phase isShowering is in. The
     * star and score come last so they sit above every state.
     */
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        Animal animal = world.getAnimal();

        if (state == GameState.Running) {
            drawZival(g, animal);
            drawWorld(g, animal);

        } else if (state == GameState.Showering) {
            drawShower(g, animal);

        } else if (state == GameState.Sleeping) {
            drawZival(g, animal);
            drawSleeping(g, animal);
        }

        g.drawPixmap(star, 253, 0);
        risiScore(g, Settings.getScore(), 325, 8);
    }

    /**
     * Covers the frame with the animal's background, then draws body, eyes, mouth and overlays for
     * animalType. Every draw path in present goes through here except phase 1 of the shower.
     */
    private void drawZival(Graphics g, Animal animal) {

        g.drawPixmap(background_zival, 0, 0);

        if (animalType == Animal.ZIRAFA) {
            drawZirafa(g, animal);
        } else if (animalType == Animal.OPICA) {
            drawOpica(g, animal);
        } else if (animalType == Animal.ZEBRA) {
            drawZebra(g, animal);
        } else if (animalType == Animal.SLON) {
            drawSlon(g, animal);
        } else if (animalType == Animal.LEV) {
            drawLev(g, animal);
        } else if (animalType == Animal.PINGVIN) {
            drawPingvin(g, animal);
        } else if (animalType == Animal.TIGER) {
            drawTiger(g, animal);
        } else if (animalType == Animal.MROZ) {
            drawMroz(g, animal);
        } else if (animalType == Animal.KROKODIL) {
            drawKrokodil(g, animal);
        }

    }

    /**
     * Picks one of three poses. The first is asleep with energija at 100, which shows open eyes
     * even in Sleeping. The second is awake with getEnergy() other than 5. The third uses the
     * zivalOciZaspane pose, both while sleeping before energija reaches 100 and while awake at
     * energy level 5. The body offsets match the sheet that resumeZival loaded for the same test,
     * so the two must change together.
     */
    private void drawZirafa(Graphics g, Animal animal) {

        // SPI + DOBRA
        if (state == GameState.Sleeping && animal.getEnergija() == 100) {

            // The body sheet for a getHungry() of 5 is drawn at 39,355 instead of 35,350.
            if (animal.getHungry() == 5) {
                g.drawPixmap(zival, 39, 355);

            } else
                g.drawPixmap(zival, 35, 350);

            // oci
            g.drawPixmap(zivalOci, 313, 429, animal.animacija * 242, 0, 241, 150);

            // usta
            if (animal.isMouthOpen()) {
                // zivalUsta holds four 150 by 90 frames side by side. Source x is 0 when the mouth
                // is open, 150 below happiness 2, 300 below 4 and 450 otherwise, so a happiness of
                // 3 shows the frame at 300.
                g.drawPixmap(zivalUsta, 650, 607, 0, 0, 150, 90);
            } else if (animal.getHappiness() < 2) {
                g.drawPixmap(zivalUsta, 646, 593, 150, 0, 150, 90);
            } else if (animal.getHappiness() < 4) {
                g.drawPixmap(zivalUsta, 660, 593, 300, 0, 150, 90);
            } else {
                g.drawPixmap(zivalUsta, 655, 600, 450, 0, 150, 90);
            }

            // umazana
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana3, 545, 515);
            }
        } // NORMALNO (stradal, lacen, cudovito mu je)
        else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

            // zival
            if (animal.getHungry() == 5) {
                // At a getHungry() of 5 the eyes use zivalOciLacne plus two zivalZenica pupils
                // shifted by getPremikOci(), and no costume is drawn.
                g.drawPixmap(zival, 39, 355);

                // oci
                g.drawPixmap(zivalOciLacne, 312, 429);

                // zenica
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 345, 480);
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 460, 490);

            } else {

                g.drawPixmap(zival, 35, 350);

                // oci
                g.drawPixmap(zivalOci, 313, 429, animal.animacija * 242, 0, 241, 150);


                //costumes
                if (animal.getCostume() != -1 && animal.getHappiness() < 2 && isShowering != 2) {
                    // A costume shows only when one is set, happiness is under 2 and the
                    // after-shower overlay (isShowering 2) is not up. Each costume index has its
                    // own anchor; index 3 sits low at 154,833.
                    if (animal.getCostume() == 0) {
                        g.drawPixmap(zivalCostume, 174, 296);
                    } else if (animal.getCostume() == 1) {
                        g.drawPixmap(zivalCostume, 178, 289);
                    } else if (animal.getCostume() == 2) {
                        g.drawPixmap(zivalCostume, 117, 277);
                    } else if (animal.getCostume() == 3) {
                        g.drawPixmap(zivalCostume, 154, 833);
                    } else if (animal.getCostume() == 4) {
                        g.drawPixmap(zivalCostume, 124, 234);
                    }
                }
            }

            // usta
            if (animal.isMouthOpen()) {
                g.drawPixmap(zivalUsta, 650, 607, 0, 0, 150, 90);
            } else if (animal.getHappiness() < 2) {
                g.drawPixmap(zivalUsta, 646, 593, 150, 0, 150, 90);
            } else if (animal.getHappiness() < 4) {
                g.drawPixmap(zivalUsta, 660, 593, 300, 0, 150, 90);
            } else {
                g.drawPixmap(zivalUsta, 655, 600, 450, 0, 150, 90);
            }

            // umazana
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana3, 545, 515);
            }

        } // ZASPAN
        else {

            g.drawPixmap(zival, 16, 372);

            // oci
            if (state == GameState.Sleeping) {
                // While sleeping, the eye frame is fixed at source x 195. Awake at energy level 5,
                // the frame follows animal.animacija, so an animacija of 1 also gives 195 and 0
                // gives 0.
                g.drawPixmap(zivalOciZaspane, 404, 491, 195, 0, 190, 225);

            } else
                g.drawPixmap(zivalOciZaspane, 404, 491, animal.animacija * 195, 0, 190, 225);

            // umazana
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana4, 525, 720);
            }
        }

        // umazana
        if (animal.getHappiness() > 1) {
            // These two overlays are drawn in all three poses once happiness passes 1 and 3, on
            // top of the pose-specific ones above.
            g.drawPixmap(zivalUmazana1, 208, 804);
        }
        if (animal.getHappiness() > 3) {
            g.drawPixmap(zivalUmazana2, 326, 694);
        }

        // po tusu
        if (isShowering == 2) {
            // After-shower overlay, taken from the first 280 by 320 pixels of zivalPoTusu and
            // drawn while phase 2 lasts.
            g.drawPixmap(zivalPoTusu, 105, 800, 0, 0, 280, 320);
        }

        // Risanje puscic
        if (Settings.prvic == true) {
            // The arrows are 100 by 100 frames of tutorial_puscice at source x 0, 100 and 200. The
            // left arrow sits 15 pixels below each indicator in turn (y 35, 180, 335 against 20,
            // 165, 320). The second arrow goes near the food box in step 1, under the sleep rope
            // at x 610 in step 2, and under the shower rope at x 710 in step 3.
            if (tutorial == 1) {
                g.drawPixmap(tutorial_puscice, 177, 35, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 540, 1000, 200, 0, 100, 100);

            } else if (tutorial == 2) {
                g.drawPixmap(tutorial_puscice, 177, 180, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 595, 195, 100, 0, 100, 100);

            } else {
                g.drawPixmap(tutorial_puscice, 177, 335, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 705, 195, 100, 0, 100, 100);
            }
        }
    }

    /**
     * Same three-pose layout as drawZirafa, with the zebra's anchors. Here the asleep-and-rested
     * pose has no open-mouth frame, and its body is drawn at 165,290 whatever getHungry() returns.
     */
    private void drawZebra(Graphics g, Animal animal) {

        if (state == GameState.Sleeping && animal.getEnergija() == 100) {

            // zival
            if (animal.getHungry() == 5) {
                g.drawPixmap(zival, 165, 290);

            } else
                g.drawPixmap(zival, 165, 290);

            // oci
            g.drawPixmap(zivalOci, 289, 448, animal.animacija * 221, 0, 220, 130);

            // usta
            if (animal.getHappiness() < 2) {
                g.drawPixmap(zivalUsta, 164, 608, 150, 0, 150, 90);
            } else if (animal.getHappiness() < 4) {
                g.drawPixmap(zivalUsta, 156, 608, 300, 0, 150, 90);
            } else {
                g.drawPixmap(zivalUsta, 156, 610, 450, 0, 150, 90);
            }

            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana3, 182, 526);
            }

        } // NORMALNO (stradal, lacen, cudovito mu je)
        else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

            // zival
            g.drawPixmap(zival, 165, 290);

            // oci
            if (animal.getHungry() == 5) {
                g.drawPixmap(zivalOciLacne, 289, 449);

                // zenica
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 313, 497);
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 413, 497);

            } else {
                // Costumes follow the same conditions as drawZirafa's, for indices 0 to 3, and are
                // drawn over the open eyes.
                g.drawPixmap(zivalOci, 289, 448, animal.animacija * 221, 0, 220, 130);

                //costumes
                if (animal.getCostume() != -1 && animal.getHappiness() < 2 && isShowering != 2) {
                    if (animal.getCostume() == 0) {
                        g.drawPixmap(zivalCostume, 267, 224);
                    } else if (animal.getCostume() == 1) {
                        g.drawPixmap(zivalCostume, 249, 283);
                    } else if (animal.getCostume() == 2) {
                        g.drawPixmap(zivalCostume, 255, 310);
                    } else if (animal.getCostume() == 3) {
                        g.drawPixmap(zivalCostume, 500, 770);
                    }
                }
            }

            // usta
            if (animal.isMouthOpen()) {
                g.drawPixmap(zivalUsta, 142, 608, 0, 0, 150, 90);
            } else if (animal.getHappiness() < 2) {
                g.drawPixmap(zivalUsta, 164, 608, 150, 0, 150, 90);
            } else if (animal.getHappiness() < 4) {
                g.drawPixmap(zivalUsta, 156, 608, 300, 0, 150, 90);
            } else {
                g.drawPixmap(zivalUsta, 156, 610, 450, 0, 150, 90);
            }

            //umazana
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana3, 182, 526);
            }

        } // ZASPANA
        else {

            if (animal.getHungry() == 5) {
                // In the third pose with a getHungry() of 5, the small zivalPoTusu2 patch (80 by
                // 55) is drawn before the body, so the body covers any part of it that overlaps.
                if (isShowering == 2) {
                    g.drawPixmap(zivalPoTusu2, 502, 738, 0, 0, 80, 55);
                }
                g.drawPixmap(zival, 165, 323);

            } else
                g.drawPixmap(zival, 164, 320);

            // oci
            if (state == GameState.Sleeping) {
                // The sleeping eye frame is fixed at source x 200. Awake at energy level 5 it
                // steps by 200 per animacija and is drawn 3 pixels lower, at y 498.
                g.drawPixmap(zivalOciZaspane, 227, 495, 200, 0, 200, 185);

            } else
                g.drawPixmap(zivalOciZaspane, 227, 498, animal.animacija * 200, 0, 200, 185);

            //usta
            g.drawPixmap(zivalUstaSpi, 249, 815);

            //unmazano
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana4, 193, 669);
            }
        }

        //umazana
        if (animal.getHappiness() > 1) {
            g.drawPixmap(zivalUmazana1, 508, 827);
        }
        if (animal.getHappiness() > 3) {
            g.drawPixmap(zivalUmazana2, 420, 722);
        }

        //po tusu
        if (isShowering == 2) {
            // After-shower overlay, taken from the first 350 by 680 pixels of zivalPoTusu and
            // drawn over the dirt during phase 2.
            g.drawPixmap(zivalPoTusu, 406, 745, 0, 0, 350, 680);
        }

        // Risanje puscic
        if (Settings.prvic == true) {
            if (tutorial == 1) {
                g.drawPixmap(tutorial_puscice, 177, 35, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 540, 1000, 200, 0, 100, 100);

            } else if (tutorial == 2) {
                g.drawPixmap(tutorial_puscice, 177, 180, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 595, 195, 100, 0, 100, 100);

            } else {
                g.drawPixmap(tutorial_puscice, 177, 335, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 705, 195, 100, 0, 100, 100);
            }
        }

    }

    /**
     * Draws zivalRep first, so the body drawn afterwards lies over it in every pose. The rest
     * follows drawZirafa's three poses with OPICA's anchors.
     */
    private void drawOpica(Graphics g, Animal animal) {

        // rep
        g.drawPixmap(zivalRep, 510, 670);

        // SPI + DOBRA
        if (state == GameState.Sleeping && animal.getEnergija() == 100) {

            //zival
            if (animal.getHungry() == 5) {
                g.drawPixmap(zival, 195, 426);
            } else
                g.drawPixmap(zival, 195, 425);

            // oci
            g.drawPixmap(zivalOci, 310, 528, animal.animacija * 250, 0, 250, 140);

            // usta
            if (animal.getHappiness() < 2) {
                g.drawPixmap(zivalUsta, 410, 720, 152, 0, 150, 90);
            } else if (animal.getHappiness() < 4) {
                g.drawPixmap(zivalUsta, 420, 740, 300, 0, 150, 90);
            } else {
                g.drawPixmap(zivalUsta, 425, 730, 450, 0, 150, 90);
            }

            // umazana
            if (animal.getHappiness() > 1) {
                g.drawPixmap(zivalUmazana1, 340, 845);
            }

            // OPICA's dirt steps by exact values. Anything above 1 adds zivalUmazana1, 4 adds
            // zivalUmazana2, and 5 adds both zivalUmazana2 and zivalUmazana3.
            if (animal.getHappiness() == 4) {
                g.drawPixmap(zivalUmazana2, 498, 673);
            }

            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana2, 498, 673);
                g.drawPixmap(zivalUmazana3, 335, 400);
            }

        } // NORMALNO (stradal, lacen, cudovito mu je)
        else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

            // zival
            if (animal.getHungry() == 5) {
                g.drawPixmap(zival, 195, 426);

                // oci
                g.drawPixmap(zivalOciLacne, 310, 524);

                // zenica
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 345, 573);
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 445, 573);

            } else {

                g.drawPixmap(zival, 195, 425);

                // oci
                g.drawPixmap(zivalOci, 310, 528, animal.animacija * 250, 0, 250, 140);

                //costumes
                if (animal.getCostume() != -1 && animal.getHappiness() < 2 && isShowering != 2) {
                    if (animal.getCostume() == 0) {
                        g.drawPixmap(zivalCostume, 121, 268);
                    } else if (animal.getCostume() == 1) {
                        g.drawPixmap(zivalCostume, 202, 267);
                    } else if (animal.getCostume() == 2) {
                        g.drawPixmap(zivalCostume, 273, 356);
                    } else if (animal.getCostume() == 3) {
                        g.drawPixmap(zivalCostume, 303, 358);
                    }
                }
            }

            // usta
            if (animal.isMouthOpen()) {
                g.drawPixmap(zivalUsta, 398, 735, 0, 0, 154, 90);
            } else if (animal.getHappiness() < 2) {
                g.drawPixmap(zivalUsta, 410, 720, 152, 0, 150, 90);
            } else if (animal.getHappiness() < 4) {
                g.drawPixmap(zivalUsta, 420, 740, 300, 0, 150, 90);
            } else {
                g.drawPixmap(zivalUsta, 425, 730, 450, 0, 150, 90);
            }

            // umazana
            if (animal.getHappiness() > 1) {
                g.drawPixmap(zivalUmazana1, 340, 845);
            }

            if (animal.getHappiness() == 4) {
                g.drawPixmap(zivalUmazana2, 498, 673);
            }

            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana2, 498, 673);
                g.drawPixmap(zivalUmazana3, 335, 400);
            }

        } // ZASPANA
        else {

            // zival
            if (animal.getHungry() == 5) {
                // In the third pose both the body and eye positions shift with getHungry(). The
                // eye frame is fixed at source x 247 while sleeping and follows animacija
                // otherwise.
                g.drawPixmap(zival, 205, 486);
                // oci
                if (state == GameState.Sleeping) {
                    g.drawPixmap(zivalOciZaspane, 320, 595, 247, 0, 250, 140);
                } else
                    g.drawPixmap(zivalOciZaspane, 320, 595, animal.animacija * 247, 0, 250, 140);

            } else {
                g.drawPixmap(zival, 210, 494);

                // oci
                if (state == GameState.Sleeping) {
                    g.drawPixmap(zivalOciZaspane, 326, 595, 247, 0, 250, 140);
                } else
                    g.drawPixmap(zivalOciZaspane, 326, 595, animal.animacija * 247, 0, 250, 140);
            }

            // usta
            g.drawPixmap(zivalUstaSpi, 455, 840);

            // umazana
            if (animal.getHappiness() == 4) {
                g.drawPixmap(zivalUmazana2, 502, 750);
            } else if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana2, 502, 750);
                if (animal.getHungry() == 5) {
                    g.drawPixmap(zivalUmazana4, 400, 472);
                } else
                    g.drawPixmap(zivalUmazana4, 404, 477);
            }
        }

        // po tusu
        if (isShowering == 2) {
            // The two after-shower overlays are placed by energy level: at 5 they are drawn at
            // 285,377 and 291,950, and otherwise at 267,328 and 290,949.
            if (animal.getEnergy() == 5) {
                g.drawPixmap(zivalPoTusu2, 285, 377, 0, 0, 350, 200);
                g.drawPixmap(zivalPoTusu, 291, 950, 0, 0, 80, 55);
            } else {
                g.drawPixmap(zivalPoTusu2, 267, 328, 0, 0, 350, 200);
                g.drawPixmap(zivalPoTusu, 290, 949, 0, 0, 80, 55);
            }
        }

        // Risanje puscic
        if (Settings.prvic == true) {
            if (tutorial == 1) {
                g.drawPixmap(tutorial_puscice, 177, 35, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 540, 1000, 200, 0, 100, 100);

            } else if (tutorial == 2) {
                g.drawPixmap(tutorial_puscice, 177, 180, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 595, 195, 100, 0, 100, 100);

            } else {
                g.drawPixmap(tutorial_puscice, 177, 335, 0, 0, 100, 100);
                g.drawPixmap(tutorial_puscice, 705, 195, 100, 0, 100, 100);
            }
        }
    }

    /**
     * SLON uses one set of offsets for all poses and chooses the pieces separately. The body is
     * drawn first, then the eyes by getHungry(), energy and state, then mouth, dirt and
     * after-shower overlay, with costume 0 on top. Costume 1 replaces the body and eye sheets
     * rather than being laid over them.
     */
    private void drawSlon(Graphics g, Animal animal) {

        //zival
        if ((animal.getCostume() == 1 && animal.getHappiness() < 2 && isShowering != 2)
                && ((world.getAnimal().getHungry() != 5) && (state != GameState.Sleeping) && (animal.getEnergy() != 5))) {
            // Here zivalCostume holds costume 1's body and replaces zival when the costume shows:
            // costume set to 1, happiness under 2, no after-shower overlay, getHungry() not 5,
            // awake, and energy not 5. The same test picks zivalCostumeOci for the eyes below.
            g.drawPixmap(zivalCostume, 19, 342);
        } else
            g.drawPixmap(zival, 18, 340);

        //oci
        if (animal.getHungry() == 5) {
            // With a getHungry() of 5, the eyes come from zivalOciLacne and pupils when awake and
            // not at energy level 5. Sleeping shows open eyes once energija is 100, and before
            // that the zivalOciZaspane frame at source x 424. Awake at energy level 5 animates
            // zivalOciZaspane by animacija * 424.
            if ((animal.getEnergy() != 5) && (state != GameState.Sleeping)) {
                g.drawPixmap(zivalOciLacne, 140, 503);

                g.drawPixmap(zivalZenica, animal.getPremikOci() + 165, 579);
                g.drawPixmap(zivalZenica, animal.getPremikOci() + 350, 579);

            } else if (state == GameState.Sleeping) {

                if (animal.getEnergija() == 100) {
                    g.drawPixmap(zivalOci, 140, 502, animal.animacija * 338, 0, 340, 190);

                } else
                    g.drawPixmap(zivalOciZaspane, 121, 508, 424, 0, 400, 170);

            } else {

                if (animal.getEnergy() == 5)
                    g.drawPixmap(zivalOciZaspane, 121, 508, animal.animacija * 424, 0, 400, 170);
            }

            //umazana
            if (animal.getHappiness() > 1) {
                g.drawPixmap(zivalUmazana2, 316, 908);
            }

        } else {

            // Without hunger, happiness 5 also enters this branch. When the animal is awake with
            // energy other than 5, neither inner test draws eyes, and the eye area is covered
            // further down by zivalUmazana5 at 140,505 instead.
            if (animal.getHappiness() == 5 || animal.getEnergy() == 5 || state == GameState.Sleeping) {

                if (state == GameState.Sleeping) {

                    if (animal.getEnergija() == 100) {
                        g.drawPixmap(zivalOci, 140, 502, animal.animacija * 338, 0, 340, 190);

                    } else
                        g.drawPixmap(zivalOciZaspane, 121, 508, 424, 0, 400, 170);

                } else {

                    if (animal.getEnergy() == 5)
                        g.drawPixmap(zivalOciZaspane, 121, 508, animal.animacija * 424, 0, 400, 170);
                }

            } else {

                if ((animal.getCostume() == 1 && animal.getHappiness() < 2 && isShowering != 2) &&
                        (world.getAnimal().getHungry() != 5) && (state != GameState.Sleeping) && (animal.getEnergy() != 5)) {
                    g.drawPixmap(zivalCostumeOci, 140, 502, animal.animacija * 338, 0, 340, 190);

                } else
                    g.drawPixmap(zivalOci, 140, 502, animal.animacija * 338, 0, 340, 190);


            }

            //umazana
            if (animal.getHappiness() > 1) {
                g.drawPixmap(zivalUmazana1, 319, 893);
            }
        }

        //usta
        if (state == GameState.Sleeping) {
            // SLON's mouth sheets use 100 by 70 frames. Sleeping uses zivalUstaSpi, and an open
            // mouth uses source x 0 when energy is not 5. Otherwise the source x is 100 below
            // happiness 2, 200 below 4, and 300 above that.
            g.drawPixmap(zivalUstaSpi, 362, 835, 0, 0, 100, 70);

        } else if (animal.isMouthOpen() && animal.getEnergy() != 5) {
            g.drawPixmap(zivalUsta, 346, 800, 0, 0, 100, 70);
        } else if (animal.getHappiness() < 2) {
            g.drawPixmap(zivalUsta, 344, 800, 100, 0, 100, 70);
        } else if (animal.getHappiness() < 4) {
            g.drawPixmap(zivalUsta, 341, 800, 200, 0, 100, 70);
        } else {
            g.drawPixmap(zivalUsta, 342, 815, 300, 0, 100, 70);
        }

        //umazana
        if (animal.getHappiness() >= 4) {
            // Unlike the other animals, SLON's zivalUmazana3 and zivalUmazana4 are drawn in every
            // pose, at happiness 4 or more and at exactly 5.
            g.drawPixmap(zivalUmazana3, 19, 912);
        }

        if (animal.getHappiness() == 5) {
            g.drawPixmap(zivalUmazana4, 225, 290);

            if ((animal.getHungry() != 5) && (animal.getEnergy() != 5) && (state != GameState.Sleeping)) {
                g.drawPixmap(zivalUmazana5, 140, 505);
            }
        }

        //po tusu
        if (isShowering == 2) {
            g.drawPixmap(zivalPoTusu, 302, 312, 0, 0, 500, 700);
        }

        //costum
        if (animal.getCostume() == 0 && animal.getHappiness() < 2 && isShowering != 2) {
            // Costume 0 is laid over all the other pieces and checks only the happiness and
            // after-shower conditions.
            g.drawPixmap(zivalCostume, 81, 312);
        }

    }

    /**
     * During phase 2 of the shower, zivalPoTusu replaces the whole animal. Otherwise the three
     * poses follow drawZirafa, except that a mouth is drawn only when it is open and the third
     * pose uses a body offset of 101,342.
     */
    private void drawLev(Graphics g, Animal animal) {

        //po tusu
        if (isShowering == 2) {
            g.drawPixmap(zivalPoTusu, 231, 320);
        } // OBICAJNA
        else {

            // SPI + DOBRA
            if (state == GameState.Sleeping && animal.getEnergija() == 100) {

                //zival
                g.drawPixmap(zival, 160, 260);

                //oci
                g.drawPixmap(zivalOci, 297, 445, animal.animacija * 214, 0, 215, 120);

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 285, 653);
                }
                if (animal.getHappiness() >= 4) {
                    g.drawPixmap(zivalUmazana3, 503, 720);
                }
                if (animal.getHappiness() == 5) {
                    g.drawPixmap(zivalUmazana5, 342, 835);
                }

            } // NORMALNO (stradal, lacen, cudovito mu je)
            else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

                //zival
                g.drawPixmap(zival, 160, 260);

                //oci
                if (animal.getHungry() == 5) {
                    g.drawPixmap(zivalOciLacne, 297, 445);

                    //zenicas
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 318, 490);
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 423, 490);

                } else {

                    //costum
                    if (animal.getCostume() != -1 && animal.getHappiness() < 2 && isShowering != 2) {
                        // A LEV costume is drawn before the eyes, so the eyes stay visible over
                        // it.
                        if (animal.getCostume() == 0) {
                            g.drawPixmap(zivalCostume, 277, 345);
                        } else if (animal.getCostume() == 1) {
                            g.drawPixmap(zivalCostume, 292, 203);
                        }
                    }

                    g.drawPixmap(zivalOci, 297, 445, animal.animacija * 214, 0, 215, 120);
                }

                // usta
                if (animal.isMouthOpen()) {
                    g.drawPixmap(zivalUsta, 289, 646);
                }

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 285, 653);
                }
                if (animal.getHappiness() >= 4) {
                    g.drawPixmap(zivalUmazana3, 503, 720);
                }
                if (animal.getHappiness() == 5) {
                    g.drawPixmap(zivalUmazana5, 342, 835);
                }

            } // ZASPAN
            else {

                //zival
                g.drawPixmap(zival, 101, 342);

                // oci
                if (state == GameState.Sleeping) {
                    g.drawPixmap(zivalOciZaspane, 233, 520, 213, 0, 215, 140);
                } else
                    g.drawPixmap(zivalOciZaspane, 233, 520, animal.animacija * 213, 0, 215, 140);

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana2, 253, 725);
                }
                if (animal.getHappiness() >= 4) {
                    g.drawPixmap(zivalUmazana4, 503, 720); // vidne tudi hlace
                }
                if (animal.getHappiness() == 5) {
                    // Only part of zivalUmazana5 is used here: the 120 by 140 rectangle starting
                    // at source y 140, drawn at 342,975.
                    g.drawPixmap(zivalUmazana5, 342, 975, 0, 140, 120, 140); // kr dol (nal)
                }

            }

        }
    }

    /**
     * Phase 2 of the shower replaces the body with zivalPoTusu. Costume 1 swaps in its own body
     * and eye sheets whenever it is set in the awake pose without hunger. Costume 0 is laid over
     * the result when getHungry() is not 5, and the dirt overlays after the pose chain apply to
     * all three poses.
     */
    private void drawPingvin(Graphics g, Animal animal) {

        if (isShowering == 2) {
            g.drawPixmap(zivalPoTusu, 130, 780);
        } else {

            // SPI + DOBRA
            if (state == GameState.Sleeping && animal.getEnergija() == 100) {

                //zival
                if (animal.getHungry() == 5) {
                    g.drawPixmap(zival, 210, 453);
                } else
                    g.drawPixmap(zival, 135, 455);

                // oci
                g.drawPixmap(zivalOci, 309, 483, animal.animacija * 196, 0, 200, 110);

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 354, 633);
                }
                if ((animal.getHappiness() >= 4) && (animal.getHungry() == 5)) {
                    g.drawPixmap(zivalUmazana3, 350, 760);
                } else if (animal.getHappiness() >= 4) {
                    g.drawPixmap(zivalUmazana3, 400, 760);
                }
                if (animal.getHappiness() == 5) {
                    g.drawPixmap(zivalUmazana4, 217, 865);
                }

            } // NORMALNO (stradal, lacen, cudovito mu je)
            else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

                if (animal.getHungry() == 5) {
                    //zival
                    g.drawPixmap(zival, 210, 453);

                    // oci
                    g.drawPixmap(zivalOciLacne, 317, 483);

                    //zenicas
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 325, 514);
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 423, 514);

                    //umazana
                    if (animal.getHappiness() >= 4) {
                        g.drawPixmap(zivalUmazana3, 350, 760);
                    }

                } else {

                    //zival
                    if (animal.getCostume() == 1) {
                        // Costume 1's body is drawn from 135,265, higher than the plain body at
                        // 135,455, with zivalCostumeOci on the same frames and offsets as
                        // zivalOci.
                        g.drawPixmap(zivalCostume, 135, 265);
                        g.drawPixmap(zivalCostumeOci, 309, 483, animal.animacija * 196, 0, 200, 110);
                    } else {
                        g.drawPixmap(zival, 135, 455);
                        // oci
                        g.drawPixmap(zivalOci, 309, 483, animal.animacija * 196, 0, 200, 110);
                    }

                    //umazana
                    if (animal.getHappiness() >= 4) {
                        g.drawPixmap(zivalUmazana3, 400, 760);
                    }
                }

                // usta
                if (animal.isMouthOpen()) {
                    g.drawPixmap(zivalUsta, 343, 588);
                }

            } // ZASPAN
            else {

                // zival
                g.drawPixmap(zival, 243, 455);

                // oci
                if (state == GameState.Sleeping) {
                    g.drawPixmap(zivalOciZaspane, 311, 483, 198, 0, 200, 110);
                } else
                    g.drawPixmap(zivalOciZaspane, 311, 483, animal.animacija * 198, 0, 200, 110);

                //umazana
                if (animal.getHappiness() >= 4) {
                    g.drawPixmap(zivalUmazana3, 400, 760);
                }

            }

            //umazana
            if (animal.getHappiness() > 1 && !animal.isMouthOpen()) {
                // zivalUmazana1 is left out while the mouth is open.
                g.drawPixmap(zivalUmazana1, 354, 633);
            }
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana4, 217, 865);
            }

        }

        //costume
        if (animal.getCostume() == 0 && animal.getHappiness() < 2 && isShowering != 2 && animal.getHungry() != 5) {
            // Costume 0 is drawn after the shower test, over every piece, when happiness is under
            // 2, no after-shower overlay shows and getHungry() is not 5.
            g.drawPixmap(zivalCostume, 145, 295);
        }
    }

    /**
     * Phase 2 of the shower draws two overlays in place of the animal: zivalPoTusu at 0,500 and
     * the first 210 by 190 pixels of zivalPoTusu2. TIGER draws no costume. Its dirt uses happiness
     * above 3 in the first two poses, and above 1 and exactly 5 in all three.
     */
    private void drawTiger(Graphics g, Animal animal) {

        if (isShowering == 2) {
            g.drawPixmap(zivalPoTusu, 0, 500);
            g.drawPixmap(zivalPoTusu2, 25, 565, 0, 0, 210, 190);
        } else {
            // SPI + DOBRA
            if (state == GameState.Sleeping && animal.getEnergija() == 100) {

                // zival
                if (animal.getHungry() == 5) {
                    g.drawPixmap(zival, 127, 436);
                } else
                    g.drawPixmap(zival, 127, 435);

                // oci
                g.drawPixmap(zivalOci, 390, 470, animal.animacija * 227, 0, 227, 130);

                //umazana
                if (animal.getHappiness() > 3) {
                    g.drawPixmap(zivalUmazana2, 532, 840);
                }

            } // NORMALNO (stradal, lacen, cudovito mu je)
            else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

                if (animal.getHungry() == 5) {
                    //zival
                    g.drawPixmap(zival, 127, 436);

                    //oci
                    g.drawPixmap(zivalOciLacne, 390, 470);

                    //zenicas
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 415, 513);
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 532, 513);


                } else {
                    //zival
                    g.drawPixmap(zival, 127, 435);

                    // oci
                    g.drawPixmap(zivalOci, 390, 470, animal.animacija * 227, 0, 227, 130);
                }

                // usta
                if (animal.isMouthOpen()) {
                    g.drawPixmap(zivalUsta, 405, 695);
                }

                //umazana
                if (animal.getHappiness() > 3) {
                    g.drawPixmap(zivalUmazana2, 532, 840);
                }

            } // ZASPAN
            else {

                //zival
                g.drawPixmap(zival, 126, 514);

                // oci
                if (state == GameState.Sleeping) {
                    // Sleeping uses the eye frame at source x 225, while the awake third pose
                    // steps by 228 per animacija, so frame 1 starts at 228.
                    g.drawPixmap(zivalOciZaspane, 480, 562, 225, 0, 225, 160);
                } else
                    g.drawPixmap(zivalOciZaspane, 480, 562, animal.animacija * 228, 0, 225, 160);
            }

            //umazana
            if (animal.getHappiness() > 1) {
                g.drawPixmap(zivalUmazana1, 295, 812);
            }

            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana3, 21, 994);
            }

        }
    }

    /**
     * Built like drawTiger, with a single after-shower overlay and no costume. After the pose,
     * happiness of exactly 4 adds zivalUmazana2 and exactly 5 adds zivalUmazana3, so at 5 the
     * zivalUmazana2 patch is not drawn.
     */
    private void drawMroz(Graphics g, Animal animal) {

        if (isShowering == 2) {
            g.drawPixmap(zivalPoTusu, 105, 650);
        } else {
            // SPI + DOBRA
            if (state == GameState.Sleeping && animal.getEnergija() == 100) {

                // zival
                g.drawPixmap(zival, 110, 390);

                //oci
                g.drawPixmap(zivalOci, 190, 420, animal.animacija * 251, 0, 250, 145);

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 166, 761);
                }

            } // NORMALNO (stradal, lacen, cudovito mu je)
            else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

                // zival
                g.drawPixmap(zival, 110, 390);

                //oci
                if (animal.getHungry() == 5) {
                    g.drawPixmap(zivalOciLacne, 192, 421);

                    //zenicas
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 210, 470);
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 325, 470);

                } else {
                    // oci
                    g.drawPixmap(zivalOci, 190, 420, animal.animacija * 251, 0, 250, 145);
                }


                // usta
                if (animal.isMouthOpen()) {
                    g.drawPixmap(zivalUsta, 201, 662);
                }

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 166, 761);
                }

            } // ZASPAN
            else {

                // zival
                g.drawPixmap(zival, 94, 465);

                //oci
                if (state == GameState.Sleeping) {
                    g.drawPixmap(zivalOciZaspane, 143, 484, 238, 0, 240, 165);

                } else
                    g.drawPixmap(zivalOciZaspane, 143, 484, animal.animacija * 238, 0, 240, 165);

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana4, 202, 850);
                }
            }

            //umazana
            if (animal.getHappiness() == 4) {
                g.drawPixmap(zivalUmazana2, 155, 1000);
            }
            if (animal.getHappiness() == 5) {
                g.drawPixmap(zivalUmazana3, 50, 935);
            }

        }

    }

    /**
     * Same three poses again. In the asleep-and-rested pose zivalUmazana3 is skipped when
     * getHungry() is 5, and in the awake pose zivalUmazana1 is hidden while the mouth is open.
     */
    private void drawKrokodil(Graphics g, Animal animal) {

        if (isShowering == 2) {
            g.drawPixmap(zivalPoTusu, 105, 560);
        } // OBICAJNA
        else {

            // SPI + DOBRA
            if (state == GameState.Sleeping && animal.getEnergija() == 100) {

                //zival
                g.drawPixmap(zival, 15, 305);

                //oci
                g.drawPixmap(zivalOci, 330, 380, animal.animacija * 278, 0, 280, 165);

                //umazana
                if (animal.getHappiness() == 5 && animal.getHungry() != 5) {
                    g.drawPixmap(zivalUmazana3, 420, 810);
                }
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 458, 690);
                }
                if (animal.getHappiness() > 3) {
                    g.drawPixmap(zivalUmazana2, 316, 798);
                }

            } // NORMALNO (stradal, lacen, cudovito mu je)
            else if (state != GameState.Sleeping && animal.getEnergy() != 5) {

                //zival
                g.drawPixmap(zival, 15, 305);

                //oci
                if (animal.getHungry() == 5) {
                    g.drawPixmap(zivalOciLacne, 330, 380);

                    //zenicas
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 385, 445);
                    g.drawPixmap(zivalZenica, animal.getPremikOci() + 510, 445);
                } else {

                    //oci normalne
                    g.drawPixmap(zivalOci, 330, 380, animal.animacija * 278, 0, 280, 165);
                    if ((animal.getHappiness() == 5) && (animal.getHungry() != 5) && (state != GameState.Sleeping)) {
                        g.drawPixmap(zivalUmazana3, 420, 810);
                    }
                }


                // usta
                if (animal.isMouthOpen()) {
                    g.drawPixmap(zivalUsta, 429, 667);
                }

                //umazana
                if (animal.getHappiness() > 1 && !animal.isMouthOpen()) {
                    g.drawPixmap(zivalUmazana1, 458, 690);
                }
                if (animal.getHappiness() > 3) {
                    g.drawPixmap(zivalUmazana2, 316, 798);
                }

            } // ZASPAN
            else {

                // zival
                g.drawPixmap(zival, 0, 450);

                //oci
                if (state == GameState.Sleeping) {
                    g.drawPixmap(zivalOciZaspane, 347, 519, 279, 0, 280, 175);
                } else
                    g.drawPixmap(zivalOciZaspane, 347, 519, animal.animacija * 279, 0, 280, 175);

                //umazana
                if (animal.getHappiness() > 1) {
                    g.drawPixmap(zivalUmazana1, 469, 834);
                }
            }

        }
    }

    /**
     * risanje indikatorjev, hrane, gumbov in vrvic
     */
    private void drawWorld(Graphics g, Animal animal) {

        // The controls are drawn after drawZival, so the indicators, food and buttons sit over the
        // animal.
        Food animalFood = world.food;

        // indikatorji
        drawIndicator(g, animal);

        // hrana
        drawFood(g, animalFood);

        // modri kvadratki
        drawBlueButtons(g);

        // drawanje vrvic
        if (timeShowerSleep < 0.3f) {
            // Type 2 hangs the sleep rope long for 0.3 s after it is pulled, and also after
            // waking, because updateSleeping resets the timer and update counts it up again in
            // Running.
            drawRope(g, 2);
        } else {
            drawRope(g, 0);
        }
    }

    //-- kad se tusira --//
    private void drawShower(Graphics g, Animal animal) {

        // Phase 2 draws the normal scene with short ropes and no water; the after-shower overlays
        // come from the animal's own draw method.
        if (isShowering == 2) {
            drawZival(g, animal);
            drawFood(g, world.food);
            drawBlueButtons(g);
            drawRope(g, 0);

        } else {

            // risanje animacije tusa (malo casa)
            if (timeShowerSleep > 0.1f) {

                // This draw call moves phase 0 to phase 1 once the timer passes 0.1 s, and
                // updateShowering starts calling world.updateShower only after that.
                if (isShowering != 2) {
                    isShowering = 1;
                }
                // In phase 1 the water covers the whole body. Only the eyes are drawn again, at
                // the same places and frame widths as each draw method's open-eye pose, so they
                // appear above the water.
                g.drawPixmap(background_zival, 0, 0);
                g.drawPixmap(water, 0, 90);
                g.drawPixmap(shower, 225, 0);

                if (animalType == Animal.ZIRAFA) {
                    g.drawPixmap(zivalOci, 313, 429, animal.animacija * 241, 0, 241, 149);
                } else if (animalType == Animal.ZEBRA) {
                    g.drawPixmap(zivalOci, 289, 448, animal.animacija * 221, 0, 220, 130);
                } else if (animalType == Animal.OPICA) {
                    g.drawPixmap(zivalOci, 310, 528, animal.animacija * 250, 0, 250, 140);
                } else if (animalType == Animal.SLON) {
                    g.drawPixmap(zivalOci, 140, 502, animal.animacija * 338, 0, 340, 190);
                } else if (animalType == Animal.LEV) {
                    g.drawPixmap(zivalOci, 297, 445, animal.animacija * 214, 0, 215, 120);
                } else if (animalType == Animal.PINGVIN) {
                    g.drawPixmap(zivalOci, 309, 483, animal.animacija * 195, 0, 200, 110);
                } else if (animalType == Animal.TIGER) {
                    g.drawPixmap(zivalOci, 390, 470, animal.animacija * 227, 0, 227, 130);
                } else if (animalType == Animal.MROZ) {
                    g.drawPixmap(zivalOci, 190, 420, animal.animacija * 251, 0, 250, 145);
                } else if (animalType == Animal.KROKODIL) {
                    g.drawPixmap(zivalOci, 330, 380, animal.animacija * 278, 0, 280, 165);
                }

                // drawanje zivali
            } else {
                // During the first 0.1 s the normal scene is drawn with the shower head added,
                // before the water appears.
                drawZival(g, animal);
                g.drawPixmap(shower, 225, 0);
                drawFood(g, world.food);
                drawBlueButtons(g);
            }

            // drawanje vrvic
            drawRope(g, 1);

        }
        //indikatorji
        drawIndicator(g, animal);
    }

    //-- kad spi --//
    private void drawSleeping(Graphics g, Animal animal) {

        // Drawn after drawZival. The dark sheet goes over the animal through
        // drawPixmapTransparent, and the buttons, food and indicators are drawn above it, so the
        // controls are not darkened.
        Food animalFood = world.food;

        // tema
        g.drawPixmapTransparent(dark, 0, 0);

        // modri kvadratki
        drawBlueButtons(g);

        // hrana
        drawFood(g, animalFood);

        // indikatorji
        drawIndicator(g, animal);

        // drawanje vrvic
        if (timeShowerSleep < 0.3f) {
            // The sleep rope hangs long for 0.3 s after it is pulled, counted by updateSleeping.
            drawRope(g, 2);
        } else {
            drawRope(g, 0);
        }
    }

    //narisi hrano
    private void drawFood(Graphics g, Food animalFood) {

        // The two arrow frames, 105 by 130 each, are drawn at the same spots that update tests for
        // the food arrows.
        g.drawPixmap(buttonsArrow, 375, 1120, 0, 0, 105, 130);// levo
        g.drawPixmap(buttonsArrow, 690, 1120, 105, 0, 105, 130);// desno

        // Food frames are 225 by 190, side by side, so type 2 takes source x 450 from food. A type
        // at or above Food.ST_HRANE is counted again from 0 in food2, so ST_HRANE + 1 takes source
        // x 225 there.
        if (animalFood.type < Food.ST_HRANE) {
            g.drawPixmap(food, animalFood.getX(), animalFood.getY(), animalFood.type * 225, 0, 225, 190);
        } else {
            g.drawPixmap(food2, animalFood.getX(), animalFood.getY(), (animalFood.type - Food.ST_HRANE) * 225, 0, 225, 190);
        }
    }

    //narisi modre gumbe spodi
    private void drawBlueButtons(Graphics g) {

        // risanje modrih gumbov - information, tone, ...
        g.drawPixmap(buttonsBlue, 0, 1175, 220, 0, 110, 105);

        // The sound toggle shows the frame at source x 440, drawn at x 111, while general sound is
        // on, and the frame at 330, drawn at x 110, while it is off. The outer buttons (source x
        // 220 at x 0 and 110 at x 220) sit on the back and store boxes tested in update.
        if (Settings.generalSoundEnabled) {
            g.drawPixmap(buttonsBlue, 111, 1175, 440, 0, 110, 105);
        } else {
            g.drawPixmap(buttonsBlue, 110, 1175, 330, 0, 110, 105);
        }

        g.drawPixmap(buttonsBlue, 220, 1175, 110, 0, 110, 105);

    }

    //indikatorji
    private void drawIndicator(Graphics g, Animal animal) {

        // Each indicator picks its frame from an animal value: getHungry() times 150, getEnergy()
        // times 84 and getHappiness() times 130. A getHungry() of 5 therefore reads from source x
        // 750.
        g.drawPixmap(health, 20, 20, animal.getHungry() * 150, 0, 150, 130);
        g.drawPixmap(energy, 55, 165, animal.getEnergy() * 84, 0, 84, 139);
        g.drawPixmap(happiness, 30, 320, animal.getHappiness() * 130, 0, 130, 130);

    }

    //narisi vrvice
    private void drawRope(Graphics g, int type) {

        // Both ropes come from one sheet: the left part (source x 0) is the sleep rope at x 610
        // and the right part (source x 80) is the shower rope at x 710. The short form reads 200
        // pixels from source y 80, while the long form reads 280 from source y 3, so it hangs 80
        // pixels lower.
        if (type == 0) { // obe krati
            g.drawPixmap(rope, 710, 0, 80, 80, 80, 200);// mila
            g.drawPixmap(rope, 610, 0, 0, 80, 80, 200);// spanje

        } else if (type == 1) { // mila dolga
            g.drawPixmap(rope, 710, 0, 80, 3, 80, 280);// mila
            g.drawPixmap(rope, 610, 0, 0, 80, 80, 200);// spanje

        } else if (type == 2) { // spanje dolgo
            g.drawPixmap(rope, 710, 0, 80, 80, 80, 200);// mila
            g.drawPixmap(rope, 610, 0, 0, 3, 80, 280);// spanje
        }

    }

    // risanje novega cistega score-a
    public void risiScore(Graphics g, int score, int ZacetniX, int FiksniY) {

        // Pads the score with leading zeros to five digits and draws each digit from the stevilke
        // sheet. A score of 42 becomes 00042, giving source x 0, 0, 0, 180 and 90.
        StringBuilder s = new StringBuilder(5);

        s.append(score);

        // Padding only adds digits, so a score over 99999 draws all of its digits and runs past
        // five places.
        while (s.length() < 5) {
            s.insert(0, "0");
        }

        // risanje scora
        int len = s.length();
        int srcWidth = 45;

        for (int i = 0; i < len; i++) {
            char character = s.charAt(i);

            // Digit frames are 45 wide, and each starts at its digit times 45.
            int srcX = (character - '0') * srcWidth;
            g.drawPixmap(stevilke, ZacetniX, FiksniY, srcX, 0, srcWidth, 55);
            // Steps 38 pixels per digit, 7 less than the frame width, so neighbouring frames
            // overlap by 7 pixels.
            ZacetniX = ZacetniX + 38;
        }
    }

    /**
     * Saves Settings first and then the animal list from World. resume reads that list back
     * through Settings.loadZivali.
     */
    @Override
    public void pause() {
        FileIO file = game.getFileIO();
        Settings.save(file);
        Settings.saveZivali(file, world.getZivali());
    }

    /**
     * Loads everything present needs. Shared sheets are loaded once and kept on later resumes, the
     * food sheets are reloaded each time, and the animal's own sheets come from its resume method.
     * It finishes by reloading the animal list from file into World and choosing the body sheet.
     */
    @Override
    public void resume() {

        Graphics g = game.getGraphics();

        // A null field means the sheet is not loaded yet, so shared sheets are not loaded a second
        // time on a later resume.
        if (buttonsBlue == null)
            buttonsBlue = g.newPixmap("buttons_blue.png", PixmapFormat.RGB565);

        if (buttonsArrow == null)
            buttonsArrow = g.newPixmap("buttons_arrow.png", PixmapFormat.RGB565);

        // The food sheet depends on the animal type and is loaded on every resume, in place of the
        // one it releases; only types 0 to 3 get food2 for food types 10 and up.
        if (food != null)
            food.dispose();
        if (food2 != null)
            food2.dispose();
        // LEV, TIGER and KROKODIL get hrana_meso, and MROZ and PINGVIN get hrana_morska, with no
        // food2. Every other type also gets hrana_zelenjava as food2.
        if (animalType == Animal.LEV || animalType == Animal.TIGER || animalType == Animal.KROKODIL) {
            food = g.newPixmap("hrana_meso.png", PixmapFormat.RGB565);

        } else if (animalType == Animal.MROZ || animalType == Animal.PINGVIN) {
            food = g.newPixmap("hrana_morska.png", PixmapFormat.RGB565);

        } else {
            food = g.newPixmap("hrana.png", PixmapFormat.RGB565);
            food2 = g.newPixmap("hrana_zelenjava.png", PixmapFormat.RGB565);
        }

        if (happiness == null)
            happiness = g.newPixmap("happiness.png", PixmapFormat.RGB565);
        if (health == null)
            health = g.newPixmap("health.png", PixmapFormat.RGB565);
        if (energy == null)
            energy = g.newPixmap("energy.png", PixmapFormat.RGB565);
        if (rope == null)
            rope = g.newPixmap("rope.png", PixmapFormat.RGB565);
        if (zivalZenica == null)
            zivalZenica = g.newPixmap("zenica.png", PixmapFormat.RGB565);

        if (stevilke == null)
            stevilke = g.newPixmap("stevilke_costumes.png", PixmapFormat.RGB565);
        if (star == null)
            star = g.newPixmap("zvezda_costumes.png", PixmapFormat.RGB565);

        // glede na tip zivali naloadaj slike
        if (animalType == Animal.ZIRAFA) {
            // Each per-animal method fills the shared zival* fields with that animal's sheets.
            // ZIRAFA, OPICA and ZEBRA check each field for null, while the others skip everything
            // once background_zival is set.
            resumeZirafa();
        } else if (animalType == Animal.OPICA) {
            resumeOpica();
        } else if (animalType == Animal.ZEBRA) {
            resumeZebra();
        } else if (animalType == Animal.SLON) {
            resumeSlon();
        } else if (animalType == Animal.LEV) {
            resumeLev();
        } else if (animalType == Animal.PINGVIN) {
            resumePingvin();
        } else if (animalType == Animal.TIGER) {
            resumeTiger();
        } else if (animalType == Animal.MROZ) {
            resumeMroz();
        } else if (animalType == Animal.KROKODIL) {
            resumeKrokodil();
        }

        // nalaganje teme
        if (state == GameState.Sleeping && dark == null) {
            // The dark overlay is loaded here for a screen that opens in Sleeping. Otherwise
            // resumeTema runs when the sleep rope is pulled.
            resumeTema();
        }

        // The animals saved in pause are read back into World before resumeZival reads the current
        // animal's values.
        world.setZivali(Settings.loadZivali(game.getFileIO()));
        world.resetMezik();
        resumeZival();
    }

    /**
     * Derives a sheet key from the state and the animal's values and reloads zival only when the
     * key changes. update calls it every frame, so most calls end after the comparison. The keys
     * are 4 for plain, 3 for a getHungry() of 5, 2 for the third pose, and 1 for the third pose
     * with a getHungry() of 5. For example, a ZIRAFA awake at a getHungry() of 5 gets key 3 and
     * zirafa_osnova_lacna.png, and after falling asleep below energija 100 it gets key 1.
     */
    private void resumeZival() {

        Graphics g = game.getGraphics();

        int zivalStanjeOld = zivalStanje;
        zivalStanje = -1;

        // doloci stanje
        if (animalType != Animal.SLON) {
            // The test mirrors the first two branches of the draw methods: asleep with energija
            // 100, or awake with energy other than 5, uses the open-eye body sheets.
            if (state == GameState.Sleeping && (world.getAnimal().getEnergija() == 100)) {
                if (world.getAnimal().getHungry() == 5)
                    zivalStanje = 3;
                else
                    zivalStanje = 4;

            } else if ((state != GameState.Sleeping) && (world.getAnimal().getEnergy() != 5)) {
                if (world.getAnimal().getHungry() == 5)
                    zivalStanje = 3;
                else
                    zivalStanje = 4;

            } else {
                // KROKODIL and PINGVIN have a single sheet for the third pose, so they get key 2
                // even when getHungry() is 5.
                if ((world.getAnimal().getHungry() == 5) && (animalType != Animal.KROKODIL) && (animalType != Animal.PINGVIN))
                    zivalStanje = 1;
                else
                    zivalStanje = 2;
            }

        } else {
            // SLON keys only on getHungry(), because drawSlon draws all its eye poses from
            // separate sheets over one body.
            if (world.getAnimal().getHungry() == 5)
                zivalStanje = 3;
            else
                zivalStanje = 4;
        }

        // naloadaj novo sliko
        if (zivalStanjeOld != zivalStanje) {
            // The old sheet is released before its replacement is loaded.
            if (zival != null)
                zival.dispose();

            // Key to file mapping: 4 loads the _osnova sheet, 3 loads _osnova_lacna, 2 loads
            // _osnova_zaspana, and the remaining key loads _osnova_zaspana_lacna for the animals
            // that have one.
            if (animalType == Animal.ZIRAFA) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("zirafa_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("zirafa_osnova_lacna.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 2) {
                    zival = g.newPixmap("zirafa_osnova_zaspana.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("zirafa_osnova_zaspana_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.ZEBRA) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("zebra_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("zebra_osnova_lacna.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 2) {
                    zival = g.newPixmap("zebra_osnova_zaspana.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("zebra_osnova_zaspana_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.OPICA) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("opica_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("opica_osnova_lacna.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 2) {
                    zival = g.newPixmap("opica_osnova_zaspana.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("opica_osnova_zaspana_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.SLON) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("slon_osnova.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("slon_osnova_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.LEV) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("lev_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("lev_osnova_lacna.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 2) {
                    zival = g.newPixmap("lev_osnova_zaspana.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("lev_osnova_zaspana_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.TIGER) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("tiger_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("tiger_osnova_lacna.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 2) {
                    zival = g.newPixmap("tiger_osnova_zaspana.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("tiger_osnova_zaspana_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.MROZ) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("mroz_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("mroz_osnova_lacna.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 2) {
                    zival = g.newPixmap("mroz_osnova_zaspana.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("mroz_osnova_zaspana_lacna.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.KROKODIL) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("krokodil_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("krokodil_osnova_lacna.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("krokodil_osnova_zaspana.png", PixmapFormat.RGB565);
                }

            } else if (animalType == Animal.PINGVIN) {

                if (zivalStanje == 4) {
                    zival = g.newPixmap("pingvin_osnova.png", PixmapFormat.RGB565);
                } else if (zivalStanje == 3) {
                    zival = g.newPixmap("pingvin_osnova_lacna.png", PixmapFormat.RGB565);
                } else {
                    zival = g.newPixmap("pingvin_osnova_zaspana.png", PixmapFormat.RGB565);
                }
            }
        }
    }

    /**
     * Loads fresh sheets each time the shower rope is pulled. disposeTus releases them at the end
     * of phase 2, and dispose releases them when leaving mid-shower.
     */
    private void resumeTus() {
        Graphics g = game.getGraphics();

        water = g.newPixmap("water.png", PixmapFormat.RGB565);
        shower = g.newPixmap("shower.png", PixmapFormat.RGB565);

        // Only OPICA, ZEBRA and TIGER load a second after-shower sheet, and disposeTus releases
        // zivalPoTusu2 for the same three types.
        if (animalType == Animal.ZIRAFA) {
            zivalPoTusu = g.newPixmap("zirafa_brisaca.png", PixmapFormat.RGB565);
        } else if (animalType == Animal.OPICA) {
            zivalPoTusu = g.newPixmap("opica_po_tusu.png", PixmapFormat.RGB565);
            zivalPoTusu2 = g.newPixmap("opica_po_tusu1.png", PixmapFormat.RGB565);

        } else if (animalType == Animal.ZEBRA) {
            zivalPoTusu = g.newPixmap("zebra_po_tusu.png", PixmapFormat.RGB565);
            zivalPoTusu2 = g.newPixmap("zebra_po_tusu1.png", PixmapFormat.RGB565);

        } else if (animalType == Animal.SLON) {
            zivalPoTusu = g.newPixmap("slon_po_tusu.png", PixmapFormat.RGB565);
        } else if (animalType == Animal.LEV) {
            zivalPoTusu = g.newPixmap("lev_po_tusu.png", PixmapFormat.RGB565);
        } else if (animalType == Animal.PINGVIN) {
            zivalPoTusu = g.newPixmap("pingvin_po_tusu.png", PixmapFormat.RGB565);
        } else if (animalType == Animal.TIGER) {
            zivalPoTusu = g.newPixmap("tiger_po_tusu.png", PixmapFormat.RGB565);
            zivalPoTusu2 = g.newPixmap("tiger_po_tusu1.png", PixmapFormat.RGB565);
        } else if (animalType == Animal.MROZ) {
            zivalPoTusu = g.newPixmap("mroz_po_tusu.png", PixmapFormat.RGB565);
        } else if (animalType == Animal.KROKODIL) {
            zivalPoTusu = g.newPixmap("krokodil_po_tusu.png", PixmapFormat.RGB565);
        }
    }

    /**
     * Paired with disposeTema, which runs on waking or in dispose while Sleeping.
     */
    private void resumeTema() {
        Graphics g = game.getGraphics();
        dark = g.newPixmap("dark.png", PixmapFormat.RGB565);
    }

    // nalaganje slik za zirafo
    private void resumeZirafa() {
        // Loads each ZIRAFA sheet that is still null, so a later resume loads only what is
        // missing. The tutorial arrows are loaded only while Settings.prvic is true.
        Graphics g = game.getGraphics();
        if (Settings.prvic == true && tutorial_puscice == null) {
            tutorial_puscice = g.newPixmap("tutorial_puscice.png", PixmapFormat.RGB565);
        }
        if (background_zival == null)
            background_zival = g.newPixmap("background_zirafa.png", PixmapFormat.RGB565);
        if (zivalOci == null)
            zivalOci = g.newPixmap("zirafa_oci_normal.png", PixmapFormat.RGB565);
        if (zivalOciZaspane == null)
            zivalOciZaspane = g.newPixmap("zirafa_oci_zaspane.png", PixmapFormat.RGB565);
        if (zivalOciLacne == null)
            zivalOciLacne = g.newPixmap("zirafa_oci_lacne.png", PixmapFormat.RGB565);
        if (zivalUsta == null)
            zivalUsta = g.newPixmap("zirafa_usta.png", PixmapFormat.RGB565);
        if (zivalUmazana1 == null)
            zivalUmazana1 = g.newPixmap("zirafa_umazana_1.png", PixmapFormat.RGB565);
        if (zivalUmazana2 == null)
            zivalUmazana2 = g.newPixmap("zirafa_umazana_2.png", PixmapFormat.RGB565);
        if (zivalUmazana3 == null)
            zivalUmazana3 = g.newPixmap("zirafa_umazana_3.png", PixmapFormat.RGB565);
        if (zivalUmazana4 == null)
            zivalUmazana4 = g.newPixmap("zirafa_umazana_4.png", PixmapFormat.RGB565);

        // The costume sheet follows the costume index, with 0 to 4 mapping to zirafa_costume_1 to
        // _5, and is loaded once. A sheet already in zivalCostume is kept even if the index
        // changes later.
        if (world.getAnimal().getCostume() != -1 && zivalCostume == null) {

            if (world.getAnimal().getCostume() == 0) {
                zivalCostume = g.newPixmap("zirafa_costume_1.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 1) {
                zivalCostume = g.newPixmap("zirafa_costume_2.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 2) {
                zivalCostume = g.newPixmap("zirafa_costume_3.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 3) {
                zivalCostume = g.newPixmap("zirafa_costume_4.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 4) {
                zivalCostume = g.newPixmap("zirafa_costume_5.png", PixmapFormat.RGB565);
            }
        }
    }

    /**
     * Works like resumeZirafa, adding the sleeping mouth and the tail sheet, with costumes 0 to 3.
     */
    private void resumeOpica() {

        Graphics g = game.getGraphics();

        if (Settings.prvic == true && tutorial_puscice == null) {
            tutorial_puscice = g.newPixmap("tutorial_puscice.png", PixmapFormat.RGB565);
        }

        if (background_zival == null)
            background_zival = g.newPixmap("background_opica.png", PixmapFormat.RGB565);
        if (zivalOci == null)
            zivalOci = g.newPixmap("opica_oci_normal.png", PixmapFormat.RGB565);
        if (zivalUsta == null)
            zivalUsta = g.newPixmap("opica_usta.png", PixmapFormat.RGB565);
        if (zivalOciZaspane == null)
            zivalOciZaspane = g.newPixmap("opica_oci_zaspane.png", PixmapFormat.RGB565);
        if (zivalOciLacne == null)
            zivalOciLacne = g.newPixmap("opica_oci_lacne.png", PixmapFormat.RGB565);
        if (zivalUmazana1 == null)
            zivalUmazana1 = g.newPixmap("opica_umazana_1.png", PixmapFormat.RGB565);
        if (zivalUmazana2 == null)
            zivalUmazana2 = g.newPixmap("opica_umazana_2.png", PixmapFormat.RGB565);
        if (zivalUmazana3 == null)
            zivalUmazana3 = g.newPixmap("opica_umazana_3.png", PixmapFormat.RGB565);
        if (zivalUmazana4 == null)
            zivalUmazana4 = g.newPixmap("opica_umazana_4.png", PixmapFormat.RGB565);

        if (zivalUstaSpi == null)
            zivalUstaSpi = g.newPixmap("opica_usta_spi.png", PixmapFormat.RGB565);
        if (zivalRep == null)
            zivalRep = g.newPixmap("opica_rep.png", PixmapFormat.RGB565);

        if (world.getAnimal().getCostume() != -1 && zivalCostume == null) {

            if (world.getAnimal().getCostume() == 0) {
                zivalCostume = g.newPixmap("opica_costume_1.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 1) {
                zivalCostume = g.newPixmap("opica_costume_2.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 2) {
                zivalCostume = g.newPixmap("opica_costume_3.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 3) {
                zivalCostume = g.newPixmap("opica_costume_4.png", PixmapFormat.RGB565);
            }
        }
    }

    /**
     * Works like resumeZirafa, adding the sleeping mouth, with costumes 0 to 3.
     */
    private void resumeZebra() {

        Graphics g = game.getGraphics();

        if (Settings.prvic == true && tutorial_puscice == null) {
            tutorial_puscice = g.newPixmap("tutorial_puscice.png", PixmapFormat.RGB565);
        }

        if (background_zival == null)
            background_zival = g.newPixmap("background_zebra.png", PixmapFormat.RGB565);
        if (zivalOci == null)
            zivalOci = g.newPixmap("zebra_oci_normal.png", PixmapFormat.RGB565);
        if (zivalUsta == null)
            zivalUsta = g.newPixmap("zebra_usta.png", PixmapFormat.RGB565);
        if (zivalOciZaspane == null)
            zivalOciZaspane = g.newPixmap("zebra_oci_zaspane.png", PixmapFormat.RGB565);
        if (zivalOciLacne == null)
            zivalOciLacne = g.newPixmap("zebra_oci_lacne.png", PixmapFormat.RGB565);
        if (zivalUmazana1 == null)
            zivalUmazana1 = g.newPixmap("zebra_umazana_1.png", PixmapFormat.RGB565);
        if (zivalUmazana2 == null)
            zivalUmazana2 = g.newPixmap("zebra_umazana_2.png", PixmapFormat.RGB565);
        if (zivalUmazana3 == null)
            zivalUmazana3 = g.newPixmap("zebra_umazana_3.png", PixmapFormat.RGB565);
        if (zivalUmazana4 == null)
            zivalUmazana4 = g.newPixmap("zebra_umazana_4.png", PixmapFormat.RGB565);
        if (zivalUstaSpi == null)
            zivalUstaSpi = g.newPixmap("zebra_usta_spi.png", PixmapFormat.RGB565);

        if (world.getAnimal().getCostume() != -1 && zivalCostume == null) {

            if (world.getAnimal().getCostume() == 0) {
                zivalCostume = g.newPixmap("zebra_costume_1.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 1) {
                zivalCostume = g.newPixmap("zebra_costume_2.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 2) {
                zivalCostume = g.newPixmap("zebra_costume_3.png", PixmapFormat.RGB565);
            } else if (world.getAnimal().getCostume() == 3) {
                zivalCostume = g.newPixmap("zebra_costume_4.png", PixmapFormat.RGB565);
            }
        }
    }

    /**
     * SLON, with zivalUmazana5 loaded for the eye-area overlay that drawSlon uses at happiness 5.
     */
    private void resumeSlon() {

        Graphics g = game.getGraphics();

        // From type 3 on, these sheets load together, once: a later resume keeps them.
        if (background_zival != null)
            return;
        background_zival = g.newPixmap("background_slon.png", PixmapFormat.RGB565);
        zivalOci = g.newPixmap("slon_oci_normal.png", PixmapFormat.RGB565);
        zivalOciZaspane = g.newPixmap("slon_oci_zaspane.png", PixmapFormat.RGB565);
        zivalOciLacne = g.newPixmap("slon_oci_lacne.png", PixmapFormat.RGB565);
        zivalUsta = g.newPixmap("slon_usta.png", PixmapFormat.RGB565);
        zivalUmazana1 = g.newPixmap("slon_umazan_1.png", PixmapFormat.RGB565);
        zivalUmazana2 = g.newPixmap("slon_umazan_2.png", PixmapFormat.RGB565);
        zivalUmazana3 = g.newPixmap("slon_umazan_3.png", PixmapFormat.RGB565);
        zivalUmazana4 = g.newPixmap("slon_umazan_4.png", PixmapFormat.RGB565);
        zivalUmazana5 = g.newPixmap("slon_oci_ptic.png", PixmapFormat.RGB565);
        zivalUstaSpi = g.newPixmap("slon_usta_spi.png", PixmapFormat.RGB565);

        if (world.getAnimal().getCostume() != -1 && zivalCostume == null) {

            if (world.getAnimal().getCostume() == 0) {
                zivalCostume = g.newPixmap("slon_costume_1.png", PixmapFormat.RGB565);

            } else if (world.getAnimal().getCostume() == 1) {
                zivalCostume = g.newPixmap("slon_costume_2.png", PixmapFormat.RGB565);
                // Costume 1 also needs its own eye sheet, which drawSlon uses in place of
                // zivalOci.
                zivalCostumeOci = g.newPixmap("slon_oci_normal2.png", PixmapFormat.RGB565);
            }
        }

    }

    private void resumeLev() {

        Graphics g = game.getGraphics();
        if (background_zival != null)
            return;

        // LEV draws on the ZEBRA background sheet and loads costumes 0 and 1.
        background_zival = g.newPixmap("background_zebra.png", PixmapFormat.RGB565);

        zivalOci = g.newPixmap("lev_oci_normal.png", PixmapFormat.RGB565);
        zivalOciZaspane = g.newPixmap("lev_oci_zaspane.png", PixmapFormat.RGB565);
        zivalOciLacne = g.newPixmap("lev_oci_lacne.png", PixmapFormat.RGB565);
        zivalUsta = g.newPixmap("lev_usta.png", PixmapFormat.RGB565);

        zivalUmazana1 = g.newPixmap("lev_umazan_1.png", PixmapFormat.RGB565);
        zivalUmazana2 = g.newPixmap("lev_umazan_2.png", PixmapFormat.RGB565);
        zivalUmazana3 = g.newPixmap("lev_umazan_3.png", PixmapFormat.RGB565);
        zivalUmazana4 = g.newPixmap("lev_umazan_4.png", PixmapFormat.RGB565);
        zivalUmazana5 = g.newPixmap("lev_umazan_5.png", PixmapFormat.RGB565);

        if (world.getAnimal().getCostume() != -1 && zivalCostume == null) {

            if (world.getAnimal().getCostume() == 0) {
                zivalCostume = g.newPixmap("lev_costume_1.png", PixmapFormat.RGB565);

            } else if (world.getAnimal().getCostume() == 1) {
                zivalCostume = g.newPixmap("lev_costume_2.png", PixmapFormat.RGB565);
            }
        }

    }

    private void resumePingvin() {

        Graphics g = game.getGraphics();
        if (background_zival != null)
            return;

        // PINGVIN loads costumes 0 and 1, and costume 1 also loads the zivalCostumeOci eye sheet
        // that drawPingvin uses.
        background_zival = g.newPixmap("background_pingvin.png", PixmapFormat.RGB565);
        zivalOci = g.newPixmap("pingvin_oci_normal.png", PixmapFormat.RGB565);
        zivalOciZaspane = g.newPixmap("pingvin_oci_zaspane.png", PixmapFormat.RGB565);
        zivalOciLacne = g.newPixmap("pingvin_oci_lacne.png", PixmapFormat.RGB565);
        zivalUsta = g.newPixmap("pingvin_usta.png", PixmapFormat.RGB565);
        zivalUmazana1 = g.newPixmap("pingvin_umazan_1.png", PixmapFormat.RGB565);
        zivalUmazana2 = g.newPixmap("pingvin_umazan_2.png", PixmapFormat.RGB565);
        zivalUmazana3 = g.newPixmap("pingvin_umazan_3.png", PixmapFormat.RGB565);
        zivalUmazana4 = g.newPixmap("pingvin_umazan_4.png", PixmapFormat.RGB565);

        if (world.getAnimal().getCostume() != -1 && zivalCostume == null) {

            if (world.getAnimal().getCostume() == 0) {
                zivalCostume = g.newPixmap("pingvin_costumes_1.png", PixmapFormat.RGB565);

            } else if (world.getAnimal().getCostume() == 1) {
                zivalCostume = g.newPixmap("pingvin_costume_2.png", PixmapFormat.RGB565);
                zivalCostumeOci = g.newPixmap("pingvin_oci_normal2.png", PixmapFormat.RGB565);
            }
        }

    }

    private void resumeTiger() {

        Graphics g = game.getGraphics();
        if (background_zival != null)
            return;

        // TIGER uses the ZIRAFA background and loads no costume sheet.
        background_zival = g.newPixmap("background_zirafa.png", PixmapFormat.RGB565);
        zivalOci = g.newPixmap("tiger_oci_normal.png", PixmapFormat.RGB565);
        zivalUsta = g.newPixmap("tiger_usta.png", PixmapFormat.RGB565);
        zivalOciZaspane = g.newPixmap("tiger_oci_zaspane.png", PixmapFormat.RGB565);
        zivalOciLacne = g.newPixmap("tiger_oci_lacne.png", PixmapFormat.RGB565);
        zivalUmazana1 = g.newPixmap("tiger_umazan_1.png", PixmapFormat.RGB565);
        zivalUmazana2 = g.newPixmap("tiger_umazan_2.png", PixmapFormat.RGB565);
        zivalUmazana3 = g.newPixmap("tiger_umazan_3.png", PixmapFormat.RGB565);
    }

    private void resumeMroz() {

        Graphics g = game.getGraphics();
        if (background_zival != null)
            return;

        // MROZ uses the PINGVIN background and loads no costume sheet.
        background_zival = g.newPixmap("background_pingvin.png", PixmapFormat.RGB565);
        zivalOci = g.newPixmap("mroz_oci_normal.png", PixmapFormat.RGB565);
        zivalUsta = g.newPixmap("mroz_usta.png", PixmapFormat.RGB565);

        zivalOciZaspane = g.newPixmap("mroz_oci_zaspane.png", PixmapFormat.RGB565);
        zivalOciLacne = g.newPixmap("mroz_oci_lacne.png", PixmapFormat.RGB565);
        zivalUmazana1 = g.newPixmap("mroz_umazan_1.png", PixmapFormat.RGB565);
        zivalUmazana2 = g.newPixmap("mroz_umazan_2.png", PixmapFormat.RGB565);
        zivalUmazana3 = g.newPixmap("mroz_umazan_3.png", PixmapFormat.RGB565);
        zivalUmazana4 = g.newPixmap("mroz_umazan_4.png", PixmapFormat.RGB565);
    }

    private void resumeKrokodil() {

        Graphics g = game.getGraphics();
        if (background_zival != null)
            return;

        // KROKODIL loads its own background and no costume sheet.
        background_zival = g.newPixmap("background_krokodil.png", PixmapFormat.RGB565);
        zivalOci = g.newPixmap("krokodil_oci_normal.png", PixmapFormat.RGB565);
        zivalOciLacne = g.newPixmap("krokodil_oci_lacne.png", PixmapFormat.RGB565);
        zivalUsta = g.newPixmap("krokodil_usta.png", PixmapFormat.RGB565);
        zivalOciZaspane = g.newPixmap("krokodil_oci_zaspane.png", PixmapFormat.RGB565);
        zivalUmazana1 = g.newPixmap("krokodil_umazan_1.png", PixmapFormat.RGB565);
        zivalUmazana2 = g.newPixmap("krokodil_umazan_2.png", PixmapFormat.RGB565);
        zivalUmazana3 = g.newPixmap("krokodil_umazan_3.png", PixmapFormat.RGB565);
    }

    @Override
    public void dispose() {

        // Releases the sheets resume loaded: first the shared ones, then food2 for types up to
        // Animal.SLON, then the per-animal extras, and finally the dark or shower sheets held for
        // the current state.
        buttonsBlue.dispose();
        buttonsArrow.dispose();
        food.dispose();
        happiness.dispose();
        health.dispose();
        energy.dispose();
        rope.dispose();
        background_zival.dispose();
        zival.dispose();
        zivalUsta.dispose();
        zivalOci.dispose();
        zivalOciZaspane.dispose();
        zivalOciLacne.dispose();
        zivalZenica.dispose();
        zivalUmazana1.dispose();
        zivalUmazana2.dispose();
        zivalUmazana3.dispose();
        stevilke.dispose();
        star.dispose();

        // food2 exists only for the types whose resume branch loaded hrana_zelenjava, which is why
        // its release is tied to animalType.
        if (animalType <= Animal.SLON) {
            food2.dispose();
        }

        if (animalType == Animal.ZIRAFA) {
            disposeZirafa();
        } else if (animalType == Animal.OPICA) {
            disposeOpica();
        } else if (animalType == Animal.ZEBRA) {
            disposeZebra();
        } else if (animalType == Animal.SLON) {
            disposeSlon();
        } else if (animalType == Animal.LEV) {
            disposeLev();
        } else if (animalType == Animal.PINGVIN) {
            disposePingvin();
        } else if (animalType == Animal.MROZ) {
            disposeMroz();
        }

        if (state == GameState.Sleeping) {
            disposeTema();
        }

        // The shower's images are released here when the screen is left mid-shower.
        if (state == GameState.Showering) {
            disposeTus();
        }
    }

    private void disposeTus() {
        water.dispose();
        shower.dispose();
        zivalPoTusu.dispose();

        // The second after-shower sheet is released for the same three types that resumeTus loads
        // it for.
        if ((animalType == Animal.TIGER) || (animalType == Animal.ZEBRA) || (animalType == Animal.OPICA)) {
            zivalPoTusu2.dispose();
        }
    }

    private void disposeTema() {
        dark.dispose();
    }

    /**
     * Releases the ZIRAFA-only sheets. The costume test expects the costume index to still match
     * the one resumeZirafa saw when it loaded zivalCostume.
     */
    public void disposeZirafa() {
        zivalUmazana4.dispose();

        if (world.getAnimal().getCostume() != -1) {
            zivalCostume.dispose();
        }

        if (tutorial_puscice != null) {
            tutorial_puscice.dispose();
        }

    }

    /**
     * Releases the OPICA-only sheets, including the tail and sleeping mouth, plus the costume and
     * tutorial arrows when they were loaded.
     */
    public void disposeOpica() {

        zivalUstaSpi.dispose();
        zivalRep.dispose();
        zivalUmazana4.dispose();

        if (world.getAnimal().getCostume() != -1) {
            zivalCostume.dispose();
        }

        if (tutorial_puscice != null) {
            tutorial_puscice.dispose();
        }
    }

    /**
     * Releases the ZEBRA-only sheets, plus the costume and tutorial arrows when they were loaded.
     */
    public void disposeZebra() {

        zivalUstaSpi.dispose();
        zivalUmazana4.dispose();

        if (world.getAnimal().getCostume() != -1) {
            zivalCostume.dispose();
        }

        if (tutorial_puscice != null) {
            tutorial_puscice.dispose();
        }

    }

    public void disposeSlon() {

        zivalUstaSpi.dispose();
        zivalUmazana4.dispose();
        zivalUmazana5.dispose();

        if (world.getAnimal().getCostume() != -1) {
            // Costume 1 also owns the zivalCostumeOci eye sheet loaded in resumeSlon.
            if (world.getAnimal().getCostume() == 1) {
                zivalCostumeOci.dispose();
            }
            zivalCostume.dispose();
        }

    }

    /**
     * Releases LEV's extra dirt sheets and its costume when one is set.
     */
    public void disposeLev() {

        zivalUmazana4.dispose();
        zivalUmazana5.dispose();

        if (world.getAnimal().getCostume() != -1) {
            zivalCostume.dispose();
        }

    }

    public void disposePingvin() {

        zivalUmazana4.dispose();

        if (world.getAnimal().getCostume() != -1) {
            zivalCostume.dispose();

        }

        // zivalCostumeOci is loaded only for costume 1, so it is tested for null instead of the
        // costume index.
        if (zivalCostumeOci != null) {
            zivalCostumeOci.dispose();

        }

    }

    /**
     * Releases the one extra dirt sheet MROZ loads.
     */
    public void disposeMroz() {

        zivalUmazana4.dispose();

    }

    // vprasa, ce je dotik v mejah
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        // All four edges are exclusive: x must lie strictly between x and x + width - 1. With x
        // 375 and width 105, that accepts 376 to 478 when coordinates are whole numbers.
        return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
    }

    // vprasajur ce je kliknil na hrano
    private boolean isFood(TouchEvent event) {
        // The food's pickup box, 225 by 190 at 460,1080, matches the food frame size. It stays
        // fixed when the food is dragged, so a touch down must land on this spot.
        return inBounds(event, 460, 1080, 225, 190);// hrana
    }

    // ali jemljevo splohni zvok
    private void setGeneralSound() {

        // Flips general sound. Turning it off stops the music if it plays, and turning it on
        // starts music only when the music setting is also on.
        Settings.generalSoundEnabled = !Settings.generalSoundEnabled;

        if (!Settings.generalSoundEnabled) {
            if (AssetSound.music.isPlaying()) {
                AssetSound.music.stop();
            }

        } else {
            if (Settings.getMusicEnabled()) {
                AssetSound.music.play();
            }
        }

        // The click depends on the separate sound setting and plays after the flip.
        if (Settings.getSoundEnabled()) {
            AssetSound.click.play(75.0f);
        }

    }

    //-- nazaj --//
    private void goBack() {

        // Raises the ad counter and puts the food back at its default position before leaving.
        Settings.setShowAdsCount(Settings.getShowAdsCount() + 1);
        world.food.setDefaultPosition();

        // ZIRAFA, OPICA, ZEBRA and any type not listed open the first IzbiraScreen page, MROZ,
        // KROKODIL and TIGER open page Third, and PINGVIN, LEV and SLON open page Second.
        if (animalType != Animal.PINGVIN && animalType != Animal.LEV && animalType != Animal.SLON) {
            if (animalType != Animal.MROZ && animalType != Animal.KROKODIL && animalType != Animal.TIGER) {
                game.setScreen(new IzbiraScreen(game, world));
            } else {
                game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.Third));
            }
        } else {
            game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.Second));
        }
    }
}
