/*
 * Forwards the host dialog's left/top position and its width and height seek bar values to the
 * dialog's confirm callback when clicked.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final CustomWindowDialog host;

    ApplyClickListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a callback has been set.
        if (host.listener!=null){
            host.listener.onConfirm(host.left,host.top, host.widthSeekBar.getMyProgress(), host.heightSeekBar.getMyProgress());
        }
    }
}
