package com.jalvano.game;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
