package com.jalbevo.quickstart.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.info.ToastUtil;
import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstart.other.DaoManager;

class BookmarkSaveClickListener implements View.OnClickListener {
    final BookmarkListActivity activity;
    final EditText titleEdit;
    final EditText linkEdit;
    final Bookmark bookmark;
    final Bookmark editedBookmark;
    final AlertDialog dialog;

    BookmarkSaveClickListener(BookmarkListActivity activity, EditText titleEdit, EditText linkEdit, Bookmark bookmark, Bookmark editedBookmark, AlertDialog dialog) {
        this.activity = activity;
        this.titleEdit = titleEdit;
        this.linkEdit = linkEdit;
        this.bookmark = bookmark;
        this.editedBookmark = editedBookmark;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = titleEdit.getText().toString();
        String link = linkEdit.getText().toString();

        // The title may be empty; only the link is checked. On any failed check the dialog stays
        // open.
        if (TextUtils.isEmpty(link.trim())) {
            ToastUtil.showFormattedToast("请输入书签链接");
            return;
        }
        if (!(link.startsWith("http://") || link.startsWith("https://"))) {
            ToastUtil.showFormattedToast("链接不正确");
            return;
        }

        // A null bookmark means a new entry. Otherwise the changes go to editedBookmark.
        if (bookmark == null) {
            Bookmark globalBookmark = new Bookmark();
            globalBookmark.setTitle(title);
            globalBookmark.setLink(link);
            DaoManager.getInstance().getBookmarkDao().insert(globalBookmark);
            activity.adapter.addBookmark(globalBookmark);
        } else {
            editedBookmark.setTitle(title);
            editedBookmark.setLink(link);
            DaoManager.getInstance().getBookmarkDao().update(editedBookmark);
            activity.adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
