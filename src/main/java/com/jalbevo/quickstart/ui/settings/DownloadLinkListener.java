package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

/**
 * Opens one of three fixed download addresses, chosen by list position.
 */
class DownloadLinkListener implements DialogInterface.OnClickListener {
    final OtherSettingsFragment owner;
    DownloadLinkListener(OtherSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positions 0 to 2 follow the dialog's list order. Any other value opens nothing.
        switch (which) {
            case 0:
                owner.openLink("https://www.coolapk.com/apk/com.jalbevo.quickstartpro");
                break;
            case 1:
                owner.openLink("https://www.pgyer.com/0000");
                break;
            case 2:
                owner.openLink("https://pan.baidu.com/s/1c0QupiLznQhMfdSL1D6whw");
                break;
        }
    }
}
