/*
 * Runs on the provider's executor thread and starts an app data refresh whose callback redraws the
 * widgets.
 */
package com.jalbevo.quickstart.ui.widget;

import app.info.AppDataManager;

class WidgetLoadTask implements Runnable {
    final WidgetAppListener owner;
    WidgetLoadTask(WidgetAppListener widgetAppListener) {
        this.owner = widgetAppListener;
    }

    @Override
    public void run() {
        AppDataManager.refresh(new WidgetRefreshCallback(this));
    }
}
