/*
 * Shows Bookmark objects in a RecyclerView, each row with a title, a link, and swipe-revealed edit
 * and delete actions. The adapter keeps its own list, filled by setBookmarks or addBookmark and
 * shrunk by removeBookmark, and notifies RecyclerView of each change. On bind, each row gets three
 * click handlers: open and edit pass the row's current adapter position to the
 * BookmarkActionListener, and delete removes both the row and the stored record.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.helper.swipe.SwipeItem;

import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    /**
     * Package-visible so the open and edit handlers can reach it; it must be set before any open
     * or edit tap, as those handlers call it directly.
     */
    BookmarkActionListener actionListener;
    private Context context;
    private List<Bookmark> bookmarks = new ArrayList();
    private LayoutInflater inflater;
    private int lastPosition = 0;

    public interface BookmarkActionListener {
        void onEdit(int position);

        void onOpen(int position);
    }

    /**
     * Row holder that also implements SwipeItem, reporting the width of item_slide as how far the
     * row may be swiped.
     */
    public static class BookmarkViewHolder extends RecyclerView.ViewHolder implements SwipeItem {
        private View contentView;
        private TextView deleteText;
        private TextView editText;
        public TextView linkText;
        public LinearLayout slideLayout;
        public TextView titleText;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.tv_name);
            this.linkText = itemView.findViewById(R.id.tv_link);
            this.slideLayout = itemView.findViewById(R.id.item_slide);
            this.contentView = itemView.findViewById(R.id.contentView);
            this.deleteText = itemView.findViewById(R.id.tv_delete);
            this.editText = itemView.findViewById(R.id.tv_edt);
        }

        @Override
        public View getContentView() {
            return this.contentView;
        }

        @Override
        public View getSlideView() {
            return this.contentView;
        }

        @Override
        public float getSwipeWidth() {
            return this.slideLayout.getWidth();
        }
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    public void setActionListener(BookmarkActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // Reads through holder.getAdapterPosition() rather than the position argument.
        Bookmark bookmark = this.bookmarks.get(holder.getAdapterPosition());
        holder.titleText.setText(bookmark.getTitle());
        holder.linkText.setText(bookmark.getLink());
        // Each bind attaches fresh handlers holding this holder; open and edit resolve the
        // position only at click time, so they follow the row after inserts and removals.
        holder.contentView.setOnClickListener(new BookmarkOpenHandler(this,holder));
        holder.editText.setOnClickListener(new BookmarkEditHandler(this,holder));
        holder.deleteText.setOnClickListener(new BookmarkDeleteHandler(this,holder,bookmark));
    }

    public void addBookmark(Bookmark bookmark) {
        this.bookmarks.add(bookmark);
        // The new item is always last, so with three bookmarks it lands at index 3 and only that
        // slot is announced.
        notifyItemInserted(this.bookmarks.size() - 1);
    }

    public void setBookmarks(List<Bookmark> bookmarks) {
        // Copies the given items into the adapter's own list; passing null leaves the list empty.
        this.bookmarks.clear();
        if (bookmarks != null) {
            this.bookmarks.addAll(bookmarks);
        }
        notifyDataSetChanged();
    }

    public BookmarkAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    /**
     * Returns the backing list itself, so edits made through it reach the rows only once the
     * caller notifies the adapter.
     */
    public List<Bookmark> getBookmarks() {
        return this.bookmarks;
    }

    public void removeBookmark(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1) from a holder no longer
        // bound, are ignored.
        if (position >= 0 && position < this.bookmarks.size()) {
            this.bookmarks.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows that moved up; with five bookmarks and position 1 removed, four
            // remain and positions 1 to 3 are refreshed.
            notifyItemRangeChanged(position, this.bookmarks.size() - position);
        }
    }
}
