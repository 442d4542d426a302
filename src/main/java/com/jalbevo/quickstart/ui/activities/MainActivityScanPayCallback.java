/*
 * Gesture handler that shows ScanPayDialog over the main activity; the shortcut menu also reaches
 * this dialog.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.GestureListener;
import com.jalbevo.quickstart.ui.apps.ScanPayDialog;

class MainActivityScanPayCallback implements GestureListener {
    final MainActivity activity;
    MainActivityScanPayCallback(MainActivity a){this.activity = a;}
    @Override
    public void onGesture() {
        ScanPayDialog.show(activity);
    }
}
