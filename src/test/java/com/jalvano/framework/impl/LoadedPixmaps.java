/*
 * Replaces the game's graphics field with a subclass that records every decoded bitmap, then
 * counts the recorded bitmaps that are not yet recycled.
 */
package com.jalvano.framework.impl;

import android.graphics.Bitmap;

import com.jalvano.framework.Pixmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the game a Graphics that draws as before and counts the pixmaps loaded from now on that
 * are not disposed yet, so that the tests see an image that a screen loads again and never
 * releases.
 */
public final class LoadedPixmaps {

    final List<Bitmap> loaded = new ArrayList<Bitmap>();

    public LoadedPixmaps(AndroidGame game) {
        // Uses the same frame buffer, so drawing still lands where the view shows it; pixmaps
        // loaded before this call are not counted.
        game.graphics = new AndroidGraphics(game.getAssets(), game.renderView.frameBuffer) {
            @Override
            public Pixmap newPixmap(String fileName, PixmapFormat format) {
                AndroidPixmap pixmap = (AndroidPixmap) super.newPixmap(fileName, format);
                loaded.add(pixmap.bitmap);
                return pixmap;
            }
        };
    }

    public int live() {
        int live = 0;
        // A bitmap counts as live until its pixmap's dispose recycles it: three loads with one
        // disposal give 2.
        for (Bitmap bitmap : loaded)
            if (!bitmap.isRecycled())
                live++;
        return live;
    }
}
