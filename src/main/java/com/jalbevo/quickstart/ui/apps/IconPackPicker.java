/*
 * Shows a dialog listing the icon packs from IconThemeLoader, with the pack saved under the
 * iconPackName preference marked as selected. A caller sets OnPackSelectedListener before show.
 * The adapter's rows call that listener and dismiss the dialog when it returns true.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.overlay.IconThemeLoader;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.List;

public class IconPackPicker {
    final private ListView listView;
    public OnPackSelectedListener listener;
    Context context;
    List<IconThemeLoader.AppEntry> packs;
    final int selectedIndex;
    AlertDialog dialog;

    public IconPackPicker(Context context) {
        this.context=context;
        listView = new ListView(context);
        listView.setPadding(0,20,0,0);
        packs = IconThemeLoader.getInstance().listIconPacks();
        String name = App.prefs.getString("iconPackName", null);
        // A missing preference and an unknown package both select index 0.
        this.selectedIndex = indexOfPack(name);
        listView.setAdapter(new IconPackAdapter(this));
    }

    // index 0 is the default entry, so the search starts at 1
    private int indexOfPack(String name) {
        for (int i = 1; i < packs.size(); i++) {
            // equals is called on the pack's name, so a null preference never matches.
            if (packs.get(i).getPackageName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    public void show(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle(R.string.select_icon_package);
        builder.setView(listView);
        dialog = builder.show();
    }

    public void setOnPackSelectedListener(OnPackSelectedListener l){
        listener=l;
    }

    public interface OnPackSelectedListener {
        /**
         * Returning true closes the picker; returning false keeps it open.
         */
        boolean onPackSelected(String label, String packageName);
    }
}
