/*
 * Delivers the touch and key events that arrived since the last poll, as plain records the game
 * reads each frame.
 */
package com.jalvano.framework;

import java.util.List;

public interface Input {

    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        /**
         * One of TOUCH_DOWN, TOUCH_UP or TOUCH_DRAGGED.
         */
        public int type;
        /**
         * Scaled to the 800 x 1280 frame buffer.
         */
        public int x, y;
        /**
         * The pointer's id: a finger keeps it while others go down and up.
         */
        public int pointer;
    }

    class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        /**
         * KEY_DOWN or KEY_UP.
         */
        public int type;
        /**
         * Android's key code; 4 is back.
         */
        public int keyCode;
    }

    /**
     * The touches since the previous call, in a list the caller may change.
     */
    List<TouchEvent> getTouchEvents();

    /**
     * The keys since the previous call, in a list the caller may change.
     */
    List<KeyEvent> getKeyEvents();
}
