/*
 * Builds a titled dialog from view_scan and attaches one shared click listener to its four rows.
 * The static show() creates and displays it.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevo.quickstartpro.R;

public class ScanPayDialog {
    /**
     * Shared with ScanPayClickListener for dismissal. Each show() overwrites it, so only the
     * newest dialog is reachable.
     */
    static AlertDialog dialog;
    private final AlertDialog.Builder builder;
    /**
     * Field initialisers run before the constructor body, so the listener already exists when the
     * rows are wired.
     */
    private View.OnClickListener clickListener = new ScanPayClickListener(this);

    public ScanPayDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        View view =
                LayoutInflater.from(context).inflate(R.layout.view_scan, null, false);
        view.findViewById(R.id.ll_wechat_scan_1).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_wechat_scan_2).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_alipay_scan_1).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_alipay_scan_2).setOnClickListener(clickListener);
        builder.setTitle(R.string.quick_scan_pay).setView(view);
    }

    public static void show(Activity activity) {
        dialog = new ScanPayDialog(activity).builder.show();
    }
}
