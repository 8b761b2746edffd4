/*
 * Holds one pop-up's spot, its frame type and how long it has been shown; the caller advances that
 * time through setPrikazana.
 */
package com.jalvano.game;

/**
 * A score pop-up in the fruit minigame, shown where a fruit was caught; type picks its frame.
 */
public class Tocke {

    int x, y;
    int type;
    /**
     * Seconds the pop-up has been shown.
     */
    float prikazana = 0;

    /**
     * Takes y before x, the reverse of the fields' order.
     */
    public Tocke(int y, int x, int type) {
        this.y = y;
        this.x = x;
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getType() {
        return type;
    }

    public float getPrikazana() {
        return prikazana;
    }

    public void setPrikazana(float prikazana) {
        this.prikazana = prikazana;
    }
}
