/*
 * List adapter that shows one row per entry of the picker's packs list, each with an icon, a label
 * and a radio that marks the saved pack. Row clicks go to IconPackItemClickListener, which reports
 * the row's label and package name.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class IconPackAdapter extends BaseAdapter {
    final IconPackPicker owner;

    IconPackAdapter(IconPackPicker picker) {
        owner = picker;
    }

    /**
     * The package name serves both to load the row's icon and to report the choice.
     */
    public String getPackName(int position) {
        return owner.packs.get(position).getPackageName();
    }

    @Override
    public int getCount() {
        return owner.packs.size();
    }

    @Override
    public String getItem(int position) {
        return owner.packs.get(position).getLabel();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.context).inflate(R.layout.view_icon_pack, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv);
        try {
            // the first entry stands for the system default icons
            if (position == 0) {
                imageView.setImageResource(android.R.drawable.sym_def_app_icon);
            } else {
                // Loads the installed app's icon by its package name. If anything in this binding
                // throws, the remaining steps are skipped and the exception is only printed.
                imageView.setImageDrawable(
                        App.instance.getPackageManager().getApplicationIcon(getPackName(position)));
            }
            TextView textView = convertView.findViewById(R.id.tv_name);
            textView.setText(getItem(position));
            RadioButton radio = convertView.findViewById(R.id.rb);
            // selectedIndex is fixed at construction, so the radio shows the saved pack, not
            // clicks made in this dialog.
            radio.setChecked(position == owner.selectedIndex);
            // A new listener on each bind keeps a recycled view's click tied to its current
            // position.
            convertView.setOnClickListener(new IconPackItemClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
