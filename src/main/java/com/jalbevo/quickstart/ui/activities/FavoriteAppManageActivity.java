package com.jalbevo.quickstart.ui.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.info.AppQuery;
import app.info.IconBitmaps;
import app.info.LaunchHelper;
import app.ui.adapter.DragItemViewHolder;

import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.FavoriteAppDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.apps.LoadingDialogHolder;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The apps of one favourite group ("favoriteId", titled "favoriteName"): pick them, drag to
 * reorder, tap to open or remove one.
 */
public class FavoriteAppManageActivity extends AppCompatActivity {
    FavoriteAppAdapter adapter;
    ItemTouchHelper touchHelper;
    TextView emptyHint;
    Long favoriteId;
    /**
     * Apps already shown keep their place; newly picked ones follow in the order given.
     */
    final Comparator<MyPackageInfo> comparator = new Comparator<MyPackageInfo>() {
        @Override
        public int compare(MyPackageInfo a, MyPackageInfo b) {
            return Integer.compare(indexOf(a.getLauncherId(), a.getUid()), indexOf(b.getLauncherId(), b.getUid()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        setContentView(R.layout.activity_favorite_app_manage);
        favoriteId = getIntent().getLongExtra("favoriteId", -1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("favoriteName"));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        emptyHint = findViewById(R.id.tv_hint);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new FavoriteAppAdapter(this));
        touchHelper = new ItemTouchHelper(new FavoriteDragCallback(this));
        touchHelper.attachToRecyclerView(rv);
        // Rows whose app is no longer in the app list are not shown.
        List<MyPackageInfo> infos = new ArrayList<>();
        for (FavoriteApp app : loadApps()) {
            MyPackageInfo info = AppQuery.findPackage(app.getLauncherId(), app.getUid());
            if (info != null) infos.add(info);
        }
        adapter.setItems(infos);
        emptyHint.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The pick button: loads every app off the UI thread, then opens the multi-select picker.
     */
    public void onClick(View v) {
        LoadingDialogHolder.getInstance().show(this, "加载中...");
        new FavoriteLoadThread(this).start();
    }

    /**
     * This group's rows in their stored order.
     */
    final List<FavoriteApp> loadApps() {
        List<FavoriteApp> apps = DaoManager.getInstance().getFavoriteAppDao().queryBuilder()
                .where(FavoriteAppDao.Properties.favoriteId.eq(favoriteId)).list();
        Collections.sort(apps, new FavoriteOrderComparator(this));
        return apps;
    }

    private int indexOf(String launcherId, int uid) {
        for (int i = 0; i < adapter.apps.size(); i++) {
            FavoriteApp app = adapter.apps.get(i);
            if (app.getLauncherId().equals(launcherId) && app.getUid() == uid) return i;
        }
        return Integer.MAX_VALUE;
    }

    final boolean containsApp(String launcherId, int uid) {
        return indexOf(launcherId, uid) != Integer.MAX_VALUE;
    }

    /**
     * Only exchanges the order values of two rows; FavoriteDragCallback moves and saves them.
     */
    final void swapOrder(int i, int j) {
        adapter.apps.get(i).setFavoriteAppOrder(j);
        adapter.apps.get(j).setFavoriteAppOrder(i);
    }

    /**
     * apps are this group's rows as shown, each holding its app; items the same apps, for lookups.
     */
    static class FavoriteAppAdapter extends RecyclerView.Adapter<DragItemViewHolder> {
        final FavoriteAppManageActivity activity;
        List<FavoriteApp> apps = new ArrayList<>();
        List<MyPackageInfo> items = new ArrayList<>();

        FavoriteAppAdapter(FavoriteAppManageActivity activity) {
            this.activity = activity;
        }

        /**
         * Keeps the apps that have a row in this group, each with its row.
         */
        void setItems(List<MyPackageInfo> infos) {
            List<FavoriteApp> rows = activity.loadApps();
            apps.clear();
            items.clear();
            for (MyPackageInfo info : infos) {
                for (FavoriteApp app : rows) {
                    if (app.getLauncherId().equals(info.getLauncherId()) && app.getUid() == info.getUid()) {
                        app.setApp(info);
                        apps.add(app);
                        items.add(info);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }

        static void showActionDialog(FavoriteAppAdapter adapter, MyPackageInfo info, FavoriteApp app, DragItemViewHolder holder) {
            new AlertDialog.Builder(adapter.activity)
                    .setTitle(info.getShowName())
                    .setItems(new String[]{"打开", adapter.activity.getString(R.string.delete)},
                            new FavoriteDialogListener(adapter, info, app, holder))
                    .show();
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public DragItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DragItemViewHolder holder = new DragItemViewHolder(activity.getLayoutInflater().inflate(R.layout.item_line_app, parent, false));
            holder.dragView.setBackgroundResource(R.drawable.ic_menu);
            holder.dragView.setVisibility(View.VISIBLE);
            holder.dragView.setOnTouchListener(new FavoriteTouchListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(DragItemViewHolder holder, int position) {
            MyPackageInfo info = apps.get(position).getMyPackageInfo();
            holder.nameText.setText(info.getShowName());
            Bitmap bitmap = IconBitmaps.decodeSampled(info.getIconPath());
            if (bitmap != null) holder.iconView.setImageBitmap(bitmap);
            else holder.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
            holder.frozenView.setVisibility(info.isEnabled() ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new FavoriteItemClickListener(this, info, apps.get(position), holder));
        }
    }
}
