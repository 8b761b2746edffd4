/*
 * Wraps the frame buffer in a Canvas and draws pixmaps and rectangles into it in frame-buffer
 * pixels, decoding pixmaps from assets into AndroidPixmap. The two Paint objects and two Rects are
 * kept and reused, so draw calls allocate nothing per call.
 */
package com.jalvano.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jalvano.framework.Graphics;
import com.jalvano.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {

    /**
     * How much of a see-through pixmap shows, out of 255.
     */
    static final int TRANSPARENT_ALPHA = 160;

    final AssetManager assets;
    final Canvas canvas;
    final Paint paint = new Paint();
    /**
     * Its alpha is set to 160 once, and only drawPixmapTransparent uses it, so that pixmap shows
     * at about 63 percent.
     */
    final Paint transparentPaint = new Paint();
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
        transparentPaint.setAlpha(TRANSPARENT_ALPHA);
    }

    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The format is only a preference, and the decoder may choose another config for some
        // images.
        options.inPreferredConfig = format == PixmapFormat.RGB565
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        // decodeStream returns null instead of throwing when it cannot decode the data as an
        // image.
        if (bitmap == null)
            throw new RuntimeException("Couldn't decode bitmap from asset '" + fileName + "'");
        return new AndroidPixmap(bitmap);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Only pixmaps made by newPixmap can be passed, since any other type fails the cast; a
        // null paint draws the bitmap at full opacity.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
                           int srcHeight) {
        // Rects take right and bottom edges, not sizes: srcX 64 with srcWidth 32 spans 64 to 96,
        // and the piece is drawn at the same size, unscaled.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawPixmapTransparent(Pixmap pixmap, int x, int y) {
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, transparentPaint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        // The shared paint is recoloured on every call, so no colour carries over; 0xFF00FF00
        // fills opaque green.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}
