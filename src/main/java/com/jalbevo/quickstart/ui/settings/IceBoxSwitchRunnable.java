/*
 * Runs after the delayed post from IceBoxClickListener. If the settings fragment is visible, it
 * keeps the ice-box mode and shows a success toast; otherwise it sets the mode back to ROOT, stops
 * the ice box thread and shows a failure toast.
 */
package com.jalbevo.quickstart.ui.settings;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;

class IceBoxSwitchRunnable implements Runnable {
    final IceBoxClickListener owner;
    IceBoxSwitchRunnable(IceBoxClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.owner.isVisible()) {
            ToastUtil.showFormattedToast("切换冰箱模式成功!", new Object[0]);
            return;
        }
        owner.owner.modePreference.setValue("ROOT");
        App.instance.stopIceBoxThread();
        ToastUtil.showFormattedToast("切换冰箱模式失败!", new Object[0]);
    }
}
