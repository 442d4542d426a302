package com.jalbevo.quickstart.ui.activities;

import app.ui.adapter.BookmarkAdapter;
import app.info.LaunchHelper;

/**
 * Positions index the adapter's current items, so they must come from that same list.
 */
class BookmarkItemListener implements BookmarkAdapter.BookmarkActionListener {
    final BookmarkListActivity activity;

    BookmarkItemListener(BookmarkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(int position) {
        BookmarkListActivity.showBookmarkDialog(activity, activity.adapter.getBookmarks().get(position));
    }

    @Override
    public void onOpen(int position) {
        LaunchHelper.openUrl(activity, activity.adapter.getBookmarks().get(position).getLink());
    }
}
