/*
 * Answers a long press on a favorites row with a two-option dialog opened on the adapter's
 * fragment activity: an app-info entry, and a second entry whose label follows the package's
 * enabled state. The choice goes to IceboxActionDialogListener, which is given this listener with
 * its adapter, package record and view.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstartpro.R;

/**
 * 喜藏列表条目长按事件
 */
class AppLongClickListener implements View.OnLongClickListener {
    final FavoriteListFragment.FavoriteAdapter adapter;
    final MyPackageInfo info;
    final ImageView iconView;

    AppLongClickListener(FavoriteListFragment.FavoriteAdapter adapter, MyPackageInfo info, ImageView iconView) {
        this.adapter = adapter;
        this.info = info;
        this.iconView = iconView;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getListFragment().getActivity());
        builder.setTitle("请选择");
        builder.setItems(new String[] {adapter.getListFragment().getString(R.string.menu_title_app_info), info.isEnabled() ? "冻结" : "解冻"}, new IceboxActionDialogListener(this));
        builder.show();
        // Returning true consumes the long press.
        return true;
    }
}
