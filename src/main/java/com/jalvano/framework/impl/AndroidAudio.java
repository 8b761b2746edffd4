/*
 * Opens named assets through the Activity's AssetManager and wraps them. Music goes into
 * AndroidMusic, which prepares its own player. Sounds go into AndroidSound, which holds an id
 * loaded into one SoundPool shared by all sounds. A missing or unreadable asset surfaces as an
 * unchecked RuntimeException that carries the file name.
 */
package com.jalvano.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.jalvano.framework.Audio;
import com.jalvano.framework.Music;
import com.jalvano.framework.Sound;

import java.io.IOException;

/**
 * Plays music with MediaPlayer and short sounds with a SoundPool, both from the assets.
 */
public class AndroidAudio implements Audio {

    /**
     * Caps how many pool sounds can play together.
     */
    static final int MAX_STREAMS = 20;

    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).build();
    }

    @Override
    public Music newMusic(String fileName) {
        // The descriptor is closed when the try block ends, after AndroidMusic has passed it to
        // its player and prepared it.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
            // load returns the pool's id for the sound, and AndroidSound keeps that id for every
            // later play.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
