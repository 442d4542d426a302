/*
 * When the app data refresh finishes, follows the owner chain back to the provider and redraws
 * every widget with its stored input.
 */
package com.jalbevo.quickstart.ui.widget;

import app.info.AppDataManager;

import com.jalbevo.quickstart.other.App;

class WidgetRefreshCallback implements AppDataManager.AppRefreshListener {
    final WidgetLoadTask owner;

    WidgetRefreshCallback(WidgetLoadTask widgetLoadTask) {
        this.owner = widgetLoadTask;
    }

    @Override
    public void onRefresh() {
        owner.owner.owner.updateAllWidgets(App.instance);
    }
}
