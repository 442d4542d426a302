/*
 * Handler callback for SearchActivity: message 0 calls resetIfEmpty on its dialog, and every
 * message is reported handled by returning true.
 */
package com.jalbevo.quickstart.ui.activities;

import android.os.Handler;
import android.os.Message;

class SearchHandlerCallback implements Handler.Callback {
    final SearchActivity activity;

    SearchHandlerCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) activity.dialog.resetIfEmpty();
        return true;
    }
}
