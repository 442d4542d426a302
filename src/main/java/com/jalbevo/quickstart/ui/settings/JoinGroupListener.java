/*
 * Dialog button handler used as the positive button of KeyAudioFragment's help dialog; it passes
 * the fragment's current activity to LaunchHelper.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.LaunchHelper;

class JoinGroupListener implements DialogInterface.OnClickListener{
    final KeyAudioFragment fragment;

    JoinGroupListener(KeyAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LaunchHelper.openQQ(fragment.getActivity());
    }
}
