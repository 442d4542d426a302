/*
 * Handler callback that drives the loading dialog and share step for ShareClickListener by message
 * code. Code 0 shows the waiting dialog, -1 dismisses it, and 1 dismisses it and shares the Uri in
 * obj under the title from the message data. Other codes are ignored, and every message returns
 * true, so the Handler does no further handling.
 */
package com.jalbevo.quickstart.ui.settings;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.ui.apps.LoadingDialogHolder;
import com.jalbevo.quickstartpro.R;

class ProgressMessageCallback implements Handler.Callback {
    final ShareClickListener owner;
    ProgressMessageCallback(ShareClickListener owner) {
        this.owner = owner;
    }
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case -1:
                LoadingDialogHolder.getInstance().dismiss();
                break;
            case 0:
                LoadingDialogHolder.getInstance().show(owner.owner.getActivity(), owner.owner.getString(R.string.waiting), true, false);
                break;
            case 1:
                LoadingDialogHolder.getInstance().dismiss();
                // message.obj must be a Uri or the cast throws; if the data Bundle has no title
                // entry, the title passed is null.
                LaunchHelper.shareFile(owner.owner.getActivity(), message.getData().getString("title"), (Uri) message.obj);
                break;
        }
        return true;
    }
}
