/*
 * Swaps two icons in FunPosFragment with two taps: the first highlights a cell and remembers it in
 * selectedView, the second exchanges the inner ImageViews' key tags and drawables. Each view's
 * tag_pos stays put, so each key is then saved with its new position, e.g. keys at positions 0 and
 * 3 trade values, and sendFunAction pushes the new order.
 */
package com.jalbevo.quickstart.ui.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class IconSwapClickListener implements View.OnClickListener {

    final FunPosFragment holder;

    @Override
    public void onClick(View view) {
        ImageView itemView = (ImageView) view.getTag(R.integer.iv);
        if (holder.selectedView == null) {
            view.setBackgroundColor(0x66A4A4A4);
            this.holder.selectedView = view;
        } else {
            // swap view.
            ImageView selectedView = (ImageView) holder.selectedView.getTag(R.integer.iv);

            final String selectedKey = (String) selectedView.getTag();
            selectedView.setTag(itemView.getTag());
            itemView.setTag(selectedKey);

            final Drawable drawable = selectedView.getDrawable();
            selectedView.setImageDrawable(itemView.getDrawable());
            itemView.setImageDrawable(drawable);

            holder.selectedView.setBackground(null);
            // Tapping the same cell twice swaps it with itself, leaving keys unchanged but still
            // saving and notifying.
            App.otherPrefs.putInt(selectedView.getTag().toString(), (Integer) selectedView.getTag(R.integer.tag_pos));
            App.otherPrefs.putInt(itemView.getTag().toString(), (Integer) itemView.getTag(R.integer.tag_pos));
            holder.selectedView = null;
            holder.sendFunAction();
        }
    }

    IconSwapClickListener(FunPosFragment fun) {
        this.holder = fun;
    }
}
