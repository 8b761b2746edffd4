/*
 * A short sound effect, loaded once and played on demand.
 */
package com.jalvano.framework;

public interface Sound {

    /**
     * Plays once; volume runs from 0 to 100.
     */
    void play(float volume);
}
