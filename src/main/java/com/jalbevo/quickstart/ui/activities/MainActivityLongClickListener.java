/*
 * Long-press handler for main screen views that opens a picker over all installed apps, titled
 * with the pressed view's tag. KeyAppPickCallback receives the choice together with that view.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.VibrateClickListener;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.AppSelectDialog;
import com.jalbevo.quickstartpro.R;

class MainActivityLongClickListener extends VibrateClickListener {
   final MainActivity activity;
   MainActivityLongClickListener(MainActivity a){
       this.activity = a;
   }
    @Override
    public boolean onViewLongClick(View v) {
        AppSelectDialog dialog = new AppSelectDialog(activity, App.instance.getInstalledApps());
        // The pressed view must carry a tag, since toString is called on it.
        dialog.setTitle(String.format(activity.getString(R.string.add_app_short_cut), v.getTag().toString()));
        dialog.setListener(new KeyAppPickCallback(this,v));
        dialog.show();
        return true;
    }
}
