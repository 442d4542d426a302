/*
 * Handler running on the looper it is given, applying background results to MainActivity. Message
 * 1 reapplies the current search text to the sorted app list. Message 2 shows a loaded icon on an
 * ImageView. Message 3 reloads the contact list. For 1 and 3, an open progress dialog is closed
 * with a success toast.
 */
package com.jalbevo.quickstart.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import app.info.ToastUtil;
import app.launcher.SorterHolder;
import com.jalbevo.quickstartpro.R;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            activity.updateAppList(SorterHolder.sorter.search(activity.searchEt.getText().toString()), false);
            // The toast appears only when a progress dialog was showing, so refreshes started
            // without one end with no message.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                ToastUtil.showShortResToast(R.string.main_refresh_app_info_success);
            }

        } else if (msg.what == 2) {
            // The drawable travels in the view's tag; a null tag falls back to the system default
            // app icon.
            ImageView imageView = (ImageView) msg.obj;
            if (imageView.getTag() == null)
                imageView.setImageResource(android.R.drawable.sym_def_app_icon);
            else imageView.setImageDrawable((Drawable) imageView.getTag());

        } else if (msg.what == 3) {
            activity.loadContactAdapter(false);
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                ToastUtil.showShortResToast(R.string.main_refresh_contact_info_success);
            }
        }

    }
}
