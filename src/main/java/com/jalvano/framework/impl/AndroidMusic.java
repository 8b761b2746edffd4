/*
 * Plays one asset track with its own MediaPlayer, prepared at creation, and tracks whether the
 * player is prepared so play can start it again after stop. The playback methods are synchronized
 * on this object, so the prepared flag and the player's state change together.
 */
package com.jalvano.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.jalvano.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {

    final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * False only between a stop and the next play.
     */
    boolean isPrepared;

    AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
        mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                assetDescriptor.getStartOffset(), assetDescriptor.getLength());
        // prepare blocks until the track is ready, so the constructor either yields a playable
        // track or throws.
        mediaPlayer.prepare();
        isPrepared = true;
    }

    @Override
    public synchronized void play() {
        // A play while already playing does nothing.
        if (mediaPlayer.isPlaying())
            return;
        try {
            // stop() leaves the player unprepared, so it is prepared again before it starts.
            if (!isPrepared) {
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }

    @Override
    public synchronized void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public synchronized void stop() {
        mediaPlayer.stop();
        isPrepared = false;
    }

    @Override
    public synchronized boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }
}
