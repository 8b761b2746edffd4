/*
 * Holds a food item's position in frame-buffer pixels and its type, and moves the type through the
 * foods a given animal may eat. That range is re-read on every step, so a change to
 * Settings.zelenjavaOdklenjena takes effect on the next step.
 */
package com.jalvano.game;

/**
 * One food item: the food on the animal screen, a falling fruit in the fruit minigame or an
 * obstacle in the giraffe minigame. The type picks its frame in the food sheet.
 */
public class Food {

    /**
     * Frames in each food sheet: hrana.png, hrana_meso.png and hrana_morska.png hold types 0 to 9.
     */
    public static final int ST_HRANE = 10;
    /**
     * Frames in hrana_zelenjava.png, the vegetables that follow as types 10 and up.
     */
    public static final int ST_ZELENJAVE = 5;

    /**
     * Resting spot of the food on the animal screen.
     */
    public static final int PRIVZETI_X = 470;
    public static final int PRIVZETI_Y = 1090;

    int x, y;
    int type;

    public Food() {
        // The default food is type 0 at its resting spot.
        this(PRIVZETI_X, PRIVZETI_Y, 0);
    }

    public Food(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public void setDefaultPosition() {
        x = PRIVZETI_X;
        y = PRIVZETI_Y;
    }

    /**
     * Steps to the next food this animal eats, wrapping from the last to the first.
     */
    public void next_food(int animalType) {
        type++;
        // Using >= also sends a type left above the range, such as a vegetable after the animal
        // changes, to 0; with 10 foods, 9 steps on to 0.
        if (type >= steviloHrane(animalType))
            type = 0;
    }

    /**
     * Steps to the previous food this animal eats, wrapping from the first to the last.
     */
    public void previous_food(int animalType) {
        type--;
        // Type 0 wraps to 9, or to 14 when the vegetables count for this animal.
        if (type < 0)
            type = steviloHrane(animalType) - 1;
    }

    /**
     * Animals 0 to 3 also eat the vegetables, once they are unlocked.
     */
    private int steviloHrane(int animalType) {
        if (animalType <= Animal.SLON && Settings.zelenjavaOdklenjena)
            return ST_HRANE + ST_ZELENJAVE;
        return ST_HRANE;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
