/*
 * Hands the screens their shared services and switches between screens; getStartScreen supplies
 * the first screen, and getCurrentScreen is the one the loop updates and draws.
 */
package com.jalvano.framework;

/**
 * The running game: the services the screens use and the screen that is current.
 */
public interface Game {

    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    /**
     * Pauses and disposes the current screen, then resumes the next one, updates it with 0 and
     * makes it current.
     */
    void setScreen(Screen screen);

    Screen getCurrentScreen();

    Screen getStartScreen();
}
