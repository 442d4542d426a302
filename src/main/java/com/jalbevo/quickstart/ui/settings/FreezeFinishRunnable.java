/*
 * Final main-thread step of freeze-all: it notifies state listeners, shows a success toast and
 * redraws the list adapter.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.other.App;

import app.info.ToastUtil;

class FreezeFinishRunnable implements Runnable {
    final FreezeAllRunnable outer;

    FreezeFinishRunnable(FreezeAllRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        App.notifyStateChanged(3, false);
        ToastUtil.showShortToast("冻结成功");
        // The adapter is reached through the runnable's owner chain.
        outer.outer.owner.owner.adapter.notifyDataSetChanged();
    }
}
