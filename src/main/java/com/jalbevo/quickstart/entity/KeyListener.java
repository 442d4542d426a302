/*
 * Holds up to six GestureListener callbacks, one per gesture kind, each stored under a TYPE_
 * constant passed to setListener and read back through its own getter. All slots start null, so a
 * getter returns null for any gesture that was never registered.
 */
package com.jalbevo.quickstart.entity;

import com.jalbevo.quickstart.other.GestureListener;

public class KeyListener {
    /**
     * Type codes for setListener; each value selects exactly one of the six listener fields below.
     */
    public static final int TYPE_CLICK = 0;
    public static final int TYPE_LONG_PRESS = 1;
    public static final int TYPE_SLIP_TOP = 2;
    public static final int TYPE_SLIP_DOWN = 3;
    public static final int TYPE_SLIP_LEFT = 4;
    public static final int TYPE_SLIP_RIGHT = 5;
    private GestureListener onClick, onLongPress, onTop, onDown, onLeft, onRight;

    public GestureListener getOnClick() {
        return onClick;
    }

    public GestureListener getOnDown() {
        return onDown;
    }

    public GestureListener getOnLeft() {
        return onLeft;
    }

    public GestureListener getOnLongPress() {
        return onLongPress;
    }

    public GestureListener getOnRight() {
        return onRight;
    }

    public GestureListener getOnTop() {
        return onTop;
    }

    /**
     * Replaces whatever listener was in the chosen slot, and passing null clears it; a code
     * outside 0 to 5 matches no case and changes nothing. Example: setListener(TYPE_SLIP_LEFT, l)
     * stores l in onLeft, so getOnLeft() returns l.
     */
    public void setListener(int type, GestureListener listener) {
        switch (type) {
            case TYPE_CLICK:
                onClick = listener;
                break;
            case TYPE_LONG_PRESS:
                onLongPress = listener;
                break;
            case TYPE_SLIP_TOP:
                onTop = listener;
                break;
            case TYPE_SLIP_DOWN:
                onDown = listener;
                break;
            case TYPE_SLIP_LEFT:
                onLeft = listener;
                break;
            case TYPE_SLIP_RIGHT:
                onRight = listener;
                break;
        }
    }
}
