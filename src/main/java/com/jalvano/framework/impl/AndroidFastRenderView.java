/*
 * Drives the frame loop on a background thread that resume starts and pause stops and joins. Each
 * pass measures the seconds since the last pass and lets the game's current screen update and then
 * draw into the shared frame buffer. It then copies that buffer, stretched, onto the surface's
 * clip bounds.
 */
package com.jalvano.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread: updates and presents the current screen with the seconds
 * since the last frame, then draws the frame buffer scaled to the view whenever the surface gives
 * a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {

    /**
     * Without a surface there is no vsync to pace the loop, so it waits about one frame.
     */
    static final long FRAME_MILLIS = 16;

    final AndroidGame game;
    final Bitmap frameBuffer;
    final SurfaceHolder holder;
    final Rect dstRect = new Rect();
    Thread renderThread;
    /**
     * Volatile so the false written by pause on another thread is seen by the loop, which then
     * leaves run.
     */
    volatile boolean running;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    /**
     * Each resume makes a new thread, since a finished Thread cannot be started again; every
     * resume must follow a pause.
     */
    public void resume() {
        running = true;
        renderThread = new Thread(this, "game-loop");
        renderThread.start();
    }

    @Override
    public void run() {
        long startTime = System.nanoTime();
        while (running) {
            // Converts nanoseconds to seconds as a float: 16,666,667 ns gives about 0.0167.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            // The screen is fetched again for present, so a setScreen made during update has its
            // new screen drawn in the same pass.
            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().present(deltaTime);

            // lockCanvas returns null while there is no valid surface, for example before the
            // surface is created.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.getClipBounds(dstRect);
                // A null source rectangle takes the whole bitmap and stretches it to dstRect; an
                // 800 x 1280 buffer on a 1080 x 1920 surface scales by 1.35 x 1.5.
                canvas.drawBitmap(frameBuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            } else {
                try {
                    Thread.sleep(FRAME_MILLIS);
                } catch (InterruptedException e) {
                    // the next frame comes sooner
                }
            }
        }
    }

    public void pause() {
        running = false;
        // Keeps retrying until join returns, so the loop thread has ended before the caller goes
        // on to pause the screen.
        while (renderThread != null) {
            try {
                renderThread.join();
                renderThread = null;
            } catch (InterruptedException e) {
                // retry until the loop has stopped
            }
        }
    }
}
