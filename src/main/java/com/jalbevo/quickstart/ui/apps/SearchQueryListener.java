/*
 * Refilters the app selection list on every keystroke in its search box.
 */
package com.jalbevo.quickstart.ui.apps;

import androidx.appcompat.widget.SearchView;

/**
 * 搜索框内容监听器
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
    final AppSelectDialog dialog;

    SearchQueryListener(AppSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false;
    }

    // 当搜索框中的文本发生变化时，过滤显示应用列表
    @Override
    public boolean onQueryTextChange(String newText) {
        dialog.filterApps(newText);
        // Returning true marks the text change as handled after filtering.
        return true;
    }
}
