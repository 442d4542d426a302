/*
 * Click handler whose effect depends on the integer preference collectIcon: 0 asks for
 * confirmation before freezing the apps of the current category, 1 opens the main activity, 2
 * opens search, 3 acts as a back press, and any other value does nothing.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.MainActivity;
import com.jalbevo.quickstartpro.R;

class FreezeClickListener implements View.OnClickListener {
    final FavoriteListFragment owner;

    FreezeClickListener(FavoriteListFragment favoriteListFragment) {
        this.owner = favoriteListFragment;
    }

    @Override
    public void onClick(View v) {
        switch (App.prefs.getInt("collectIcon", 0)) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
                builder.setTitle(R.string.hint);
                builder.setMessage("确定冻结当前类别的APP?");
                // Confirming hands control to FreezeConfirmListener, which reaches the fragment
                // through this listener's owner field to collect the disable commands.
                builder.setPositiveButton(R.string.confirm, new FreezeConfirmListener(this));
                builder.setNegativeButton("取消", null);
                builder.show();
                return;
            case 1:
                owner.startActivity(new Intent(owner.getActivity(), MainActivity.class));
                return;
            case 2:
                LaunchHelper.openSearch(owner.getActivity());
                return;
            case 3:
                // Any exception from the back press is swallowed, so a null activity does not
                // crash the click.
                try {
                    owner.getActivity().onBackPressed();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }
}
