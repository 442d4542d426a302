/*
 * Lists saved bookmarks and uses one dialog for both adding and editing. A null bookmark means a
 * new entry with empty fields; a given bookmark fills the fields and relabels the title and
 * button. The options menu's only item, id 0, opens the add dialog. Row actions go through
 * BookmarkItemListener, and package listeners reach the dialog through the static accessor.
 */
package com.jalbevo.quickstart.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BookmarkAdapter;
import app.ui.adapter.helper.RecyclerViewHelper;

import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import java.util.List;

public class BookmarkListActivity extends AppCompatActivity {
  private List<Bookmark> bookmarks;
  BookmarkAdapter adapter;

  private void showBookmarkDialog(Bookmark bookmark) {
    View view = getLayoutInflater().inflate(R.layout.dialog_add_bookmark, null, false);
    EditText nameEdit = view.findViewById(R.id.edt_name);
    EditText linkEdit = view.findViewById(R.id.edt_link);
    String confirm, title;
    // Editing prefills link and title; adding leaves both fields empty.
    if (bookmark != null) {
      confirm = "修改";
      title = "修改书签";
      linkEdit.setText(bookmark.getLink());
      nameEdit.setText(bookmark.getTitle());
    } else {
      confirm = "添加";
      title = "新增书签";
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(title);
    builder.setView(view);
    // A null listener here and a real one after show(), because a builder listener always
    // dismisses the dialog. The button listener attached later decides when to close.
    builder.setPositiveButton(confirm, null);
    builder.setNegativeButton("取消", null);
    AlertDialog dialog = builder.show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(
            new BookmarkSaveClickListener(this, nameEdit, linkEdit, bookmark, bookmark, dialog));
  }

  // Accessor for the listener classes of this package
  static void showBookmarkDialog(BookmarkListActivity activity, Bookmark bookmark) {
    activity.showBookmarkDialog(bookmark);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bookmark);
    RecyclerView rv = findViewById(R.id.rv);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // Loaded once in onCreate; nothing in this class reloads it.
    bookmarks = DaoManager.getInstance().getBookmarkDao().loadAll();
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new CloseClickListener(this));
    rv.setAdapter((adapter = new BookmarkAdapter(this)));
    adapter.setBookmarks(bookmarks);
    adapter.setActionListener(new BookmarkItemListener(this));
    RecyclerViewHelper.setup(rv);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Group 0, id 0, order 0. onOptionsItemSelected matches on this id.
    menu.add(0, 0, 0, "新增书签");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 0) {
      showBookmarkDialog(null);
    }
    // Returns true for every item id, so no selection falls through to the superclass.
    return true;
  }
}
