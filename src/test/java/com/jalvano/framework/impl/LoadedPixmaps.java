package com.jalvano.framework.impl;

import android.graphics.Bitmap;

import com.jalvano.framework.Graphics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the game's Graphics from now on and counts the pixmaps loaded since that are not
 * disposed yet, so that the tests see an image that a screen loads again and never releases.
 */
public final class LoadedPixmaps {

    final List<Bitmap> loaded = new ArrayList<Bitmap>();

    public LoadedPixmaps(AndroidGame game) {
        Graphics graphics = game.graphics;
        game.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
                new Class<?>[]{Graphics.class}, (proxy, method, args) -> {
                    try {
                        Object result = method.invoke(graphics, args);
                        if (result instanceof AndroidPixmap)
                            loaded.add(((AndroidPixmap) result).bitmap);
                        return result;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    public int live() {
        int live = 0;
        for (Bitmap bitmap : loaded)
            if (!bitmap.isRecycled())
                live++;
        return live;
    }
}
