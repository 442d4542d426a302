/*
 * Shows a searchable grid of launchable apps in an AlertDialog and opens, freezes or unfreezes the
 * one picked. The constructor inflates the layout once and wires the search box and the menu and
 * home buttons; showDialog creates the dialog on first use and sizes it. filteredApps is the
 * adapter's data: updateList fills it with recently used apps cut to rows × columns, filterApps
 * replaces it with ranked matches, and both call notifyDataSetChanged. launchApp, freezeApp and
 * unfreezeApp either queue root shell commands through RootShell with callback objects or post
 * work to the IceBox handler.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.info.AppListHelper.LauncherIdCodec;
import app.info.AppQuery;
import app.info.AppSettings;
import app.info.DrawableConverter;
import app.info.DisableModePrefs;
import app.info.IconBitmaps;
import app.info.LaunchHelper;
import app.info.SubsequenceMatcher;
import app.info.ToastUtil;
import app.launcher.AppListSorter;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import app.ui.adapter.AppItemViewHolder;
import app.ui.adapter.DragItemViewHolder;

public class AppSearchDialog {
    Activity activity;
    AppSearchAdapter adapter;
    /**
     * The caller's own list; updateList sorts it in place, so the caller sees the new order.
     */
    private List<MyPackageInfo> allApps;
    private final RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * The adapter reads this list directly, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<MyPackageInfo> filteredApps = new ArrayList<>();
    private AlertDialog dialog;
    public boolean dirty = false;
    private AlertDialog.Builder dialogBuilder;
    private View searchMenu;
    private View transferButton;

    public AppSearchDialog(final Activity activity, final List<MyPackageInfo> allApps) {
        this.activity = activity;
        dialogBuilder = new AlertDialog.Builder(activity);
        this.allApps = allApps;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_search_app, null, false);
        this.searchMenu = contentView.findViewById(R.id.search_menu);
        this.transferButton = contentView.findViewById(R.id.search_transfer);
        searchMenu.setOnClickListener(new MoreMenuClickListener(this, activity));
        transferButton.setOnClickListener(new HomeClickListener(this, activity));
        this.recyclerView = contentView.findViewById(R.id.rv);
        this.searchView = contentView.findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(activity.getString(R.string.query_app));
        searchView.setOnQueryTextListener(new SearchListener(this));
        adapter = new AppSearchAdapter();
        recyclerView.setAdapter(adapter);
        // Fills the list before the layout manager is set; the adapter is already attached, so the
        // notify is harmless.
        updateList();
        // The column count also selects the item layout through getItemViewType, so a change in
        // App.inputColumn needs resetLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, App.inputColumn));
        dialogBuilder.setView(contentView);
    }

    /**
     * Records the launch, rebuilds the recent list so the app moves up, clears the query, then
     * sends the task to the background.
     */
    void openApp(MyPackageInfo app) {
        LaunchHelper.recordAppStart(app);
        updateList();
        clearSearch();
        activity.moveTaskToBack(true);
    }

    // 按名称和拼音匹配搜索，前缀匹配在前，包含匹配其次，模糊匹配最后
    void filterApps(String query) {
        // An empty query brings back the default recent-apps list instead of an empty result.
        if (query.isEmpty()) {
            updateList();
            return;
        }
        filteredApps.clear();
        // Every app lands in at most one bucket: prefix, then contains, then fuzzy, checked in
        // that order.
        String upperQuery = query.toUpperCase();
        ArrayList<MyPackageInfo> prefixMatches = new ArrayList<>();
        ArrayList<MyPackageInfo> partialMatches = new ArrayList<>();
        ArrayList<MyPackageInfo> fuzzyMatches = new ArrayList<>();
        for (MyPackageInfo app : allApps) {
            // A contains test on the upper-cased name, full pinyin or initials; failing all three
            // leaves only the fuzzy test.
            if (!app.getShowName().toUpperCase().contains(upperQuery) && !app.getQuanPin().toUpperCase().contains(upperQuery)
                    && !app.getFirstPin().toUpperCase().contains(upperQuery)) {
                // Apps that SubsequenceMatcher accepts neither on the full pinyin nor on the name
                // are dropped completely.
                if (!SubsequenceMatcher.containsSubsequence(app.getQuanPin(), upperQuery) && !SubsequenceMatcher.containsSubsequence(app.getShowName(), upperQuery)) {
                    continue;
                }
                fuzzyMatches.add(app);
                continue;
            }
            // For query "ma", "Maps" starts with "MA" and counts as a prefix match, while "Gmail"
            // only contains it and goes to partialMatches. Only the name is upper-cased here; the
            // pinyin fields are compared as stored.
            if (!app.getShowName().toUpperCase().startsWith(upperQuery) && !app.getQuanPin().startsWith(upperQuery)
                    && !app.getFirstPin().startsWith(upperQuery)) {
                partialMatches.add(app);
                continue;
            }
            prefixMatches.add(app);
        }
        if (!prefixMatches.isEmpty()) {
            // Prefix hits are ordered by name length and the other two buckets by usage, then
            // appended prefix, partial and fuzzy in that order.
            AppListSorter.sortByNameLength(prefixMatches);
            filteredApps.addAll(prefixMatches);
        }
        if (!partialMatches.isEmpty()) {
            AppListSorter.sortByUsage(partialMatches);
            filteredApps.addAll(partialMatches);
        }
        if (!fuzzyMatches.isEmpty()) {
            AppListSorter.sortByUsage(fuzzyMatches);
            filteredApps.addAll(fuzzyMatches);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns at most count leading items as a subList view backed by the input, or a fresh empty
     * list for empty input. With 10 apps and count 8 it gives the first 8; with 5 apps it gives
     * all 5.
     */
    public List<MyPackageInfo> limitList(List<MyPackageInfo> list, int count) {
        if (list.isEmpty()) return new ArrayList<>();
        if (list.size() < count) {
            return list.subList(0, list.size());
        } else {
            return list.subList(0, count);
        }
    }

    public void clearSearch() {
        // Passing false only changes the text and does not submit it.
        searchView.setQuery(null, false);
    }

    public void setListHeight(int px) {
        // Takes effect at the next layout pass, so it is set before the list is drawn in
        // showDialog.
        recyclerView.getLayoutParams().height = px;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public List<MyPackageInfo> getFilteredApps() {
        return filteredApps;
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets the caller refresh the recent list without overwriting results for a query that is
     * still being typed.
     */
    public void resetIfEmpty() {
        if (searchView.getQuery().length() == 0) {
            updateList();
        }
    }

    public void updateList() {
        filteredApps.clear();
        // A row setting of 0 leaves the list empty, -1 shows every app, and any other value shows
        // rows × columns apps in act-time order.
        if (App.inputDefRow != 0) {
            AppListSorter.sortByActTime(allApps);

            // 根据显示行数截取列表
            int rows = App.inputDefRow;
            if (rows == -1) {
                // 显示全部应用
                filteredApps.addAll(allApps);
            } else {
                // 显示指定行数的应用（行数 * 列数）
                List<MyPackageInfo> limitedList = limitList(allApps, rows * App.inputColumn);
                // With 2 rows and 4 columns, the 8 most recent apps are shown; the subList view is
                // copied here by addAll.
                filteredApps.addAll(limitedList);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public Dialog showDialog() {
        // The first call creates the dialog from the builder; later calls show that same dialog
        // again, since the builder's content view can sit in one dialog only.
        if (dialog == null) dialog = dialogBuilder.create();
        dialog.show();
        // 弹窗宽度占屏宽的95%
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // With a screen 1080 px wide the dialog becomes 1026 px wide; the window attributes are
        // set after show so the window already exists.
        lp.width = (int) (0.95 * activity.getResources().getDisplayMetrics().widthPixels);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // 设置列表高度
        if (App.prefs.getBoolean("pinInputHeight", false)) {
            setListHeight(AppSettings.getInputHeight());
        } else {
            setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        searchView.setFocusable(true);
        // Moves focus to the search box each time the dialog opens so typing can start at once.
        searchView.requestFocusFromTouch();
        return dialog;
    }

    public void resetLayoutManager() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, App.inputColumn));
    }

    /**
     * Binds filteredApps to either one-line rows or grid cells, depending on the column count.
     */
    class AppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final AppSearchDialog outer = AppSearchDialog.this;

        @Override
        public int getItemViewType(int position) {
            // The view type is the column count, so every item shares one type and a single column
            // picks the line layout.
            return App.inputColumn;
        }

        @Override
        public int getItemCount() {
            return filteredApps.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One column uses the list-row layout with the index and solid views hidden and larger
            // text; any other count uses the grid cell.
            if (viewType == 1) {
                View view = activity.getLayoutInflater().inflate(R.layout.item_line_app, parent, false);
                DragItemViewHolder viewHolder = new DragItemViewHolder(view);
                viewHolder.nameText.setTextSize(18);
                viewHolder.indexText.setVisibility(View.GONE);
                viewHolder.solidView.setVisibility(View.GONE);
                return viewHolder;
            } else {
                View view = activity.getLayoutInflater().inflate(R.layout.item_search_app, parent, false);
                return new AppItemViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyPackageInfo item = filteredApps.get(position);

            Bitmap bmp;
            if (holder.getItemViewType() == 1) {
                DragItemViewHolder dragItemViewHolder = (DragItemViewHolder) holder;
                dragItemViewHolder.iconView.setVisibility(View.VISIBLE);
                dragItemViewHolder.nameText.setText(item.getShowName());
                // The frozen marker is shown for disabled apps.
                dragItemViewHolder.frozenView.setVisibility(item.getIsEnabled() ? View.GONE : View.VISIBLE);


                // 应用图标
                bmp = IconBitmaps.decodeSampled(item.getIconPath());
                if (bmp == null) {
                    // 第一次加载，数据库中没有记录
                    try {
                        String packageName = LauncherIdCodec.getPackageName2(item.getLauncherId());
                        String className = LauncherIdCodec.getClassName2(item.getLauncherId());
                        // 获取原始图标
                        Drawable drawable = App.iconPack.loadBadgedIcon(packageName, className, item.getUid());
                        // 缓存图标
                        bmp = DrawableConverter.toBitmap(drawable);
                        String path = IconBitmaps.saveImage(bmp);
                        item.setIconPath(path);
                        item.setThumbnailPath(IconBitmaps.saveThumb(bmp));
                        DaoManager.getInstance().getMyPackageInfoDao().update(item);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                dragItemViewHolder.iconView.setImageBitmap(bmp);
                // Listeners are built fresh on each bind so they hold the app now shown in this
                // recycled view.
                holder.itemView.setOnLongClickListener(new AppLongClickListener(this, item));
                holder.itemView.setOnClickListener(new AppClickListener(this, item));
            } else {
                // The grid branch repeats the same name, frozen-marker and icon-caching steps as
                // the line layout.
                AppItemViewHolder viewHolder = (AppItemViewHolder) holder;
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.nameText.setText(item.getShowName());
                viewHolder.frozenView.setVisibility(item.getIsEnabled() ? View.GONE : View.VISIBLE);


                // 应用图标
                bmp = IconBitmaps.decodeSampled(item.getIconPath());
                if (bmp == null) {
                    // 第一次加载，数据库中没有记录
                    try {
                        String packageName = LauncherIdCodec.getPackageName2(item.getLauncherId());
                        String className = LauncherIdCodec.getClassName2(item.getLauncherId());
                        // 获取原始图标
                        Drawable drawable = App.iconPack.loadBadgedIcon(packageName, className, item.getUid());
                        // 缓存图标
                        bmp = DrawableConverter.toBitmap(drawable);
                        String path = IconBitmaps.saveImage(bmp);
                        item.setIconPath(path);
                        item.setThumbnailPath(IconBitmaps.saveThumb(bmp));
                        DaoManager.getInstance().getMyPackageInfoDao().update(item);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                viewHolder.iconView.setImageBitmap(bmp);
                holder.itemView.setOnLongClickListener(new AppLongClickListener(this, item));
                holder.itemView.setOnClickListener(new AppClickListener(this, item));
            }
        }
    }

    /**
     * Queues the enable command through a root shell with callback id 2; root and shell failures
     * are thrown to the caller rather than caught here.
     */
    final void unfreezeApp(MyPackageInfo app) throws RootDeniedException, IOException, TimeoutException {
        String packageName = LauncherIdCodec.getPackageName2(app.getLauncherId());
        // Called just before the root command is queued, both here and in freezeApp.
        App.suppressNextBroadcast();
        RootShell.getShell(true).add(new EnableAppCallback(this, 2, new String[]{LaunchHelper.buildEnableCommand(packageName, app.getUid())}, app));
    }

    final void freezeApp(MyPackageInfo app) {
        try {
            // Without root a toast explains the failure, and any other error shows the general
            // freeze-failure toast.
            if (RootShell.isRootAvailable()) {
                String packageName = LauncherIdCodec.getPackageName2(app.getLauncherId());
                App.suppressNextBroadcast();
                RootShell.getShell(true).add(new DisableAppCallback(this, 3, new String[]{LaunchHelper.buildDisableCommand(packageName, app.getUid())}, app));
            } else {
                ToastUtil.showShortResToast(R.string.main_frozen_fail_root);
            }
        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.main_frozen_fail);
        }
    }

    final void launchApp(final MyPackageInfo app) {
        String packageName = LauncherIdCodec.getPackageName2(app.getLauncherId());
        String className = LauncherIdCodec.getClassName2(app.getLauncherId());
        try {
            // Asks IceBox for the app's state; 0 means it is enabled and can start right away.
            int type = com.catchingnow.icebox.sdk_client.IceBox.getAppEnabledSetting(AppQuery.findApplicationInfo(packageName, className, App.instance.findUserHandle(app.getUid())));  // 查询目标包名是否属于冰箱的状态
            if (type == 0) { // 已解冻，直接打开
                LaunchHelper.startLauncherActivity(packageName, className, App.instance.findUserHandle(app.getUid()));
                openApp(app);
            } else if (DisableModePrefs.getDisableMode().equals("ROOT")) { // Root解冻模式
                if (RootShell.isRootAvailable()) {
                    String command = type == 1 ? LaunchHelper.buildEnableCommand(packageName, app.getUid()) : LaunchHelper.buildUnhideCommand(packageName, app.getUid());
                    App.suppressNextBroadcast();
                    RootShell.getShell(true).add(new ConfirmActionCallback(this, 58, new String[]{command}, app, packageName, className));
                }
            } else { // 标准服务解冻模式
                // Any other mode hands the unfreeze and launch to a BackgroundTask on the IceBox
                // handler thread.
                App.instance.getIceBoxHandler().post(new BackgroundTask(this, packageName, app, className));
            }
        } catch (Exception e) {
            // Any failure, including a failed IceBox lookup, ends in the open-failed toast.
            ToastUtil.showFormattedResToast(R.string.main_open_app_fail);
        }
    }
}
