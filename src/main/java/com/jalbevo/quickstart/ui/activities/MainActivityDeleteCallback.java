package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivityDeleteCallback implements GestureListener{
    final MainActivity activity;
    MainActivityDeleteCallback(MainActivity a){
        this.activity = a;
    }

    @Override
    public void onGesture() {
        // Empty input is left alone. Otherwise the last character is removed and the cursor moves
        // to the end.
        if (activity.keyWordInput.length() == 0) {
            return;
        }
        activity.keyWordInput.setText(activity.keyWordInput.getText().subSequence(0, activity.keyWordInput.length() - 1));
        activity.keyWordInput.setSelection(activity.keyWordInput.getText().length());
    }
}
