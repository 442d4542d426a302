/*
 * Gesture backspace for the main search field: it drops the last character and puts the cursor at
 * the end, so "abc" becomes "ab". An empty field is untouched.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivityDeleteCallback implements GestureListener{
    final MainActivity activity;
    MainActivityDeleteCallback(MainActivity a){
        this.activity = a;
    }

    @Override
    public void onGesture() {
        if (activity.searchEt.length() == 0) {
            return;
        }
        activity.searchEt.setText(activity.searchEt.getText().subSequence(0, activity.searchEt.length() - 1));
        activity.searchEt.setSelection(activity.searchEt.getText().length());
    }
}
