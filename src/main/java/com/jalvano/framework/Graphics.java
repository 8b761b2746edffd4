/*
 * Loads images as pixmaps and draws them whole, clipped or see-through, along with filled
 * rectangles, onto the frame buffer that is later scaled to the screen.
 */
package com.jalvano.framework;

/**
 * Draws on the virtual 800 x 1280 frame buffer.
 */
public interface Graphics {

    /**
     * RGB565 takes half the memory of ARGB8888 but keeps no alpha.
     */
    enum PixmapFormat {
        ARGB8888, RGB565
    }

    /**
     * Decodes the asset of that name.
     */
    Pixmap newPixmap(String fileName, PixmapFormat format);

    /**
     * Draws the whole pixmap unscaled, with its top-left corner at x, y in frame-buffer pixels.
     */
    void drawPixmap(Pixmap pixmap, int x, int y);

    /**
     * Draws the part of the pixmap that starts at srcX, srcY at x, y.
     */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    /**
     * Draws the pixmap see-through, so what lies under it still shows.
     */
    void drawPixmapTransparent(Pixmap pixmap, int x, int y);

    /**
     * Fills the rectangle with an ARGB colour.
     */
    void drawRect(int x, int y, int width, int height, int color);
}
