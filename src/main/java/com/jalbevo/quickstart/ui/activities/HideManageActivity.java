/*
 * Screen for choosing which apps are hidden. It opens only when the launch intent carries a key
 * that AppSettings.checkKey accepts. It then loads stored package records from the database,
 * sorted by quanPin and excluding this app's own splash entry. The search box filters that list by
 * display name, and every list shown puts hidden apps first. Each row shows the icon, the name and
 * a switch, and its listeners are attached afresh on every bind.
 */
package com.jalbevo.quickstart.ui.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.Constants;
import app.info.AppListHelper;
import app.info.AppSettings;
import app.info.IconBitmaps;
import app.info.LaunchHelper;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

public class HideManageActivity extends AppCompatActivity {
    HideManageAdapter adapter;
    /**
     * Full list loaded in onCreate; searchPackages filters this list, not the adapter's current
     * items.
     */
    private List<MyPackageInfo> packages;

    /**
     * Keeps apps whose display name contains the query, ignoring case by upper-casing both sides,
     * e.g. "ma" matches "Maps". A null or empty query keeps every app. Hidden apps come first
     * either way.
     */
    List<MyPackageInfo> searchPackages(String sequence) {
        if (TextUtils.isEmpty(sequence)) {
            return sortHiddenFirst(packages);
        }
        List<MyPackageInfo> temp = new ArrayList<>();
        for (MyPackageInfo info : packages) {
            if (info.getShowName().toUpperCase().contains(sequence.toUpperCase())) {
                temp.add(info);
            }
        }
        return sortHiddenFirst(temp);
    }

    /**
     * Stable partition into a new list: hidden apps first, then visible ones, each group keeping
     * its input order (quanPin order from onCreate). The input list is left unchanged.
     */
    private List<MyPackageInfo> sortHiddenFirst(List<MyPackageInfo> list) {
        List<MyPackageInfo> hiddenList = new ArrayList<>();
        List<MyPackageInfo> visibleList = new ArrayList<>();
        for (MyPackageInfo info : list) {
            if (info.isHide()) {
                hiddenList.add(info);
            } else {
                visibleList.add(info);
            }
        }
        hiddenList.addAll(visibleList);
        return hiddenList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        String pw = getIntent().getStringExtra("sktext");
        // Without a key, or with one checkKey rejects, the activity finishes before any layout is
        // set.
        if (pw == null || !AppSettings.checkKey(pw)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_hide_manage);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new HideManageCloseListener(this));
        RecyclerView rv = findViewById(R.id.rv);
        // Reads all stored package records in ascending quanPin order, leaving out the record
        // whose launcher id is built from this app's package name and splash class.
        packages = DaoManager.getInstance().getMyPackageInfoDao().queryBuilder()
                .orderAsc(MyPackageInfoDao.Properties.quanPinProperty)
                .where(MyPackageInfoDao.Properties.launcherIdProperty
                        .notEq(AppListHelper.LauncherIdCodec.buildLauncherId(this.getPackageName(), Constants.SPLASH_CLASS_NAME)))
                .list();
        AppListHelper.postProcess(packages);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new HideManageAdapter());
        adapter.setItems(searchPackages(null));
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new HideManageQueryListener(this));
    }

    public class HideManageAdapter extends RecyclerView.Adapter<HideManageActivity.HideManageAdapter.AppViewHolder> {
        private List<MyPackageInfo> items = new ArrayList<>();

        /**
         * Replaces the contents with a copy of the given list, and null leaves it empty; the whole
         * list is then redrawn.
         */
        void setItems(List<MyPackageInfo> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(HideManageAdapter.AppViewHolder holder, int position) {
            MyPackageInfo info = items.get(position);
            // If the cached icon cannot be decoded, the icon is saved again from the package and
            // class names in the launcher id. The new path is stored in the database and decoding
            // is retried. If that also fails, the platform's default app icon is shown.
            Bitmap bitmap = IconBitmaps.decodeSampled(info.getIconPath());
            if (bitmap == null) {
                info.setIconPath(AppListHelper.saveIcon(
                        AppListHelper.LauncherIdCodec.getPackageName2(info.getLauncherId()),
                        AppListHelper.LauncherIdCodec.getClassName2(info.getLauncherId())));
                DaoManager.getInstance().getMyPackageInfoDao().update(info);
                bitmap = IconBitmaps.decodeSampled(info.getIconPath());
                if (bitmap != null) {
                    holder.iconView.setImageBitmap(bitmap);
                } else {
                    holder.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
                }
            } else {
                holder.iconView.setImageBitmap(bitmap);
            }
            holder.nameView.setText(info.getShowName());
            // The old listener is cleared before setting the state so that a recycled row does not
            // fire a change. The switch is on when the app is not hidden.
            holder.showSwitch.setOnCheckedChangeListener(null);
            holder.showSwitch.setChecked(!info.isHide());
            holder.itemView.setOnClickListener(new HideItemClickListener(this, holder, info));
            holder.itemView.setOnLongClickListener(new HideItemLongClickListener(this, info));
            holder.showSwitch.setOnCheckedChangeListener(new HideSwitchListener(this, info));

        }

        @Override
        public HideManageAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(getLayoutInflater().inflate(R.layout.item_hide_manage, parent, false));
        }

        class AppViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView;
            Switch showSwitch;

            AppViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                iconView = itemView.findViewById(R.id.iv_icon);
                showSwitch = itemView.findViewById(R.id.show_switch);
            }
        }
    }
}
