/*
 * Confirm handler for deleting a category. It deletes the category's FavoriteApp rows and then the
 * category row, removes the category from the list and shows or hides the empty hint. It then
 * broadcasts a config change. The favorite, its view holder and the host activity are all reached
 * through FavoriteMenuClickListener and its CategoryClickListener parent.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.view.View;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.jalbevo.quickstart.greendao.FavoriteAppDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class DeleteFavoriteConfirmListener implements DialogInterface.OnClickListener {

    final FavoriteMenuClickListener parent;
    DeleteFavoriteConfirmListener(FavoriteMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Member rows are deleted by favoriteId before the category itself, so no FavoriteApp row
        // is left referring to the removed category.
        DaoManager.getInstance().getFavoriteAppDao()
                .queryBuilder()
                .where(FavoriteAppDao.Properties.favoriteId.eq(parent.parent.favorite.getId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance()
                .getAppFavoriteDao()
                .delete(parent.parent.favorite);
        ToastUtil.showShortResToast(R.string.del_success);
        // The entry is removed before the emptiness check, so removing the last category shows the
        // hint.
        parent.parent.owner.activity.adapter.favorites.remove(parent.parent.favorite);
        if (parent.parent.owner.activity.adapter.favorites.isEmpty()) {
            parent.parent.owner.activity.hintView.setVisibility(View.VISIBLE);
        } else {
            parent.parent.owner.activity.hintView.setVisibility(View.GONE);
        }
        parent.parent.owner.activity.adapter.notifyItemRemoved(parent.parent.holder.getAdapterPosition());
        LaunchHelper.broadcastConfigChanged(301);
    }
}
