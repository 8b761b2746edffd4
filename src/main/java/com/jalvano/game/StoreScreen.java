/*
 * Runs the store screen as a three-page state machine held in the StorePage field: a main menu, a
 * page for picking an animal, and a page for previewing, buying and putting on that animal's
 * costumes. Each frame, update first advances the shared World. It then passes the frame's touch
 * events to the handler for the current page and handles the back key. present draws the page that
 * matches the same state. Images are loaded in resume and resumeOzadje, and the images for one
 * animal's costumes exist only while page Third is open. A purchase takes points from the Settings
 * score and writes ownership and the worn costume into the Animal objects of the world's list,
 * which pause saves to file.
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
 * The framework calls update and present each frame. All page state is kept in instance fields, so
 * every new instance starts on page First with izbira and izbiraZival at zero.
 */
public class StoreScreen extends Screen {

    /**
     * Replaced whenever the page moves between First and the other two pages. resumeOzadje
     * disposes the old image before it loads the store or the costumes picture.
     */
    private Pixmap background;      // slika ozadja

    /**
     * Drawn only on page First, at (0,760), below the costumes button.
     */
    private Pixmap buttonGames;  // slika gumba

    /**
     * Base picture of the chosen animal on page Third. For the lion, the elephant and the penguin,
     * one shared sheet is loaded, and drawThird cuts 680 by 670 regions out of it.
     */
    private Pixmap zivalCostumes; // slika zivalce
    /**
     * Sheet for the first group of tiles on page Second. It is cut into 340 by 340 regions at
     * source x 0, 340 and 680 for the giraffe, zebra and monkey tiles.
     */
    private Pixmap costumesZivali;
    /**
     * Sheet for the second group of tiles, cut into 400 by 350 regions at source x 0, 400 and 800
     * for the elephant, lion and penguin.
     */
    private Pixmap costumesZivali2;
    /**
     * zivalCostumes1 to zivalCostumes5 hold the preview pictures for costume indexes 0 to 4. The
     * giraffe loads all five, the zebra and the monkey load four, and the other three animals load
     * two.
     */
    private Pixmap zivalCostumes1;
    private Pixmap zivalCostumes2;
    private Pixmap zivalCostumes3;
    private Pixmap zivalCostumes4;
    private Pixmap zivalCostumes5;


    /**
     * Drawn on page First at (0,355), over the area that updateFirst treats as the costumes
     * button.
     */
    private Pixmap buttonsCostumes; // slika gumba
    /**
     * Drawn on page Second in place of the blue page-switch button when none of the second-group
     * animals is unlocked.
     */
    private Pixmap buttonsCostumes2; // slika gumba
    /**
     * buttonsOk and buttonsOkDisabled are loaded together with the costume images, so they exist
     * only while page Third is open.
     */
    private Pixmap buttonsOk; // slika gumba
    private Pixmap buttonsOkDisabled; // slika gumba
    /**
     * Sprite sheet read as 110 by 105 regions. The region at source x 220 serves as the back
     * button and the left arrow. The region at source x 0 serves as the page-switch button and the
     * right arrow.
     */
    private Pixmap buttonsBlue;  // slika gumba vrnitev

    /**
     * napisCostumes is drawn on page Second. napisCostumes3 is drawn only on page Third and is
     * loaded and released with the costume images.
     */
    private Pixmap napisCostumes; // slika napisa
    private Pixmap napisCostumes2; // slika napisa
    private Pixmap napisCostumes3; // slika napisa
    private Pixmap napisCostumes4; // slika napisa



    /**
     * Drawn at the top before the score on pages Second and Third, and at (8,465) before a
     * costume's price on page Third.
     */
    private Pixmap star;            // slika zvezde

    private Pixmap opicaIgra; // slika gumba

    private Pixmap pingvinIgra; // slika gumba

    /**
     * Strip of digit glyphs. Each glyph is 45 pixels wide in the source, so digit d starts at
     * source x 45 times d.
     */
    private Pixmap stevilke;    // stevila score + cena



    /**
     * Animal constant of the animal picked on page Second. It chooses the images in resumeCostumes
     * and the branch taken in updateThird and drawThird.
     */
    int animal;

    /**
     * Costume index previewed on page Third. -1 stands for no costume. The left and right arrows
     * keep it within -1 to 4 for the giraffe, -1 to 3 for the zebra and the monkey, and -1 to 1
     * for the other animals.
     */
    int izbira = 0;
    /**
     * Which tile group page Second shows: 0 for giraffe, zebra and monkey, 1 for elephant, lion
     * and penguin.
     */
    int izbiraZival = 0;
    /**
     * The values 10, 11 and 12 lead back to IzbiraScreen on its pages First, Second and Third. Any
     * other value is passed to a new GameScreen unchanged.
     */
    int backScreen;     // informacija katera igra je v ozadju


    /**
     * Current page. update, present, resumeOzadje and dispose all read it, so it must be set
     * before resumeOzadje is called.
     */
    StorePage state;

    /**
     * Kept running under the store, and its animal list is replaced from file on each resume.
     */
    World world;

    /**
     * Indexed by Animal constants such as Animal.ZIRAFA. Because resume replaces the world's list,
     * this reference is taken again there so that the handlers change the same objects that pause
     * saves.
     */
    List<Animal> zivali;


    /**
     * First is the main store menu, Second is the animal picker, and Third is the costume picker
     * for one animal. The page changes only in the touch handlers and in the back-key code of
     * update.
     */
    enum StorePage {     // ENUM STANJ
        First,
        Second,
        Third

    }

    /**
     * tip is stored as backScreen. No image is loaded here. resume must run before present,
     * because present draws buttonsBlue and background, which only resume and resumeOzadje set.
     */
    public StoreScreen(Game game, int tip, World world) {      // KONSTRUKTOR
        super(game);
        backScreen = tip;
        state = StorePage.First;
        this.world = world;
        // Ads are on for page First. Each page change sets this flag again: off on entering
        // Second, on on entering First or Third.
        Settings.setShowAds(true);
        // Caches the world's list for the handlers. resume takes it again after reloading the list
        // from file.
        zivali = world.getZivali();

    }

