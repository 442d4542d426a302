/*
 * Does the freeze-all work off the main thread. Broadcasts are suppressed around one IceBox call
 * that disables all collected packages, then every listed app is recorded as disabled. The screen
 * update is posted back to the main looper.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Handler;
import android.os.Looper;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.other.App;

import java.util.List;

/**
 * Freezes every collected package name through IceBox, then records each listed app as disabled.
 */
class FreezeAllRunnable implements Runnable {
    final FreezeConfirmListener outer;

    FreezeAllRunnable(FreezeConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Suppression covers only the IceBox call and is lifted right after it.
        App.suppressBroadcasts();
        List<String> list = outer.owner.owner.collectPackageNames();
        // All package names go in one call as a single array; an empty list gives an empty array.
        IceBox.setAppEnabledSettings(App.instance, false, list.toArray(new String[0]));
        App.resumeBroadcasts();
        for (FavoriteApp app : outer.owner.owner.adapter.getItems()) {
            if (app.getMyPackageInfo() != null) {
                app.getMyPackageInfo().setEnabled(false);
                outer.owner.owner.packageInfoDao.update(app.getMyPackageInfo());
            }
            outer.owner.owner.setAppEnabled(false, app.getLauncherId());
        }
        // The toast and adapter refresh are posted to the main thread instead of running here.
        new Handler(Looper.getMainLooper()).post(new FreezeFinishRunnable(this));
    }

}
