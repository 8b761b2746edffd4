/*
 * Controls playback of one music track: starting, pausing, stopping and looping.
 */
package com.jalvano.framework;

public interface Music {

    /**
     * Starts or continues; works again after stop().
     */
    void play();

    void pause();

    void stop();

    boolean isPlaying();

    void setLooping(boolean looping);
}
