/*
 * Manages app categories in a three-column grid. onCreate loads every category from the database,
 * sorts them with the shared favoriteOrder comparator and hands them to the adapter. The adapter
 * binds each tile with its name and a fresh count of apps stored under its id. Refreshing and
 * creating categories reuse loadFavorites, and other classes in the package reach swapFavorites
 * through a static accessor. A switch starts from whether the AppDeskActivity component is
 * explicitly enabled.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.info.LaunchHelper;
import app.info.ViewUtil;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.greendao.FavoriteAppDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppCollectActivity extends AppCompatActivity {
    SwipeRefreshLayout refreshLayout;

    private Toolbar toolbar;
    private Switch desktopSwitch;
    TextView hintView;
    private RecyclerView recyclerView;
    AppCollectAdapter adapter;
    ComponentName componentName;
    /**
     * Set from the isSelectHandle extra, default false. Within this class it only picks the
     * toolbar title.
     */
    boolean selectHandle = false;

    public void onClick(View view) {
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.view_create_app_collect, null, false);
        EditText nameEdit = dialogView.findViewById(R.id.edt_name);
        // Focus and the keyboard are requested on the name field before the dialog is built.
        ViewUtil.focusAndShowKeyboard(this, nameEdit);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("创建应用分类");
        // The positive button gets a null listener here and a real one after show(). A listener
        // set through the builder always dismisses the dialog, while a listener attached to the
        // button itself lets CreateFavoriteListener decide when to close it.
        builder.setPositiveButton(R.string.confirm, null);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.show();
        // getButton returns null until the dialog is shown, so this step must come after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CreateFavoriteListener(this, nameEdit, dialog));
    }

    /**
     * Sorted in place with favoriteOrder, the same comparator AppCollectDialogActivity uses, so
     * both screens list categories in the same order.
     */
    final List<AppFavorite> loadFavorites() {
        List<AppFavorite> favorites = DaoManager.getInstance().getAppFavoriteDao().loadAll();
        Collections.sort(favorites, AppCollectDialogActivity.favoriteOrder);
        return favorites;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        selectHandle = getIntent().getBooleanExtra("isSelectHandle", false);
        setContentView(R.layout.activity_app_collect);
        // ViewCompat takes elevation in pixels, so 10 here is 10 px, not 10 dp.
        androidx.core.view.ViewCompat.setElevation(findViewById(R.id.topPanel), 10);
        recyclerView = this.findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new AppCollectRefreshListener(this));
        toolbar = findViewById(R.id.toolbar);
        if (selectHandle) {
            toolbar.setTitle("请选择一个类别");
        } else {
            toolbar.setTitle(R.string.app_collection_management);
        }
        // Names the AppDeskActivity component in this app's package. The switch below starts
        // checked only if LaunchHelper reports it explicitly enabled.
        componentName = new ComponentName(App.instance.getPackageName(), AppDeskActivity.class.getCanonicalName());
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new AppCollectCloseListener(this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        createItemTouchHelper().attachToRecyclerView(recyclerView);
        adapter = new AppCollectAdapter();
        recyclerView.setAdapter(adapter);
        hintView = findViewById(R.id.tv_hint);
        desktopSwitch = findViewById(R.id.switch_desktop);
        desktopSwitch.setChecked(LaunchHelper.isComponentExplicitlyEnabled(componentName));
        desktopSwitch.setOnCheckedChangeListener(new ShortcutSwitchListener(this));
        // Data is loaded after the adapter is attached. The hint is visible only when there are no
        // categories.
        adapter.setFavorites(loadFavorites());
        hintView.setVisibility(adapter.favorites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private ItemTouchHelper createItemTouchHelper() {
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ReorderCallback(this));
        touchHelper.attachToRecyclerView(recyclerView);
        return touchHelper;
    }

    /**
     * Only the order values are exchanged, and nothing is written to the database here. The list
     * keeps its objects in place. Example: i=0, j=2 gives the item at 0 order 2 and the item at 2
     * order 0.
     */
    private void swapFavorites(int i, int j) {
        AppFavorite a = adapter.favorites.get(i);
        AppFavorite b = adapter.favorites.get(j);
        a.setAppFavouriteOrder(j);
        b.setAppFavouriteOrder(i);
    }

    // Accessor for the listener classes of this package
    static void swapFavorites(AppCollectActivity activity, int i, int j) {
        activity.swapFavorites(i, j);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result rebinds every tile, which reruns each tile's count query. The
        // category list itself is not reloaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * The border is painted white and raised 6 px once, when the holder is created, not on each
     * bind.
     */
    public static class AppCollectViewHolder extends RecyclerView.ViewHolder {
        TextView countView;
        TextView nameView;

        public AppCollectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_num);
            View borderView = itemView.findViewById(R.id.fl_border);
            borderView.setBackgroundColor(Color.WHITE);
            androidx.core.view.ViewCompat.setElevation(borderView, 6);
        }

    }

    public class AppCollectAdapter extends RecyclerView.Adapter<AppCollectViewHolder> {
        /**
         * Owned by the adapter and refilled in place by setFavorites. Activity code reads it
         * directly for the empty check and for swaps.
         */
        List<AppFavorite> favorites = new ArrayList<>();
        final AppCollectActivity activity = AppCollectActivity.this;

        @Override
        public void onBindViewHolder(final AppCollectViewHolder holder, int position) {
            final AppFavorite favorite = favorites.get(position);
            holder.nameView.setText(favorite.getFavoriteName());
            // One count query per bind, matching FavoriteApp rows whose favoriteId equals this
            // category's id, so the number is current whenever the tile rebinds.
            long count = DaoManager.getInstance().getFavoriteAppDao().queryBuilder()
                    .where(FavoriteAppDao.Properties.favoriteId.eq(favorite.getId())).count();
            holder.countView.setText(String.valueOf(count));
            // A new listener is made on every bind, holding the adapter, this category and the
            // holder.
            holder.itemView.setOnClickListener(new CategoryClickListener(this, favorite, holder));
        }

        @Override
        public int getItemCount() {
            return favorites.size();
        }

        @Override
        public AppCollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_favorite, parent, false);
            return new AppCollectViewHolder(view);
        }

        /**
         * A null argument empties the grid instead of failing. Entries are copied into the
         * adapter's own list, so later adds or removes on the caller's list do not reach it.
         */
        public void setFavorites(List<AppFavorite> favs) {
            favorites.clear();
            if (favs != null) {
                favorites.addAll(favs);
            }
            notifyDataSetChanged();
        }
    }
}
