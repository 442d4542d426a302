/*
 * Reacts to a pick in a list dialog. Item 0 shares this app's own package in the background and
 * reports back through a ProgressMessageCallback that holds this listener. Item 1 hands the owner
 * fragment's activity to LaunchHelper.shareLink.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.os.Handler;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;

/**
 * Handles a two-item choice: 0 builds and shares a file, 1 shares a link.
 */
class ShareClickListener implements DialogInterface.OnClickListener {
    /**
     * Fragment whose activity the link share starts from; it is only read in case 1.
     */
    final OtherSettingsFragment owner;
    ShareClickListener(OtherSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Any index other than 0 or 1, such as the negative button constants DialogInterface
            // uses, lands here and does nothing.
            default:
                break;
            case 0:
                // The Handler binds to the calling thread's looper, so progress messages come back
                // on the UI thread.
                LaunchHelper.shareApkAsync(App.instance.getPackageName(), new Handler(new ProgressMessageCallback(this)));
                break;
            case 1:
                LaunchHelper.shareLink(owner.getActivity());
                break;
        }
    }
}
