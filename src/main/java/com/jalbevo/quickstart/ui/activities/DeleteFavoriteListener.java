/*
 * Confirm handler for deleting one favourite app. It removes the FavoriteApp row from the database
 * and from the adapter's apps list, and removes the matching MyPackageInfo from items. It then
 * animates the removal and shows the empty hint once no favourites remain.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.view.View;

import com.jalbevo.quickstart.other.DaoManager;

class DeleteFavoriteListener implements DialogInterface.OnClickListener {
    final FavoriteDialogListener outer;

    DeleteFavoriteListener(FavoriteDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DaoManager.getInstance().getFavoriteAppDao().delete(outer.app);
        outer.adapter.activity.adapter.apps.remove(outer.app);
        outer.adapter.activity.adapter.items.remove(outer.info);
        // The position is read from the holder when the button is pressed rather than saved
        // earlier, so drags made while the menu was open are taken into account.
        outer.adapter.activity.adapter.notifyItemRemoved(outer.holder.getAdapterPosition());
        outer.adapter.activity.emptyHint.setVisibility(outer.adapter.activity.adapter.apps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
