/*
 * Handles the confirm button of the clear dialog in ManageCutActivity. It deletes every stored
 * MyShortCut not marked as favourite, empties the adapter's launcher entries, broadcasts a config
 * change, redraws the list and shows a toast.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class ClearCutListener implements DialogInterface.OnClickListener {
    final ManageCutActivity activity;

    ClearCutListener(ManageCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes in one query without detaching cached entities, so the adapter's own list is
        // cleared by hand on the next line.
        DaoManager.getInstance().getMyShortCutDao().queryBuilder()
                .where(MyShortCutDao.Properties.isFavouriteProperty.eq(false))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        activity.adapter.clearLaunchers();
        LaunchHelper.broadcastConfigChanged(6);
        activity.adapter.notifyDataSetChanged();
        ToastUtil.showShortResToast(R.string.cleared);
    }
}
