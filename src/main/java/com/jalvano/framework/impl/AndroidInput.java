/*
 * Listens on the render view on the UI thread and queues touch and key events in two lists, which
 * the game thread drains on each poll. Every access to the lists is synchronized on this object.
 * Each poll copies its queue and clears it, so every event is handed out once and the caller owns
 * the returned list.
 */
package com.jalvano.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.jalvano.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled to the frame buffer, and its keys until the game asks for
 * them. Keys are not consumed, so the Activity still gets back.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {

    final int frameBufferWidth;
    final int frameBufferHeight;
    /**
     * Filled on the UI thread and read on the game thread, always under the lock on this.
     */
    final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    final List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public AndroidInput(View view, int frameBufferWidth, int frameBufferHeight) {
        this.frameBufferWidth = frameBufferWidth;
        this.frameBufferHeight = frameBufferHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Converts view pixels to frame-buffer pixels: a 400 x 640 view gives scales of 2 and 2,
        // so a touch at 100, 50 becomes 200, 100.
        float scaleX = (float) frameBufferWidth / view.getWidth();
        float scaleY = (float) frameBufferHeight / view.getHeight();
        // getActionMasked strips the pointer-index bits, so a second finger's down still compares
        // equal to ACTION_POINTER_DOWN.
        int action = event.getActionMasked();
        synchronized (this) {
            if (action == MotionEvent.ACTION_MOVE) {
                // A move carries every finger still down, so each finger becomes its own dragged
                // event.
                for (int i = 0; i < event.getPointerCount(); i++)
                    touchEvents.add(touchEvent(TouchEvent.TOUCH_DRAGGED, event, i, scaleX, scaleY));
            } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                // For downs and ups, only the finger that changed, found at getActionIndex, is
                // queued.
                touchEvents.add(touchEvent(TouchEvent.TOUCH_DOWN, event, event.getActionIndex(),
                        scaleX, scaleY));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                // A cancel is queued as an up, so the game does not keep a finger that is no
                // longer down.
                touchEvents.add(touchEvent(TouchEvent.TOUCH_UP, event, event.getActionIndex(),
                        scaleX, scaleY));
            }
        }
        // Returning true claims the gesture, so the view keeps delivering the moves and ups that
        // follow the down.
        return true;
    }

    private static TouchEvent touchEvent(int type, MotionEvent event, int index, float scaleX,
                                         float scaleY) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        // Scales and then truncates toward zero: 100.7 view pixels at scale 2 become 201.
        touchEvent.x = (int) (event.getX(index) * scaleX);
        touchEvent.y = (int) (event.getY(index) * scaleY);
        touchEvent.pointer = event.getPointerId(index);
        return touchEvent;
    }

    @Override
    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        int action = event.getAction();
        // Only down and up actions are queued; ACTION_MULTIPLE is ignored.
        if (action == android.view.KeyEvent.ACTION_DOWN || action == android.view.KeyEvent.ACTION_UP) {
            KeyEvent keyEvent = new KeyEvent();
            keyEvent.type = action == android.view.KeyEvent.ACTION_DOWN
                    ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
            keyEvent.keyCode = keyCode;
            synchronized (this) {
                keyEvents.add(keyEvent);
            }
        }
        return false;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // The copy and the clear happen under the same lock, so an event that onTouch adds cannot
        // fall between them and be lost.
        List<TouchEvent> events = new ArrayList<TouchEvent>(touchEvents);
        touchEvents.clear();
        return events;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = new ArrayList<KeyEvent>(keyEvents);
        keyEvents.clear();
        return events;
    }
}
