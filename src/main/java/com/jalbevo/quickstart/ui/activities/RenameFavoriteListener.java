/*
 * Confirm handler for the rename dialog: it reaches the favorite, its view holder and the adapter
 * through FavoriteMenuClickListener's parent, and saves, redraws and broadcasts only when the name
 * changes.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.jalbevo.quickstart.other.DaoManager;

class RenameFavoriteListener implements DialogInterface.OnClickListener {
    final FavoriteMenuClickListener holder;
    final EditText text;

    RenameFavoriteListener(FavoriteMenuClickListener holder, EditText text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The empty check trims the text, so a name of only spaces counts as empty.
        if (text.getText().toString().trim().isEmpty()) ToastUtil.showShortToast("名称不能为空!");
        else {
            // The trimmed input is compared but the untrimmed text is saved, so input that differs
            // from the current name only in surrounding spaces renames nothing.
            if (!text.getText().toString().trim().equals(holder.parent.favorite.getFavoriteName())) {
                holder.parent.favorite.setFavoriteName(text.getText().toString());
                DaoManager.getInstance().update(holder.parent.favorite);
                // Only the renamed row is redrawn, at the holder's adapter position.
                holder.parent.owner.activity.adapter.notifyItemChanged(holder.parent.holder.getAdapterPosition());
                ToastUtil.showShortToast("重命名成功");
                LaunchHelper.broadcastConfigChanged(301);
            }
        }
    }
}
