/*
 * Shows the apps saved under one favorites group, chosen by the favoriteId argument, as a list or
 * a grid. onCreate reads the arguments. onViewCreated then sets the DAO, the header button and the
 * adapter, loads and sorts the group's entries into favoriteApps, and pushes them to the adapter
 * through filterFavorites. The search box and the refresh gesture go through listener classes that
 * call back into this fragment, and each row's tap and long press go to listeners that are given
 * the adapter and the row's package record. The command and name collectors read the adapter's
 * items, so they cover only the rows the current search shows.
 */
package com.jalbevo.quickstart.ui.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.FavoriteAppDao;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import app.info.AppListHelper;
import app.info.AppListHelper.LauncherIdCodec;
import app.info.AppSettings;
import app.info.DrawableConverter;
import app.info.IconBitmaps;
import app.info.LaunchHelper;
import app.info.AppQuery;
import app.ui.adapter.AppItemViewHolder;
import app.ui.adapter.DragItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteListFragment extends Fragment {

    /**
     * Read from the arguments in onCreate; Bundle.getLong yields 0 when the key is absent, and
     * that then matches favorites stored under id 0.
     */
    Long favoriteId;
    /**
     * 0 means a single-column list of DragItemViewHolder rows; any other value means a grid of
     * AppItemViewHolder cells with gridCount columns.
     */
    private int showStyle;
    private int gridCount;
    SwipeRefreshLayout refreshLayout;
    /**
     * The full sorted set for this group; filterFavorites reads from it and writes only into the
     * adapter, so clearing a search brings every entry back.
     */
    List<FavoriteApp> favoriteApps;
    FavoriteAdapter adapter;
    MyPackageInfoDao packageInfoDao;
    private ImageView iconView;
    private TextView actionText;
    private View buttonContainer;
    TextView emptyHint;


    /**
     * Built at construction, before any view exists, and later attached either to the text or to
     * the icon container, depending on the collectIcon style.
     */
    private View.OnClickListener clickListener = new FreezeClickListener(this);


    /**
     * 查询实体
     */
    private List<FavoriteApp> queryFavorites(Long id) {
        // Returns every FavoriteApp row whose favoriteId equals id, unsorted, or an empty list
        // when the group has none.
        return DaoManager.getInstance()
                .getFavoriteAppDao()
                .queryBuilder()
                .where(FavoriteAppDao.Properties.favoriteId.eq(id))
                .list();
    }

    void setEnabledAndRefresh(boolean enabled, String launcherId) {
        this.setAppEnabled(enabled, launcherId);
        App.notifyStateChanged(3, false);
    }

    List<FavoriteApp> loadSortedFavorites(Long id) {
        // Needs packageInfoDao, so it can run only after onViewCreated has set it.
        List<FavoriteApp> resolved = AppSettings.resolvePackages(packageInfoDao, queryFavorites(id));
        Collections.sort(resolved, new FavoriteAppComparator(this));
        return resolved;
    }

    void filterFavorites(String query) {
        List<FavoriteApp> filtered;
        // A null or empty query restores the full list; onViewCreated relies on this by passing
        // null.
        if (TextUtils.isEmpty(query)) {
            adapter.setItems(favoriteApps);
            return;
        }
        filtered = new ArrayList<>();
        for (FavoriteApp app : favoriteApps) {
            // Each entry is looked up for the current user and matched, ignoring case, against its
            // show name, getQuanPin and getFirstPin values: the query "ab" matches the name
            // "TabBar" because "TABBAR" contains "AB".
            MyPackageInfo pkg = AppQuery.findPackage(app.getLauncherId(), App.instance.getUserId());
            if (pkg.getShowName().toUpperCase().contains(query.toUpperCase())
                    || pkg.getQuanPin().toUpperCase().contains(query.toUpperCase())
                    || pkg.getFirstPin().toUpperCase().contains(query.toUpperCase())) {
                filtered.add(app);
            }
        }
        adapter.setItems(filtered);
    }

    /**
     * Builds one disable command per shown entry whose package passes isStatusOk, using that
     * entry's uid. An entry whose check or command throws is skipped, so the result can be shorter
     * than the shown list.
     */
    final List<String> collectDisableCommands() {
        List<String> commands = new ArrayList<>();
        for (FavoriteApp app : adapter.items) {
            String pkg = LauncherIdCodec.getPackageName2(app.getLauncherId());
            try {
                if (AppListHelper.isStatusOk(App.instance, pkg)) {
                    commands.add(LaunchHelper.buildDisableCommand(pkg, app.getUid()));
                }
            } catch (Exception e) {
            }
        }
        return commands;
    }

    /**
     * Unlike collectDisableCommands, keeps every shown entry, installed or not, and returns bare
     * package names.
     */
    final List<String> collectPackageNames() {
        List<String> packageNames = new ArrayList<>();
        for (FavoriteApp app : adapter.items) {
            packageNames.add(LauncherIdCodec.getPackageName2(app.getLauncherId()));
        }
        return packageNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fav_list, container, false);
    }

    public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The adapter's own list; setItems copies the given elements in, so later changes to the
         * caller's list don't reach it.
         */
        List<FavoriteApp> items = new ArrayList<>();

        FavoriteListFragment getListFragment() {
            return FavoriteListFragment.this;
        }

        /**
         * Marks the package enabled and saves it, then launches the activity decoded from its
         * launcherId. It next updates the in-memory record and notifies through
         * setEnabledAndRefresh, and finishes the host activity last.
         */
        void enableAndFinish(MyPackageInfo info) {
            String pkgName = LauncherIdCodec.getPackageName2(info.getLauncherId());
            String actName = LauncherIdCodec.getClassName2(info.getLauncherId());
            info.setIsEnabled(true);
            packageInfoDao.save(info);
            LaunchHelper.launchActivityByName(pkgName, actName);
            FavoriteListFragment.this.setEnabledAndRefresh(true, info.getLauncherId());
            FavoriteListFragment.this.getActivity().finish();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<FavoriteApp> items) {
            this.items.clear();
            // A null argument leaves the adapter empty rather than failing.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (showStyle == 0) {
                DragItemViewHolder holder = new DragItemViewHolder(FavoriteListFragment.this.getLayoutInflater().inflate(R.layout.item_line_app, parent, false));
                holder.indexText.setVisibility(View.GONE);
                return holder;
            } else
                return new AppItemViewHolder(FavoriteListFragment.this.getLayoutInflater().inflate(R.layout.item_search_app, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FavoriteApp app = items.get(position);
            MyPackageInfo info = app.getMyPackageInfo();
            String packageName = LauncherIdCodec.getPackageName2(app.getLauncherId());
            String actName = LauncherIdCodec.getClassName2(app.getLauncherId());
            TextView nameText;
            ImageView iconView;
            ImageView frozenView;
            if (holder instanceof AppItemViewHolder) {
                nameText = ((AppItemViewHolder) holder).nameText;
                iconView = ((AppItemViewHolder) holder).iconView;
                frozenView = ((AppItemViewHolder) holder).frozenView;
            } else {
                nameText = ((DragItemViewHolder) holder).nameText;
                iconView = ((DragItemViewHolder) holder).iconView;
                frozenView = ((DragItemViewHolder) holder).frozenView;
            }
            // The 60% dimming follows whether the decoded activity can be launched now, while the
            // frozen marker below follows the stored isEnabled flag, so the two can show different
            // states.
            boolean enabled = AppListHelper.isActivityLaunchable(packageName, actName);
            holder.itemView.setAlpha(enabled ? 1 : 0.6f);
            nameText.setText(info.getShowName());
            // decodeFile returns null when the path holds no readable image. The icon is then
            // loaded from the icon pack for the entry's uid, shown directly, and saved as an image
            // and a thumbnail whose paths are written back, so later binds decode the file.
            Bitmap bitmap = BitmapFactory.decodeFile(info.getIconPath());
            if (bitmap == null) {
                try {
                    Drawable drawable = App.iconPack.loadBadgedIcon(packageName, actName, info.getUid());
                    Bitmap iconBitmap = DrawableConverter.toBitmap(drawable);
                    iconView.setImageDrawable(drawable);
                    info.setIconPath(IconBitmaps.saveImage(iconBitmap));
                    info.setThumbnailPath(IconBitmaps.saveThumb(iconBitmap));
                    packageInfoDao.update(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                iconView.setImageBitmap(bitmap);
            }
            frozenView.setVisibility(info.isEnabled() ? View.GONE : View.VISIBLE);
            // New listeners are made on each bind, which keeps them tied to this position's
            // record; the long-press listener receives the frozen marker as its icon view.
            holder.itemView.setOnClickListener(new AppLaunchClickListener(this, info));
            holder.itemView.setOnLongClickListener(new AppLongClickListener(this, info, frozenView));
        }

        public List<FavoriteApp> getItems() {
            return items;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获得收藏id
        favoriteId = getArguments().getLong("favoriteId");
        showStyle = getArguments().getInt("showStyle", 0);
        gridCount = getArguments().getInt("gridCount", 3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        packageInfoDao = DaoManager.getInstance().getMyPackageInfoDao();
        actionText = view.findViewById(R.id.btn_frozen);
        iconView = view.findViewById(R.id.iv_btn_ic);
        buttonContainer = view.findViewById(R.id.btn_container);
        // Styles 0 to 2 show an icon button, 3 shows a text button and 4 hides the button; any
        // other value leaves the layout as inflated, with no click listener attached.
        int style = App.prefs.getInt("collectIcon", 0);
        switch (style) {
            case 0:
                showIconResource(R.drawable.ic_frozen_2);
                break;
            case 1:
                showIconResource(R.drawable.ic_app);
                break;
            case 2:
                showIconResource(R.drawable.ic_keyboard);
                break;
            case 3:
                showActionText("关闭");
                break;
            case 4:
                buttonContainer.setVisibility(View.GONE);
                break;
        }

        RecyclerView rv = view.findViewById(R.id.rv);

        SearchView sv = view.findViewById(R.id.sv);

        sv.setOnQueryTextListener(new SearchQueryListener(this));
        rv.setLayoutManager(showStyle == 0 ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), gridCount));
        // The adapter has to exist before filterFavorites runs below, since that method calls
        // adapter.setItems.
        rv.setAdapter(adapter = new FavoriteAdapter());
        //加载喜藏数据
        favoriteApps = loadSortedFavorites(favoriteId);

        emptyHint = view.findViewById(R.id.empty_hint);
        // The hint is only ever made visible, and only from the unfiltered list; a search with no
        // matches doesn't show it.
        if (favoriteApps.isEmpty()) emptyHint.setVisibility(View.VISIBLE);
        this.refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        filterFavorites(null);
    }

    void setAppEnabled(boolean enabled, String launcherId) {
        MyPackageInfo pkg = App.instance.findPackageByLauncherId(launcherId);
        // A launcherId with no matching record is ignored.
        if (pkg != null) pkg.setEnabled(enabled);
    }

    /**
     * Text style: only the label is clickable, and the container has no background.
     */
    private void showActionText(String text) {
        this.iconView.setVisibility(View.GONE);
        actionText.setText(text);
        buttonContainer.setBackground(null);
        actionText.setOnClickListener(clickListener);
    }

    /**
     * Icon style: the whole container is clickable and gets the circular background.
     */
    private void showIconResource(int resId) {
        this.iconView.setImageResource(resId);
        actionText.setVisibility(View.GONE);
        buttonContainer.setBackgroundResource(R.drawable.circle_primary);
        buttonContainer.setOnClickListener(clickListener);
    }
}
