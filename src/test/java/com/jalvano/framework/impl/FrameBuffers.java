/*
 * Lives in the impl package so it can reach the package-private renderView and frameBuffer fields
 * of a running game.
 */
package com.jalvano.framework.impl;

import android.graphics.Bitmap;

/**
 * Reaches the frame buffer that the game draws into, for screenshots in the tests.
 */
public final class FrameBuffers {

    private FrameBuffers() {
    }

    public static Bitmap of(AndroidGame game) {
        return game.renderView.frameBuffer;
    }
}
