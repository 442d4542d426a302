/*
 * Forwards a tap on a bookmark row's content view to the adapter's BookmarkActionListener as
 * onOpen, with the holder's adapter position read at tap time.
 */
package app.ui.adapter;

import android.view.View;

class BookmarkOpenHandler implements View.OnClickListener {
    final BookmarkAdapter adapter;
    final BookmarkAdapter.BookmarkViewHolder holder;

    BookmarkOpenHandler(BookmarkAdapter bookmarkAdapter, BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder) {
        this.adapter = bookmarkAdapter;
        this.holder = bookmarkViewHolder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.actionListener.onOpen(this.holder.getAdapterPosition());
    }
}
