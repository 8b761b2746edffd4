/*
 * Creates the game's music tracks and short sound effects from named asset files.
 */
package com.jalvano.framework;

/**
 * Loads music and sounds from the assets.
 */
public interface Audio {

    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
