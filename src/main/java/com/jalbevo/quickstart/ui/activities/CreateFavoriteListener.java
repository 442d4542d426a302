/*
 * Confirm handler for the create-favorite dialog: a non-blank name becomes a new AppFavorite,
 * which is stored through DaoManager, appended to the activity's adapter and announced with a
 * config-changed broadcast.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.other.DaoManager;

class CreateFavoriteListener implements View.OnClickListener {
    final AppCollectActivity activity;
    final EditText text;
    final AlertDialog dialog;

    CreateFavoriteListener(AppCollectActivity activity, EditText text, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so a name made only of spaces counts as empty.
        if (text.getText().toString().trim().isEmpty()) ToastUtil.showShortToast("名称不能为空");
        else {
            // The untrimmed text is stored, so leading or trailing spaces stay in the name; the
            // second argument is passed as null.
            AppFavorite favorite = new AppFavorite(text.getText().toString(), null);
            DaoManager.getInstance().getAppFavoriteDao().insert(favorite);
            ToastUtil.showShortToast("创建成功");
            activity.hintView.setVisibility(View.GONE);
            dialog.dismiss();
            // The new favorite is appended to the adapter's own list and the whole list is
            // redrawn, with no reload from the database.
            activity.adapter.favorites.add(favorite);
            activity.adapter.notifyDataSetChanged();
            // Code 301 is the same broadcast that renaming and reordering favorites send.
            LaunchHelper.broadcastConfigChanged(301);
        }
    }
}
