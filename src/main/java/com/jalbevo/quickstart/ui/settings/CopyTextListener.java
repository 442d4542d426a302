/*
 * Dialog button handler that puts the text given at construction on the system clipboard as plain
 * text labelled "text" and then shows the copied toast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class CopyTextListener implements DialogInterface.OnClickListener {
    final String text;
    final OtherSettingsFragment owner;
    CopyTextListener(OtherSettingsFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; in that case nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.showShortResToast(R.string.copied);
        }
    }
}
