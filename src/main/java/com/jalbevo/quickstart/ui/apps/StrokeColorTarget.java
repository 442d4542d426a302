/*
 * Implemented by views whose border colour OutlineHelper.applyStateColors sets for their current
 * state.
 */
package com.jalbevo.quickstart.ui.apps;

public interface StrokeColorTarget {
    void setStrokeColor(int color);
}
