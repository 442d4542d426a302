/*
 * Deletes one bookmark when its row's delete action is tapped: the row is removed at the holder's
 * current adapter position, then the Bookmark captured at bind time is deleted through
 * DaoManager's bookmark DAO.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstart.other.DaoManager;

class BookmarkDeleteHandler implements View.OnClickListener {
    final BookmarkAdapter adapter;
    final BookmarkAdapter.BookmarkViewHolder holder;
    final Bookmark bookmark;

    BookmarkDeleteHandler(BookmarkAdapter bookmarkAdapter, BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder, Bookmark bookmark) {
        this.adapter = bookmarkAdapter;
        this.holder = bookmarkViewHolder;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View v) {
        this.adapter.removeBookmark(this.holder.getAdapterPosition());
        DaoManager.getInstance().getBookmarkDao().delete(this.bookmark);
    }
}