    @Override
    public void update(float deltaTime) {

        // The world keeps advancing while the store is shown. While it is sleeping, updateSleeping
        // runs instead of the normal update.
        if (world.isSleeping()) {
            world.updateSleeping(deltaTime);
        } else
            world.update(deltaTime);

        // Exactly one page handler runs per frame, chosen before it can change state. A page
        // change made by a tap therefore applies to the handler choice on the next frame, although
        // the same handler may keep reading this batch.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        if (state == StorePage.First) {
            updateFirst(touchEvents);
        } else if (state == StorePage.Second) {
            updateSecond(touchEvents);
        } else if (state == StorePage.Third) {
            updateThird(touchEvents);
        }



        // Back-key handling runs after the touch handler, so it sees any page change that a tap
        // made in this frame.
        List<KeyEvent> keyEvents = game.getInput().getKeyEvents();	// GUMB NAZAJ
        int lenKey = keyEvents.size();
        for (int i = 0; i < lenKey; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_DOWN) {
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {

                    // Cleared on every back-key press, before the page is checked.
                    Settings.goBack = false;
                    // On page First, the back key leaves the screen with the same backScreen
                    // mapping as the touch back button, but without the click sound. The return
                    // stops any further key events from acting on the replaced screen.
                    if (state == StorePage.First) {

                        if (backScreen == 10) {
                            game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.First));
                        } else if (backScreen == 11) {
                            game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.Second));
                        } else if (backScreen == 12) {
                            game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.Third));
                        } else
                            game.setScreen(new GameScreen(game, world, backScreen));
                        return;
                    } else if (state == StorePage.Second) {
                        // The state is set to First before resumeOzadje so that it loads the store
                        // background rather than the costumes one.
                        Settings.setShowAds(true);
                        state = StorePage.First;

                        resumeOzadje();
                    } else if (state == StorePage.Third) {

                        // Third and Second share a background, so no reload is needed. Ads go off
                        // again, as on every entry to Second, and the costume images go as with
                        // the touch back button.
                        Settings.setShowAds(false);
                        state = StorePage.Second;
                        disposeCostumes();
                    }
                }
            }
        }

    }

    /**
     * Handles taps on page First. Back leaves the screen, the costumes area opens page Second, the
     * monkey button switches to BanankoScreen, and the penguin button only sets a flag in Settings
     * while the screen stays here.
     */
    public void updateFirst(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);
            // Only touch downs are handled. Every screen change below returns at once, so
            // later events in the batch are not handled here.
            if (event.type == TouchEvent.TOUCH_DOWN) {
                // With inBounds' strict comparisons, this area accepts x from 691 to 798 and y
                // from 1 to 103.
                if (inBounds(event, 690, 0, 110, 105)) {      // BACK

                    // Each branch plays the click and then replaces the screen. The return ends
                    // the loop so that no later event acts on this screen after it has been left.
                    if (backScreen == 10) {     // ISKANJE IGRE V OZADJU
                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.First));
                        return;
                    } else if (backScreen == 11) {
                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        izbiraZival = 0;
                        game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.Second));
                        return;
                    } else if (backScreen == 12) {
                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        game.setScreen(new IzbiraScreen(game, world, IzbiraScreen.GamePage.Third));
                        return;
                    } else {
                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        game.setScreen(new GameScreen(game, world, backScreen));
                        return;
                    }
                }
                // Covers the full width for y from 401 to 758. The state is set before
                // resumeOzadje so that the costumes background is loaded. The loop goes on, so
                // later taps in this batch are still read as page First taps.
                if (inBounds(event, 0, 400, 800, 360)) {   // COSTUMES BUTTON

                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);
                    Settings.setShowAds(false);
                    state = StorePage.Second;
                    resumeOzadje();
                } else if (inBounds(event, 20, 910, 150, 150)) {   // OPICA

                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);

                    game.setScreen(new BanankoScreen(game, world, backScreen));
                    return;
                } else if (inBounds(event, 180, 910, 150, 150)) {   // PINGVIN

                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);

                    // Only the flag in Settings is set. The screen and the page stay as they are.
                    Settings.setStartPingvin(true);
                }
            }
        }
    }

    /**
     * Handles taps on page Second. Back returns to page First, the button at (690,1075) switches
     * between the two tile groups, and a tile opens page Third for its animal, loading that
     * animal's costume images.
     */
    public void updateSecond(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {


            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                // This is a separate if, so the checks below also run for the same event. Their
                // areas do not overlap the back area, so a back tap matches nothing else.
                if (inBounds(event, 690, 0, 110, 105)) {   // BACK

                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);
                    Settings.setShowAds(true);
                    state = StorePage.First;
                    resumeOzadje();
                }
                // From group 0, the page switches to group 1 only when the elephant, the lion or
                // the penguin is unlocked. From group 1 it always goes back to 0. For example,
                // with all three locked, a tap leaves izbiraZival at 0.
                if (inBounds(event, 690, 1075, 105, 105)) {   //DRUGA STRAN

                    if (izbiraZival == 0 &&
                            (zivali.get(Animal.SLON).isOdklenjena() || zivali.get(Animal.LEV).isOdklenjena()
                                    || zivali.get(Animal.PINGVIN).isOdklenjena()))
                        izbiraZival = 1;
                    else
                        izbiraZival = 0;

                } else if (izbiraZival == 0) {
                    // The giraffe area is the same 340 by 340 square at (280,480) where drawSecond
                    // draws its tile.
                    if (inBounds(event, 280, 480, 340, 340)) {   // ZIRAFA

                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);

                        // Entering page Third turns ads on and records the animal. izbira starts
                        // at the costume the animal wears now, so the preview opens on it.
                        // resumeCostumes must load the images before the next present, because
                        // drawThird uses them.
                        Settings.setShowAds(true);
                        animal = Animal.ZIRAFA;
                        izbira = zivali.get(Animal.ZIRAFA).getCostume();
                        state = StorePage.Third;
                        resumeCostumes(animal);

                    } else if (inBounds(event, 30, 800, 300, 340)) {   // ZEBRA

                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        Settings.setShowAds(true);
                        animal = Animal.ZEBRA;
                        izbira = zivali.get(Animal.ZEBRA).getCostume();
                        state = StorePage.Third;
                        resumeCostumes(animal);

                    } else if (inBounds(event, 430, 800, 290, 340)) {   // OPICA

                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        Settings.setShowAds(true);
                        animal = Animal.OPICA;
                        izbira = zivali.get(Animal.OPICA).getCostume();
                        state = StorePage.Third;
                        resumeCostumes(animal);
                    }
                } else if (izbiraZival == 1) {
                    // Each second-group tile also needs its animal to be unlocked. This matches
                    // drawSecond, which draws only unlocked tiles, so a tap where a locked tile
                    // would be does nothing.
                    if (inBounds(event, 210, 475, 400, 350) && zivali.get(Animal.SLON).isOdklenjena()) {   // SLON

                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        Settings.setShowAds(true);
                        animal = Animal.SLON;
                        izbira = zivali.get(Animal.SLON).getCostume();
                        state = StorePage.Third;
                        resumeCostumes(animal);

                    } else if (inBounds(event, 10, 820, 400, 350) && zivali.get(Animal.LEV).isOdklenjena()) {   // LEV

                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        Settings.setShowAds(true);
                        animal = Animal.LEV;
                        izbira = zivali.get(Animal.LEV).getCostume();
                        state = StorePage.Third;
                        resumeCostumes(animal);

                    } else if (inBounds(event, 360, 830, 400, 350)
                            && zivali.get(Animal.PINGVIN).isOdklenjena()) {   // PINGVIN

                        if (Settings.getSoundEnabled())
                            AssetSound.click.play(75.0F);
                        Settings.setShowAds(true);
                        animal = Animal.PINGVIN;
                        izbira = zivali.get(Animal.PINGVIN).getCostume();
                        state = StorePage.Third;
                        resumeCostumes(animal);
                    }
                }
            }
        }
    }

    /**
     * Handles taps on page Third. Back returns to page Second, the two arrows step through the
     * costume indexes with wrap-around, and OK takes off, buys or puts on the previewed costume.
     */
    public void updateThird(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 690, 0, 110, 105)) {            // BACK
                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);
                    // Ads go off as on every entry to page Second. The costume images are released
                    // because page Second does not draw them.
                    Settings.setShowAds(false);

                    state = StorePage.Second;
                    disposeCostumes();
                } else if (inBounds(event, 0, 800, 110, 105)) {    // LEFT

                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);


                    // The left arrow wraps from -1 to the highest index and otherwise steps down
                    // by one. For the giraffe the sequence is 4, 3, 2, 1, 0, -1, then back to 4.
                    if (animal == Animal.ZIRAFA) {
                        if (izbira == -1)
                            izbira = 4;
                        else
                            izbira--;
                    } else if (animal == Animal.ZEBRA) {
                        if (izbira == -1)
                            izbira = 3;
                        else
                            izbira--;
                    } else if (animal == Animal.OPICA) {
                        if (izbira == -1)
                            izbira = 3;
                        else
                            izbira--;
                    } else if (animal == Animal.PINGVIN || animal == Animal.LEV || animal == Animal.SLON) {
                        // The elephant, the lion and the penguin have only indexes 0 and 1, so -1
                        // wraps to 1.
                        if (izbira == -1)
                            izbira = 1;
                        else
                            izbira--;
                    }
                } else if (inBounds(event, 690, 800, 110, 105)) {            // RIGHT

                    if (Settings.getSoundEnabled())
                        AssetSound.click.play(75.0F);

                    // Mirrors the left arrow. For the zebra, taps on the right arrow go -1, 0, 1,
                    // 2, 3, then back to -1.
                    if (animal == Animal.ZIRAFA) {
                        if (izbira == 4)
                            izbira = -1;
                        else
                            izbira++;
                    } else if (animal == Animal.ZEBRA) {
                        if (izbira == 3)
                            izbira = -1;
                        else
                            izbira++;
                    } else if (animal == Animal.OPICA) {
                        if (izbira == 3)
                            izbira = -1;
                        else
                            izbira++;
                    } else if (animal == Animal.PINGVIN || animal == Animal.LEV || animal == Animal.SLON) {
                        if (izbira == 1)
                            izbira = -1;
                        else
                            izbira++;
                    }
                } else if (inBounds(event, 657, 470, 135, 130)) {    // OK

                    // Index -1 takes off the worn costume, but only when one is worn. For index k
                    // from 0 up, the tap acts only if the costume is owned or the score reaches
                    // the price. A first tap then takes the price and marks the costume owned with
                    // the purchase sound, and a later tap just clicks. Either way, k becomes the
                    // worn costume. If neither condition holds, nothing happens and no sound
                    // plays.
                    if (animal == Animal.ZIRAFA) {
                        if (izbira == -1 && zivali.get(Animal.ZIRAFA).getCostume() != -1) {
                            if (Settings.getSoundEnabled())
                                AssetSound.click.play(75.0F);
                            zivali.get(Animal.ZIRAFA).setCostume(-1);
                        } else if (izbira == 0 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZIRAFA).isCostume1())) {

                            if (!zivali.get(Animal.ZIRAFA).isCostume1()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                // The price is taken only here, after the check that the score
                                // reaches it. With example numbers, a score of 30 and a price of
                                // 20 leave 10, and putting the same costume on again later costs
                                // nothing.
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);       // Odjem score pri nakupu
                                zivali.get(Animal.ZIRAFA).setCostume1(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            // The worn costume is set after the ownership flag, both for a new
                            // purchase and for a costume already owned.
                            zivali.get(Animal.ZIRAFA).setCostume(0);
                        } else if (izbira == 1 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZIRAFA).isCostume2())) {

                            if (!zivali.get(Animal.ZIRAFA).isCostume2()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZIRAFA).setCostume2(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZIRAFA).setCostume(1);
                        } else if (izbira == 2 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZIRAFA).isCostume3())) {

                            if (!zivali.get(Animal.ZIRAFA).isCostume3()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZIRAFA).setCostume3(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZIRAFA).setCostume(2);
                        } else if (izbira == 3 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZIRAFA).isCostume4())) {

                            if (!zivali.get(Animal.ZIRAFA).isCostume4()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZIRAFA).setCostume4(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZIRAFA).setCostume(3);
                        } else if (izbira == 4 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZIRAFA).isCostume5())) {

                            if (!zivali.get(Animal.ZIRAFA).isCostume5()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZIRAFA).setCostume5(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZIRAFA).setCostume(4);
                        }

                    } else if (animal == Animal.ZEBRA) {
                        // The zebra has indexes -1 to 3 only, so no branch tests for index 4.
                        if (izbira == -1 && zivali.get(Animal.ZEBRA).getCostume() != -1) {
                            if (Settings.getSoundEnabled())
                                AssetSound.click.play(75.0F);
                            zivali.get(Animal.ZEBRA).setCostume(-1);
                        } else if (izbira == 0 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZEBRA).isCostume1())) {

                            if (!zivali.get(Animal.ZEBRA).isCostume1()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZEBRA).setCostume1(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZEBRA).setCostume(0);
                        } else if (izbira == 1 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZEBRA).isCostume2())) {

                            if (!zivali.get(Animal.ZEBRA).isCostume2()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZEBRA).setCostume2(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZEBRA).setCostume(1);
                        } else if (izbira == 2 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZEBRA).isCostume3())) {

                            if (!zivali.get(Animal.ZEBRA).isCostume3()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZEBRA).setCostume3(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZEBRA).setCostume(2);
                        } else if (izbira == 3 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.ZEBRA).isCostume4())) {

                            if (!zivali.get(Animal.ZEBRA).isCostume4()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.ZEBRA).setCostume4(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.ZEBRA).setCostume(3);
                        }
                    } else if (animal == Animal.OPICA) {
                        if (izbira == -1 && zivali.get(Animal.OPICA).getCostume() != -1) {
                            if (Settings.getSoundEnabled())
                                AssetSound.click.play(75.0F);
                            zivali.get(Animal.OPICA).setCostume(-1);
                        } else if (izbira == 0 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.OPICA).isCostume1())) {

                            if (!zivali.get(Animal.OPICA).isCostume1()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.OPICA).setCostume1(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.OPICA).setCostume(0);
                        } else if (izbira == 1 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.OPICA).isCostume2())) {

                            if (!zivali.get(Animal.OPICA).isCostume2()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.OPICA).setCostume2(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.OPICA).setCostume(1);
                        } else if (izbira == 2 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.OPICA).isCostume3())) {

                            if (!zivali.get(Animal.OPICA).isCostume3()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.OPICA).setCostume3(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.OPICA).setCostume(2);
                        } else if (izbira == 3 && (Settings.getScore() >= Animal.VREDNOST_COSTUME
                                || zivali.get(Animal.OPICA).isCostume4())) {

                            if (!zivali.get(Animal.OPICA).isCostume4()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME);
                                zivali.get(Animal.OPICA).setCostume4(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.OPICA).setCostume(3);
                        }
                    } else if (animal == Animal.LEV) {
                        // The lion, the elephant and the penguin price both of their costumes with
                        // VREDNOST_COSTUME1 instead of VREDNOST_COSTUME, in both the check and the
                        // subtraction.
                        if (izbira == -1 && zivali.get(Animal.LEV).getCostume() != -1) {
                            if (Settings.getSoundEnabled())
                                AssetSound.click.play(75.0F);
                            zivali.get(Animal.LEV).setCostume(-1);
                        } else if (izbira == 0 && (Settings.getScore() >= Animal.VREDNOST_COSTUME1
                                || zivali.get(Animal.LEV).isCostume1())) {

                            if (!zivali.get(Animal.LEV).isCostume1()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME1);
                                zivali.get(Animal.LEV).setCostume1(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.LEV).setCostume(0);
                        } else if (izbira == 1 && (Settings.getScore() >= Animal.VREDNOST_COSTUME1
                                || zivali.get(Animal.LEV).isCostume2())) {

                            if (!zivali.get(Animal.LEV).isCostume2()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME1);
                                zivali.get(Animal.LEV).setCostume2(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.LEV).setCostume(1);
                        }
                    } else if (animal == Animal.SLON) {
                        if (izbira == -1 && zivali.get(Animal.SLON).getCostume() != -1) {
                            if (Settings.getSoundEnabled())
                                AssetSound.click.play(75.0F);
                            zivali.get(Animal.SLON).setCostume(-1);
                        } else if (izbira == 0 && (Settings.getScore() >= Animal.VREDNOST_COSTUME1
                                || zivali.get(Animal.SLON).isCostume1())) {

                            if (!zivali.get(Animal.SLON).isCostume1()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME1);
                                zivali.get(Animal.SLON).setCostume1(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.SLON).setCostume(0);
                        } else if (izbira == 1 && (Settings.getScore() >= Animal.VREDNOST_COSTUME1
                                || zivali.get(Animal.SLON).isCostume2())) {

                            if (!zivali.get(Animal.SLON).isCostume2()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME1);
                                zivali.get(Animal.SLON).setCostume2(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.SLON).setCostume(1);
                        }
                    } else if (animal == Animal.PINGVIN) {

                        if (izbira == -1 && zivali.get(Animal.PINGVIN).getCostume() != -1) {
                            if (Settings.getSoundEnabled())
                                AssetSound.click.play(75.0F);
                            zivali.get(Animal.PINGVIN).setCostume(-1);
                        } else if (izbira == 0 && (Settings.getScore() >= Animal.VREDNOST_COSTUME1
                                || zivali.get(Animal.PINGVIN).isCostume1())) {

                            if (!zivali.get(Animal.PINGVIN).isCostume1()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME1);
                                zivali.get(Animal.PINGVIN).setCostume1(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.PINGVIN).setCostume(0);
                        } else if (izbira == 1 && (Settings.getScore() >= Animal.VREDNOST_COSTUME1
                                || zivali.get(Animal.PINGVIN).isCostume2())) {

                            if (!zivali.get(Animal.PINGVIN).isCostume2()) {
                                if (Settings.getSoundEnabled())
                                    AssetSound.nakup.play(70.0F);
                                Settings.setScore(Settings.getScore() - Animal.VREDNOST_COSTUME1);
                                zivali.get(Animal.PINGVIN).setCostume2(true);
                            } else {
                                if (Settings.getSoundEnabled())
                                    AssetSound.click.play(75.0F);
                            }
                            zivali.get(Animal.PINGVIN).setCostume(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the current page first, then the back button and, except on page First, the score row,
     * so these stay on top of the page image.
     */
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();


        if (state == StorePage.First) {
            drawFirst(g);
        } else if (state == StorePage.Second) {
            drawSecond(g);
        } else if (state == StorePage.Third) {
            drawThird(g);
        }

        // Drawn on every page, from the sheet region at source x 220.
        g.drawPixmap(buttonsBlue, 690, 0, 220, 0, 110, 105);    // back

        // On pages Second and Third, the star sits at (253,0) and the five-digit score starts at x
        // 325.
        if (state != StorePage.First) {
            g.drawPixmap(star, 253, 0);
            risiScore(g, Settings.getScore(), 325, 8);
        }
    }

    /**
     * Draws page First: the store background, the costumes and games buttons, the back button, and
     * the monkey and penguin buttons at the positions updateFirst tests.
     */
    public void drawFirst(Graphics g) {

        g.drawPixmap(background, 0, 0);

        g.drawPixmap(buttonsCostumes, 0, 355);
        g.drawPixmap(buttonGames, 0, 760);

        g.drawPixmap(buttonsBlue, 690, 0, 220, 0, 110, 105);

        g.drawPixmap(opicaIgra, 20, 910);

        g.drawPixmap(pingvinIgra, 180, 910);
    }

    /**
     * Draws page Second: the current tile group, the title, and either the blue page-switch button
     * or the locked pair of buttonsCostumes2 and napisCostumes2.
     */
    public void drawSecond(Graphics g) {
        g.drawPixmap(background, 0, 0);


        if (izbiraZival == 0) {
            // Tiles are cut from costumesZivali at source x 0, 340 and 680, each 340 by 340.
            g.drawPixmap(costumesZivali, 280, 480, 0, 0, 340, 340);       // ZIRAFA
            g.drawPixmap(costumesZivali, 20, 800, 340, 0, 340, 340);      // ZEBRA
            g.drawPixmap(costumesZivali, 420, 800, 680, 0, 340, 340);     // OPICA
        } else {
            // A second-group tile is drawn only if its animal is unlocked, so locked animals leave
            // an empty spot.
            if (zivali.get(Animal.SLON).isOdklenjena())
                g.drawPixmap(costumesZivali2, 210, 475, 0, 0, 400, 350);
            if (zivali.get(Animal.LEV).isOdklenjena())
                g.drawPixmap(costumesZivali2, 0, 820, 400, 0, 400, 350);
            if (zivali.get(Animal.PINGVIN).isOdklenjena())
                g.drawPixmap(costumesZivali2, 367, 840, 800, 0, 400, 350);

            // napisCostumes4 is shown at (400,1238) when all three animals are unlocked. Otherwise
            // napisCostumes2 is shown at (150,1238).
            if (zivali.get(Animal.SLON).isOdklenjena() && zivali.get(Animal.LEV).isOdklenjena()
                    && zivali.get(Animal.PINGVIN).isOdklenjena())
                g.drawPixmap(napisCostumes4, 400, 1238);
            else
                g.drawPixmap(napisCostumes2, 150, 1238);

        }
        g.drawPixmap(napisCostumes, 50, 413);   // napis

        // The blue switch button appears when at least one second-group animal is unlocked, which
        // is the same condition updateSecond uses to allow group 1.
        if (zivali.get(Animal.SLON).isOdklenjena() || zivali.get(Animal.LEV).isOdklenjena()
                || zivali.get(Animal.PINGVIN).isOdklenjena())
            g.drawPixmap(buttonsBlue, 690, 1075, 0, 0, 110, 105);
        else {
            g.drawPixmap(buttonsCostumes2, 690, 1075);
            g.drawPixmap(napisCostumes2, 150, 1238);
        }
    }

    /**
     * Draws page Third: the background, the title and both arrows, then the animal's base picture.
     * For the previewed index it draws the price if the costume is not yet owned, the OK button in
     * its enabled or disabled look, and the costume preview.
     */
    public void drawThird(Graphics g) {
        g.drawPixmap(background, 0, 0);

        g.drawPixmap(napisCostumes3, 120, 412);


        // The left arrow reuses the back-button region at source x 220. The right arrow reuses the
        // page-switch region at source x 0.
        g.drawPixmap(buttonsBlue, 0, 800, 220, 0, 110, 105);
        g.drawPixmap(buttonsBlue, 690, 800, 0, 0, 110, 105);




        if (animal == Animal.ZIRAFA) {
            g.drawPixmap(zivalCostumes, 100, 555);       // ZIRAFA
            // At index -1, OK looks enabled only when the animal wears a costume, which is the
            // same test updateThird uses before taking it off.
            if (izbira == -1) {
                if (zivali.get(Animal.ZIRAFA).getCostume() != -1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable
            } else if (izbira == 0) {
                // The star and the price are drawn only while the costume is not owned. risiCeno
                // gets the price as a decimal string.
                if (!zivali.get(Animal.ZIRAFA).isCostume1()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                // The OK button looks enabled when the costume is affordable or owned and is not
                // the one worn now. The disabled image is drawn two pixels higher, at y 468.
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZIRAFA).isCostume1())
                        && zivali.get(Animal.ZIRAFA).getCostume() != 0) {
                    g.drawPixmap(buttonsOk, 657, 470);
                } else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes1, 203, 498);
            } else if (izbira == 1) {
                if (!zivali.get(Animal.ZIRAFA).isCostume2()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZIRAFA).isCostume2())
                        && zivali.get(Animal.ZIRAFA).getCostume() != 1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes2, 232, 505);
            } else if (izbira == 2) {
                if (!zivali.get(Animal.ZIRAFA).isCostume3()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZIRAFA).isCostume3())
                        && zivali.get(Animal.ZIRAFA).getCostume() != 2)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes3, 183, 498);
            } else if (izbira == 3) {
                if (!zivali.get(Animal.ZIRAFA).isCostume4()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZIRAFA).isCostume4())
                        && zivali.get(Animal.ZIRAFA).getCostume() != 3)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes4, 203, 910);
            } else if (izbira == 4) {
                if (!zivali.get(Animal.ZIRAFA).isCostume5()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZIRAFA).isCostume5())
                        && zivali.get(Animal.ZIRAFA).getCostume() != 4)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes5, 181, 458);
            }

        } else if (animal == Animal.ZEBRA) {
            g.drawPixmap(zivalCostumes, 150, 510);       // ZEBRA
            if (izbira == -1) {
                if (zivali.get(Animal.ZEBRA).getCostume() != -1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable
            } else if (izbira == 0) {
                if (!zivali.get(Animal.ZEBRA).isCostume1()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZEBRA).isCostume1())
                        && zivali.get(Animal.ZEBRA).getCostume() != 0)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes1, 168, 460);
            } else if (izbira == 1) {
                if (!zivali.get(Animal.ZEBRA).isCostume2()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZEBRA).isCostume2())
                        && zivali.get(Animal.ZEBRA).getCostume() != 1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes2, 212, 505);
            } else if (izbira == 2) {
                if (!zivali.get(Animal.ZEBRA).isCostume3()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZEBRA).isCostume3())
                        && zivali.get(Animal.ZEBRA).getCostume() != 2)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes3, 170, 522);
            } else if (izbira == 3) {
                if (!zivali.get(Animal.ZEBRA).isCostume4()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.ZEBRA).isCostume4())
                        && zivali.get(Animal.ZEBRA).getCostume() != 3)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes4, 430, 910);
            }

        } else if (animal == Animal.OPICA) {
            g.drawPixmap(zivalCostumes, 190, 600);       // OPICA
            if (izbira == -1) {
                if (zivali.get(Animal.OPICA).getCostume() != -1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable
            } else if (izbira == 0) {
                if (!zivali.get(Animal.OPICA).isCostume1()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.OPICA).isCostume1())
                        && zivali.get(Animal.OPICA).getCostume() != 0)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes1, 125, 465);
            } else if (izbira == 1) {
                if (!zivali.get(Animal.OPICA).isCostume2()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.OPICA).isCostume2())
                        && zivali.get(Animal.OPICA).getCostume() != 1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes2, 150, 462);
            } else if (izbira == 2) {
                if (!zivali.get(Animal.OPICA).isCostume3()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.OPICA).isCostume3())
                        && zivali.get(Animal.OPICA).getCostume() != 2)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes3, 204, 539);
            } else if (izbira == 3) {
                if (!zivali.get(Animal.OPICA).isCostume4()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME || zivali.get(Animal.OPICA).isCostume4())
                        && zivali.get(Animal.OPICA).getCostume() != 3)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes4, 281, 541);
            }
        } else if (animal == Animal.PINGVIN) {       // pingvin
            // The penguin base comes from the shared sheet at source x 1360. It is not drawn at
            // index 1, so only that costume's own picture shows.
            if (izbira != 1)
                g.drawPixmap(zivalCostumes, 70, 535, 1360, 0, 680, 670);       // PING

            if (izbira == -1) {
                if (zivali.get(Animal.PINGVIN).getCostume() != -1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable
            } else if (izbira == 0) {
                if (!zivali.get(Animal.PINGVIN).isCostume1()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME1), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME1 || zivali.get(Animal.PINGVIN).isCostume1())
                        && zivali.get(Animal.PINGVIN).getCostume() != 0)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes1, 139, 465);
            } else if (izbira == 1) {
                if (!zivali.get(Animal.PINGVIN).isCostume2()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME1), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME1 || zivali.get(Animal.PINGVIN).isCostume2())
                        && zivali.get(Animal.PINGVIN).getCostume() != 1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes2, 130, 435);
            }
        } else if (animal == Animal.LEV) {       // lev
            // The lion base comes from source x 680 of the shared sheet and is drawn for every
            // index.
            g.drawPixmap(zivalCostumes, 80, 500, 680, 0, 680, 670);       // lev
            if (izbira == -1) {
                if (zivali.get(Animal.LEV).getCostume() != -1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable
            } else if (izbira == 0) {
                if (!zivali.get(Animal.LEV).isCostume1()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME1), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME1 || zivali.get(Animal.LEV).isCostume1())
                        && zivali.get(Animal.LEV).getCostume() != 0)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes1, 271, 573);
            } else if (izbira == 1) {
                if (!zivali.get(Animal.LEV).isCostume2()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME1), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME1 || zivali.get(Animal.LEV).isCostume2())
                        && zivali.get(Animal.LEV).getCostume() != 1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  // disable

                g.drawPixmap(zivalCostumes2, 285, 456);
            }

        } else if (animal == Animal.SLON) {       // SLON
            // The elephant base comes from source x 0 of the shared sheet and, as for the penguin,
            // is skipped at index 1.
            if (izbira != 1)
                g.drawPixmap(zivalCostumes, 50, 520, 0, 0, 680, 670);       // SLON

            if (izbira == -1) {
                if (zivali.get(Animal.SLON).getCostume() != -1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  //  disable
            } else if (izbira == 0) {
                if (!zivali.get(Animal.SLON).isCostume1()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME1), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME1 || zivali.get(Animal.SLON).isCostume1())
                        && zivali.get(Animal.SLON).getCostume() != 0)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  //  disable

                g.drawPixmap(zivalCostumes1, 110, 532);
            } else if (izbira == 1) {
                if (!zivali.get(Animal.SLON).isCostume2()) {
                    g.drawPixmap(star, 8, 465);
                    risiCeno(g, String.valueOf(Animal.VREDNOST_COSTUME1), 75, 479);
                }
                if ((Settings.getScore() >= Animal.VREDNOST_COSTUME1 || zivali.get(Animal.SLON).isCostume2())
                        && zivali.get(Animal.SLON).getCostume() != 1)
                    g.drawPixmap(buttonsOk, 657, 470);
                else
                    g.drawPixmap(buttonsOkDisabled, 657, 468);  //  disable

                g.drawPixmap(zivalCostumes2, 53, 558);
            }
        }

    }

    /**
     * Returns true only for points strictly inside the box, with the right and bottom bounds one
     * pixel further in. For example, x 690 and width 110 accept event.x from 691 to 798.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {

        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    /**
     * Draws a string of decimal digits from the stevilke strip, starting at ZacetniX, one glyph
     * per character. The string must hold only the characters '0' to '9', since each character
     * picks a source region by its distance from '0'.
     */
    public void risiCeno(Graphics g, String line, int ZacetniX, int FiksniY) {
        int len = line.length();
        int srcX = 0;
        int srcWidth = 45;

        for (int i = 0; i < len; i++) {

            char character = line.charAt(i);

            // For example, '7' gives a source x of 7 times 45, which is 315.
            srcX = (character - '0') * srcWidth;

            g.drawPixmap(stevilke, ZacetniX, FiksniY, srcX, 0, srcWidth, 55);
            // Each glyph advances 38 pixels while it is 45 pixels wide, so neighbouring glyphs
            // overlap by 7 pixels.
            ZacetniX += 38;
        }
    }

    /**
     * Draws the score as at least five digits with leading zeros, using the same strip and spacing
     * as risiCeno. It expects a non-negative score, since a minus sign is not a digit glyph.
     */
    public void risiScore(Graphics g, int score, int ZacetniX, int FiksniY) {
        StringBuilder s;
        s = new StringBuilder(5);
        s.append(score);

        // Pads only up to five characters. For example, 42 becomes "00042", and 123456 stays six
        // digits and is drawn in full.
        while (s.length() < 5) {
            s.insert(0, "0");
        }

        int len = s.length();
        int srcX = 0;
        int srcWidth = 45;

        for (int i = 0; i < len; i++) {

            char character = s.charAt(i);

            srcX = (character - '0') * srcWidth;

            g.drawPixmap(stevilke, ZacetniX, FiksniY, srcX, 0, srcWidth, 55);
            ZacetniX += 38;
        }
    }

    /**
     * Writes the settings, including the score, and the animals' ownership and worn costumes to
     * file, so purchases made here are kept.
     */
    @Override
    public void pause() {
        FileIO file = game.getFileIO();
        Settings.save(file);
        Settings.saveZivali(file, zivali);
    }

    /**
     * Loads the background for the current page and the images shared by all pages, then reloads
     * the animal list from file into the world.
     */
    @Override
    public void resume() {
        Graphics g = game.getGraphics();


        // The background is always reloaded, and resumeOzadje disposes the previous one first.
        resumeOzadje();

        // The null checks stop a second resume from loading these images again. In the code shown
        // they are released only in dispose.
        if (buttonsBlue == null)
            buttonsBlue = g.newPixmap("buttons_blue.png", PixmapFormat.RGB565);
        if (buttonGames == null)
            buttonGames = g.newPixmap("button_games.png", PixmapFormat.RGB565);
        if (buttonsCostumes == null)
            buttonsCostumes = g.newPixmap("button_costumes.png", PixmapFormat.RGB565);
        if (buttonsCostumes2 == null)
            buttonsCostumes2 = g.newPixmap("button_costumes2.png", PixmapFormat.RGB565);
        if (costumesZivali == null)
            costumesZivali = g.newPixmap("costumes_zivali.png", PixmapFormat.RGB565);
        if (costumesZivali2 == null)
            costumesZivali2 = g.newPixmap("costumes_zivali2.png", PixmapFormat.RGB565);
        if (star == null)
            star = g.newPixmap("zvezda_costumes.png", PixmapFormat.RGB565);
        if (opicaIgra == null)
            opicaIgra = g.newPixmap("opica_igra.png", PixmapFormat.RGB565);
        if (pingvinIgra == null)
            pingvinIgra = g.newPixmap("pingvin_igra.png", PixmapFormat.RGB565);
        if (napisCostumes == null)
            napisCostumes = g.newPixmap("napis_costumes.png", PixmapFormat.RGB565);
        if (napisCostumes2 == null)
            napisCostumes2 = g.newPixmap("napis_costumes_2.png", PixmapFormat.RGB565);
        if (napisCostumes4 == null)
            napisCostumes4 = g.newPixmap("napis_costumes_4.png", PixmapFormat.RGB565);

        if (stevilke == null)
            stevilke = g.newPixmap("stevilke_costumes.png", PixmapFormat.RGB565);

        // Replaces the world's list with the saved one. zivali is then taken again, so the
        // handlers and pause work on the new objects and not on the old list.
        world.setZivali(Settings.loadZivali(game.getFileIO()));
        zivali = world.getZivali();
    }

    /**
     * Loads the store background for page First and the costumes background for the other pages.
     * Callers set state before calling, so the picture matches the page being entered.
     */
    public void resumeOzadje() {
        Graphics g = game.getGraphics();

        // The first call finds no image and skips this. Later calls release the old image before
        // the field is overwritten.
        if (background != null)
            background.dispose();

        if (state == StorePage.First)
            background = g.newPixmap("background_store.png", PixmapFormat.RGB565);
        else
            background = g.newPixmap("background_costumes.png", PixmapFormat.RGB565);
    }

    /**
     * Loaded on entry to page Third and released by disposeCostumes when that page is left with
     * the touch back button or the back key, or in dispose.
     */
    public void resumeCostumes(int animal) {
        Graphics g = game.getGraphics();


        // Loaded anew on each entry to page Third, whichever animal is chosen.
        buttonsOk = g.newPixmap("button_ok.png", PixmapFormat.RGB565);
        buttonsOkDisabled = g.newPixmap("button_ok_disabled.png", PixmapFormat.RGB565);
        napisCostumes3 = g.newPixmap("napis_costumes_3.png", PixmapFormat.RGB565);


        if (animal == Animal.ZIRAFA) {

            // The giraffe is the only animal that fills zivalCostumes5, matching its index range
            // up to 4.
            zivalCostumes = g.newPixmap("zirafa_costumes.png", PixmapFormat.RGB565);
            zivalCostumes1 = g.newPixmap("zirafa_costumes_1.png", PixmapFormat.RGB565);
            zivalCostumes2 = g.newPixmap("zirafa_costumes_2.png", PixmapFormat.RGB565);
            zivalCostumes3 = g.newPixmap("zirafa_costumes_3.png", PixmapFormat.RGB565);
            zivalCostumes4 = g.newPixmap("zirafa_costumes_4.png", PixmapFormat.RGB565);
            zivalCostumes5 = g.newPixmap("zirafa_costumes_5.png", PixmapFormat.RGB565);

        } else if (animal == Animal.ZEBRA) {
            zivalCostumes = g.newPixmap("zebra_costumes.png", PixmapFormat.RGB565);
            zivalCostumes1 = g.newPixmap("zebra_costumes_1.png", PixmapFormat.RGB565);
            zivalCostumes2 = g.newPixmap("zebra_costumes_2.png", PixmapFormat.RGB565);
            zivalCostumes3 = g.newPixmap("zebra_costumes_3.png", PixmapFormat.RGB565);
            zivalCostumes4 = g.newPixmap("zebra_costumes_4.png", PixmapFormat.RGB565);


        } else if (animal == Animal.OPICA) {
            zivalCostumes = g.newPixmap("opica_costumes.png", PixmapFormat.RGB565);
            zivalCostumes1 = g.newPixmap("opica_costumes_1.png", PixmapFormat.RGB565);
            zivalCostumes2 = g.newPixmap("opica_costumes_2.png", PixmapFormat.RGB565);
            zivalCostumes3 = g.newPixmap("opica_costumes_3.png", PixmapFormat.RGB565);
            zivalCostumes4 = g.newPixmap("opica_costumes_4.png", PixmapFormat.RGB565);


        } else if (animal == Animal.LEV) {
            // The lion, the elephant and the penguin load the same sheet and cut out their own
            // region in drawThird.
            zivalCostumes = g.newPixmap("tri_zivali_costumes.png", PixmapFormat.RGB565);
            zivalCostumes1 = g.newPixmap("lev_costumes_1.png", PixmapFormat.RGB565);
            zivalCostumes2 = g.newPixmap("lev_costumes_2.png", PixmapFormat.RGB565);


        } else if (animal == Animal.SLON) {
            zivalCostumes = g.newPixmap("tri_zivali_costumes.png", PixmapFormat.RGB565);
            zivalCostumes1 = g.newPixmap("slon_costumes_1.png", PixmapFormat.RGB565);
            zivalCostumes2 = g.newPixmap("slon_costumes_2.png", PixmapFormat.RGB565);


        } else if (animal == Animal.PINGVIN) {
            zivalCostumes = g.newPixmap("tri_zivali_costumes.png", PixmapFormat.RGB565);
            zivalCostumes1 = g.newPixmap("pingvin_costumes_1.png", PixmapFormat.RGB565);
            zivalCostumes2 = g.newPixmap("pingvin_costumes_2.png", PixmapFormat.RGB565);

        }
    }

    /**
     * Releases the images that resumeCostumes loaded. The fields keep their references afterwards,
     * so the null checks only skip images that were never loaded, such as zivalCostumes5 before
     * the giraffe has been opened.
     */
    public void disposeCostumes() {
        buttonsOk.dispose();
        buttonsOkDisabled.dispose();
        napisCostumes3.dispose();

        if (zivalCostumes != null)
            zivalCostumes.dispose();
        if (zivalCostumes1 != null)
            zivalCostumes1.dispose();
        if (zivalCostumes2 != null)
            zivalCostumes2.dispose();
        if (zivalCostumes3 != null)
            zivalCostumes3.dispose();
        if (zivalCostumes4 != null)
            zivalCostumes4.dispose();
        if (zivalCostumes5 != null)
            zivalCostumes5.dispose();


    }

    /**
     * Releases every image that resume loaded. The costume images are released only when the
     * screen is on page Third, because leaving that page already releases them.
     */
    @Override
    public void dispose() {

        background.dispose();
        buttonsBlue.dispose();
        buttonsCostumes.dispose();
        buttonGames.dispose();
        costumesZivali.dispose();
        star.dispose();
        napisCostumes.dispose();
        napisCostumes2.dispose();
        napisCostumes4.dispose();
        stevilke.dispose();
        opicaIgra.dispose();
        pingvinIgra.dispose();
        costumesZivali2.dispose();
        buttonsCostumes2.dispose();
        if (state == StorePage.Third)
            disposeCostumes();

    }


}
