/*
 * Extends AndroidGame with this game's assets and glue to the platform. onCreate loads every sound
 * and track into the shared AssetSound fields once. onResume and onPause start and stop a polling
 * loop on the UI thread that passes the ad flag to AdController. They also remember whether the
 * music was on, so it comes back only if it had been playing.
 */
package com.jalvano.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ads.AdController;
import com.jalvano.framework.Audio;
import com.jalvano.framework.Screen;
import com.jalvano.framework.impl.AndroidGame;

/**
 * The launcher Activity: fills AssetSound, starts on the loading screen, shows the ad while the
 * screens ask for it, lets a screen keep the back key and pauses the music while away.
 */
public class JalvanoGame extends AndroidGame {

    /**
     * How often the UI thread looks at Settings.showAds, which the game thread sets.
     */
    static final long AD_CHECK_MS = 500;

    /**
     * Bound to the main looper, so adCheck runs on the UI thread and not on the game thread that
     * sets the flag.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    AdController adController;
    /**
     * Starts false, so the first onResume does not start the music.
     */
    boolean musicWasPlaying;

    final Runnable adCheck = new Runnable() {
        @Override
        public void run() {
            if (Settings.isShowAds())
                adController.showAd();
            else
                adController.hideAd();
            // Reposts itself, so the check repeats every 500 ms until onPause removes it.
            handler.postDelayed(this, AD_CHECK_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already built the audio service, so getAudio is ready here.
        Audio audio = getAudio();
        AssetSound.poje = audio.newSound("poje.ogg");
        AssetSound.poje_bonus = audio.newSound("poje_bonus.ogg");
        AssetSound.eat = audio.newSound("eat.ogg");
        AssetSound.click = audio.newSound("click.ogg");
        AssetSound.konec = audio.newSound("konec.ogg");
        AssetSound.nakup = audio.newSound("nakup.ogg");
        AssetSound.music = audio.newMusic("music.ogg");
        AssetSound.music.setLooping(true);
        // Only the background music is set to loop; the shower track is not set to loop here.
        AssetSound.shower = audio.newMusic("shower.ogg");
        adController = new AdController();
    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicWasPlaying)
            AssetSound.music.play();
        // Posted rather than run at once; the removeCallbacks in onPause ends the chain of
        // reposts.
        handler.post(adCheck);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(adCheck);
        // Read before pausing, since isPlaying is false once the music is paused; onResume plays
        // the music only if this was true.
        musicWasPlaying = AssetSound.music.isPlaying();
        if (musicWasPlaying)
            AssetSound.music.pause();
    }

    /**
     * A screen that handled back itself cleared Settings.goBack: the app stays and the flag is set
     * again. Otherwise back closes the app as usual.
     */
    @Override
    public void onBackPressed() {
        if (Settings.goBack)
            super.onBackPressed();
        else
            Settings.goBack = true;
    }
}
