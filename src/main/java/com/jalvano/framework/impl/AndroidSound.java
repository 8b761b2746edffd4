/*
 * Plays one sound that is already loaded into the shared SoundPool, using its id.
 */
package com.jalvano.framework.impl;

import android.media.SoundPool;

import com.jalvano.framework.Sound;

public class AndroidSound implements Sound {

    final SoundPool soundPool;
    final int soundId;

    AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // Maps the 0 to 100 range onto SoundPool's 0 to 1: volume 50 gives 0.5 on both channels,
        // played once at normal rate.
        float level = volume / 100;
        soundPool.play(soundId, level, level, 0, 0, 1);
    }
}
