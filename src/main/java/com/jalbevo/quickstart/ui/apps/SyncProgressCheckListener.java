/*
 * Links the landscape seek bar to the main one. Checking copies the main value across and locks
 * the landscape bar; unchecking unlocks it and keeps its value.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

class SyncProgressCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomWindowDialog host;

    SyncProgressCheckListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) host.landscapeSeekBar.setMyProgress(host.mainSeekBar.getMyProgress());
        host.landscapeSeekBar.setEnabled(!isChecked);
    }
}
