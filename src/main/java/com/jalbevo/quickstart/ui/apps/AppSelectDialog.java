/*
 * Lets the user pick one app, or several, from a filterable list in an AlertDialog. The
 * constructor copies the source apps into allApps and displayedApps and attaches the adapter to
 * displayedApps. filterApps refills displayedApps from allApps on each query change. In
 * single-select mode an item tap reports the app and closes the dialog; in multi-select mode the
 * checkboxes store state on each app's cbSelected flag and the confirm button reports every
 * flagged app. setMultiSelect and setTitle must be called before show, because show and the view
 * holders read them.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

import app.info.AppListHelper;
import app.info.AppListHelper.LauncherIdCodec;

/**
 * 应用选择弹窗，提供单选和多选两种模式
 */
public class AppSelectDialog {
    private Activity activity;  // 依赖的活动
    private AlertDialog.Builder dialogBuilder;  // AlertDialog构建器
    AlertDialog dialog; // 需要显示的弹窗
    private AppSelectAdapter adapter;   // 列表适配器
    /**
     * The adapter holds this same list object, so filtering must change its contents rather than
     * reassign it.
     */
    final List<MyPackageInfo> displayedApps = new ArrayList<>();    // 需要显示的列表数据源
    private List<MyPackageInfo> allApps = new ArrayList<>();  // 全部应用列表
    boolean multiSelect;    // 是否多选
    OnAppSelectedListener listener; // 选择监听器

    /**
     * 应用选择回调接口，提供单选和多选模式回调
     */
    public interface OnAppSelectedListener {
        /**
         * 单选模式回调
         * @param app 选择的应用
         */
        void onAppSelected(MyPackageInfo app);

        /**
         * 多选模式回调
         * @param apps 选择的应用列表
         */
        void onAppsSelected(List<MyPackageInfo> apps);
    }

    // 设置选择监听器
    public void setListener(OnAppSelectedListener listener) {
        this.listener = listener;
    }

    // 构造函数，初始化列表，构建初始UI视图
    public AppSelectDialog(Activity activity, List<MyPackageInfo> apps) {
        this.activity = activity;
        this.dialogBuilder = new AlertDialog.Builder(activity);
        if (apps == null) { // 默认全部应用
            // With no list given, every package from AppListHelper is offered.
            displayedApps.addAll(AppListHelper.getAllPackages());
        } else {    // apps不为null就以apps为显示列表数据源
            displayedApps.addAll(apps);
        }
        // Copies the app references only, so selection flags set on them also change the objects
        // the caller passed in.
        allApps.addAll(displayedApps);  // 保存完整的数据列表

        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_select_app, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv);
        SearchView searchView = contentView.findViewById(R.id.search);
        searchView.setQueryHint("请输入应用名称");
        // 设置搜索框
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // 设置适配器
        adapter = new AppSelectAdapter(displayedApps);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dialogBuilder.setView(contentView);
    }

    // 获取选择的应用，为多选模式
    final List<MyPackageInfo> getSelectedApps() {
        List<MyPackageInfo> selectedApps = new ArrayList<>();
        for (MyPackageInfo app : allApps) { // 根据数据源对象中的checkbox状态判断是否选中
            if (app.isCbSelected()) selectedApps.add(app);
        }
        return selectedApps;
    }

    /**
     * 根据搜索框文本过滤显示应用列表
     * @param query 搜索框文本
     */
    final void filterApps(String query) {
        // Matching is a case-insensitive contains test on the display name; "cam" keeps "Camera"
        // and "WebCam". An empty query restores the full list.
        displayedApps.clear();
        if (query.isEmpty()) {
            displayedApps.addAll(allApps);
        } else {
            for (MyPackageInfo app : allApps) {
                if (app.getShowName().toUpperCase().contains(query.toUpperCase())) {
                    displayedApps.add(app);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 显示弹窗，多选模式下添加确定和返回按钮
    public Dialog show() {
        // The Back and OK buttons exist only in multi-select mode; a single-select dialog closes
        // through an item tap.
        if (multiSelect) {
            dialogBuilder.setNegativeButton("返回", null);
            dialogBuilder.setPositiveButton("确定", new SelectConfirmListener(this));
        }
        dialog = dialogBuilder.show();
        return dialog;
    }

    // 设置弹窗标题
    public void setTitle(String title) {
        dialogBuilder.setTitle(title);
    }

    // 设置是否多选
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    // 列表ViewHolder
    public class AppSelectHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        CheckBox checkBox;

        public AppSelectHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            checkBox = itemView.findViewById(R.id.cb);
            // Visibility is fixed when the holder is created, so it follows the multiSelect value
            // current at that time.
            checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        }
    }

    // 列表适配器
    class AppSelectAdapter extends RecyclerView.Adapter<AppSelectHolder> {
        /**
         * The same list object as displayedApps, passed in by the constructor.
         */
        List<MyPackageInfo> apps;

        public AppSelectAdapter(List<MyPackageInfo> apps) {
            this.apps = apps;
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public AppSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppSelectHolder(activity.getLayoutInflater().inflate(R.layout.item_select_app, parent, false));
        }

        @Override
        public void onBindViewHolder(AppSelectHolder holder, int position) {
            MyPackageInfo item = apps.get(position);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.getShowName());
            // The icon is loaded again on every bind, with no caching; a missing package clears
            // the image so a recycled view does not keep an old icon.
            try {
                String packageName = LauncherIdCodec.getPackageName2(item.getLauncherId());
                String className = LauncherIdCodec.getClassName2(item.getLauncherId());
                // 获取原始图标
                Drawable drawable = App.iconPack.loadBadgedIcon(packageName, className, item.getUid());
                holder.iconView.setImageDrawable(drawable);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                holder.iconView.setImageDrawable(null);
            }
            // setChecked runs before the new listener is set, but a listener left from an earlier
            // bind looks up the item by the holder's current position, so it writes back only the
            // value the item already holds.
            holder.checkBox.setChecked(item.isCbSelected());
            holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, holder));
            holder.itemView.setOnClickListener(new AppItemClickListener(this, holder, item, AppSelectDialog.this));
        }
    }
}
