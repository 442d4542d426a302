/*
 * Root-shell command whose completion handler resumes broadcasts, marks every favorite app in the
 * adapter as disabled, then notifies state listeners, shows a success toast and redraws the list.
 * It reaches the adapter, the DAO and setAppEnabled through its confirm listener's owner chain.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.other.App;

import app.info.ToastUtil;
import com.stericson.RootShell.execution.Command;

class FreezeAllCallback extends Command {
    final FreezeConfirmListener owner;

    FreezeAllCallback(FreezeConfirmListener owner, int id, String... commands) {
        super(id, commands);
        this.owner = owner;
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        super.commandCompleted(id, exitCode);
        // exitCode is not examined, so the steps below run for any result.
        App.resumeBroadcasts();
        for (FavoriteApp app : owner.owner.owner.adapter.getItems()) {
            // Apps without package info skip the stored update but still go through setAppEnabled.
            if (app.getMyPackageInfo() != null) {
                app.getMyPackageInfo().setEnabled(false);
                owner.owner.owner.packageInfoDao.update(app.getMyPackageInfo());
            }
            owner.owner.owner.setAppEnabled(false, app.getLauncherId());
        }
        App.notifyStateChanged(3, false);
        ToastUtil.showShortToast("冻结成功");
        owner.owner.owner.adapter.notifyDataSetChanged();
    }

}
