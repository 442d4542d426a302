/*
 * Single-method callback, so a lambda can supply the gesture's action.
 */
package com.jalbevo.quickstart.other;

/**
 * An action bound to a key gesture (click, long press or a swipe direction).
 */
public interface GestureListener {
    void onGesture();
}
