/*
 * Holds the decoded Bitmap that AndroidGraphics draws; dispose recycles it, which frees its
 * pixels.
 */
package com.jalvano.framework.impl;

import android.graphics.Bitmap;

import com.jalvano.framework.Pixmap;

public class AndroidPixmap implements Pixmap {

    final Bitmap bitmap;

    AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void dispose() {
        bitmap.recycle();
    }
}
