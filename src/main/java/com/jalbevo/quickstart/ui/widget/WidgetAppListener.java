/*
 * App state listener for the search widget. onUpdate queues a reload on the provider's
 * single-thread executor, and a state change with any id other than 2 redraws every widget.
 */
package com.jalbevo.quickstart.ui.widget;

import com.jalbevo.quickstart.other.App;

class WidgetAppListener implements App.StateListener {
    final AppSearchProvider owner;

    WidgetAppListener(AppSearchProvider appSearchProvider) {
        this.owner = appSearchProvider;
    }

    @Override
    public void onUpdate() {
        owner.executor.execute(new WidgetLoadTask(this));
    }

    @Override
    public void onStateChanged(int id, boolean state) {
        if(id != 2){
            owner.updateAllWidgets(App.instance);
        }
    }
}
