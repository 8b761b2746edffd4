/*
 * Builds the services in onCreate around one frame buffer shared by the graphics and the render
 * view, and ties the screen's lifecycle to the Activity's. onResume resumes the screen before
 * starting the loop thread. onPause stops that thread before pausing the screen, so the loop never
 * updates a paused screen. Subclasses supply getStartScreen.
 */
package com.jalvano.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.jalvano.framework.Audio;
import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Input;
import com.jalvano.framework.Screen;

/**
 * An Activity (full screen through its manifest theme) that runs the game's screens on a virtual portrait frame buffer of 800 x
 * 1280, drawn scaled to the view.
 */
public abstract class AndroidGame extends Activity implements Game {

    public static final int FRAME_BUFFER_WIDTH = 800;
    public static final int FRAME_BUFFER_HEIGHT = 1280;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARGB_8888 lets screens draw with alpha; the same bitmap is the graphics' canvas target
        // and the image the view shows.
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT,
                Bitmap.Config.ARGB_8888);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // renderView must exist first, because the input registers its touch and key listeners on
        // it and scales touches to 800 x 1280.
        input = new AndroidInput(renderView, FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT);
        // Every service is built before this call, so the start screen's constructor may already
        // use them.
        screen = getStartScreen();
        setContentView(renderView);
        // Focus lets the key listener that AndroidInput set on the view receive keys.
        renderView.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        // Only a finishing Activity disposes its screen; a merely paused one keeps the screen for
        // onResume.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // The old screen is paused and released before the new one resumes; update(0) runs the new
        // screen once with no elapsed time, before it becomes current.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
