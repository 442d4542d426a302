package com.jalbevo.quickstart.ui.activities;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.ui.apps.LoadingDialogHolder;

class MainActivityMessageCallback implements Handler.Callback {
	final ShortcutMenuListener holder;

	MainActivityMessageCallback(ShortcutMenuListener holder) {
		this.holder = holder;
	}

    /**
     * Shows the waiting dialog (0), hides it and shares the file (1), or only hides it (-1).
     *
     * @param msg The Message object containing the message to be handled.
     * @return Always true.
     */
	public boolean handleMessage(Message msg) {
		// Other message codes are ignored but still reported as handled.
		switch (msg.what) {
			case 0:
				LoadingDialogHolder.getInstance().show(this.holder.wrapper.adapter.activity, this.holder.wrapper.adapter.activity.getString(R.string.waiting), true, false);
				break;
			case 1:
				LoadingDialogHolder.getInstance().dismiss();
				// For message 1, obj must be the file Uri and the data bundle must carry its
				// title.
				LaunchHelper.shareFile(this.holder.wrapper.adapter.activity, msg.getData().getString("title"), (Uri) msg.obj);
				break;
			case -1:
				LoadingDialogHolder.getInstance().dismiss();
				break;
		}
		return true;
	}
}
