/*
 * Process-wide singleton that holds at most one ProgressDialog at a time. Each show() first
 * dismisses the current dialog, then creates a new one for the given context. The shorter
 * overloads default both cancelable and cancel-on-outside-touch to true.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中Dialog
 *
 */
public class LoadingDialogHolder {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static LoadingDialogHolder instance = new LoadingDialogHolder();

    private LoadingDialogHolder() {
    }

    public static LoadingDialogHolder getInstance() {
        return instance;
    }

    private ProgressDialog progressDialog;

    /**
     * Does nothing when no dialog was created or it is already hidden; the reference is kept
     * either way.
     */
    public void dismiss() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void show(Context context, String msg) {
        show(context, msg, true);
    }

    public void show(Context context, String msg, boolean cancelable) {
        show(context, msg, cancelable, true);
    }

    public void show(Context context, String msg, boolean cancelable,
                     boolean canceledOnTouchOutside) {
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}
