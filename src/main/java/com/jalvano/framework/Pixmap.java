/*
 * A loaded image that Graphics draws; dispose releases its memory.
 */
package com.jalvano.framework;

public interface Pixmap {

    void dispose();
}
