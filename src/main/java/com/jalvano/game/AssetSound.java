/*
 * Holds shared static sound and music handles used across the game.
 */
package com.jalvano.game;

import com.jalvano.framework.Music;
import com.jalvano.framework.Sound;

public class AssetSound {
    public static Sound poje, poje_bonus, eat, click, konec, nakup;
    public static Music music, shower;
}
