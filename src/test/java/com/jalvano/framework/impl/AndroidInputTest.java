/*
 * Drives AndroidInput through a real View under Robolectric; events dispatched to the view reach
 * the listeners that the constructor registered. It checks scaling from a 400 x 640 view to the
 * 800 x 1280 buffer, the pointer ids and order of a two-finger gesture, and that each poll empties
 * its queue.
 */
package com.jalvano.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jalvano.framework.Input;
import com.jalvano.framework.Input.TouchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidInputTest {

    /**
     * Each point is an id, x and y; the time is 0 and the flags are defaults, so only the action
     * and the pointers matter.
     */
    private static MotionEvent event(int action, float[][] points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) points[i][0];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][1];
            coords[i].y = points[i][2];
        }
        return MotionEvent.obtain(0, 0, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchesAreScaledKeepTheirPointerIdsAndAreHandedOnOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 640);
        AndroidInput input = new AndroidInput(view, 800, 1280);
        float[] first = {0, 100, 50};
        float[] second = {1, 300, 600};
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[][]{first}));
        // The index shift marks pointer index 1, the second finger, as the one going down, so only
        // that finger is queued.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[][]{first, second}));
        // With no index bits the action index is 0, so the first finger, id 0 at 100, 50, is
        // queued as the one going up.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP, new float[][]{first, second}));
        // A move with one pointer, id 1 at 350, 620, gives a single dragged event at 700, 1240.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[][]{{1, 350, 620}}));

        List<TouchEvent> events = input.getTouchEvents();
        // Each row is type, x, y, pointer; for example, the point 300, 600 doubles to 600, 1200.
        int[][] expected = {{TouchEvent.TOUCH_DOWN, 200, 100, 0}, {TouchEvent.TOUCH_DOWN, 600, 1200, 1},
                {TouchEvent.TOUCH_UP, 200, 100, 0}, {TouchEvent.TOUCH_DRAGGED, 700, 1240, 1}};
        assertEquals(expected.length, events.size());
        for (int i = 0; i < expected.length; i++) {
            TouchEvent e = events.get(i);
            assertEquals(expected[i][0], e.type);
            assertEquals(expected[i][1], e.x);
            assertEquals(expected[i][2], e.y);
            assertEquals(expected[i][3], e.pointer);
        }
        // Clearing the returned list shows the caller may change it; the next poll is still empty
        // because the first poll cleared the queue.
        events.clear();
        assertTrue(input.getTouchEvents().isEmpty());

        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        List<Input.KeyEvent> keys = input.getKeyEvents();
        assertEquals(2, keys.size());
        assertEquals(Input.KeyEvent.KEY_DOWN, keys.get(0).type);
        assertEquals(Input.KeyEvent.KEY_UP, keys.get(1).type);
        // KEYCODE_BACK is 4.
        assertEquals(4, keys.get(1).keyCode);
        // A second poll finds no keys left.
        assertTrue(input.getKeyEvents().isEmpty());
    }
}
