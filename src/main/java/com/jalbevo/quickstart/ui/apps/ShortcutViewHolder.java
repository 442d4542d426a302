/*
 * Row holder for the shortcut list. It looks up the label, activity-name and icon views once at
 * construction, so the adapter can bind recycled rows without repeated findViewById calls.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstartpro.R;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public TextView activityNameView;
    public ImageView iconView;

    public ShortcutViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tv_label_name);
        activityNameView = itemView.findViewById(R.id.tv_activity_name);
        iconView = itemView.findViewById(R.id.iv);
    }
}
