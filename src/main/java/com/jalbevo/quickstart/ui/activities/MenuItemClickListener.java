/*
 * Handles a choice in the main activity's shortcut menu dialog. The tapped position indexes the
 * owning action's items, and each item's id picks the action. Some ids open screens or dialogs,
 * and two show a progress dialog and submit background work to the activity's executor. Toggle ids
 * flip a stored preference, apply the change at once and confirm it with a toast. Ids with no case
 * are ignored.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import app.launcher.FuzzySearcher;
import app.launcher.SimpleSearcher;
import app.launcher.SorterHolder;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.PasswordDialog;
import com.jalbevo.quickstart.ui.apps.ScanPayDialog;
import com.jalbevo.quickstartpro.R;

class MenuItemClickListener implements DialogInterface.OnClickListener {
    final MainActivity.ShortcutMenuAction owner;
    MenuItemClickListener(MainActivity.ShortcutMenuAction o){
        this.owner = o;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is a dialog position, so it must be a valid index into owner.items; the item id,
        // not the position, selects the case.
        switch (owner.items[which].getId()) {
            case 1://排序列表
                owner.activity.showSortDialog();
                break;
            case 2://编辑快捷操作
                LaunchHelper.showShortcutManagerDialog(owner.activity);
                break;
            case 3://删除图标缓存
                // The progress dialog replaces any earlier one stored on the activity; the icon
                // rescan runs on the executor, off the UI thread.
                owner.activity.progressDialog = new ProgressDialog(owner.activity);
                owner.activity.progressDialog.setMessage(owner.activity.getString(R.string.main_updateing));
                owner.activity.progressDialog.show();
                owner.activity.executorService.submit(new ScanRunnable(this));
                break;
            case 4://刷新联系人
                owner.activity.progressDialog = new ProgressDialog(owner.activity);
                owner.activity.progressDialog.setMessage(owner.activity.getString(R.string.main_updateing));
                owner.activity.progressDialog.show();
                // Same progress setup, but ScanIfEnabledRunnable reloads contacts only in contact
                // mode.
                owner.activity.executorService.submit(new ScanIfEnabledRunnable(this));
                break;
            case 5:
                // Stores the inverse of superMatch and swaps the shared sorter to match:
                // FuzzySearcher when turning on, SimpleSearcher when turning off.
                boolean superMatchEnable = App.prefs.getBoolean("superMatch", false);
                App.prefs.edit().putBoolean("superMatch", !superMatchEnable).apply();
                String text;
                if (!superMatchEnable) {
                    SorterHolder.sorter = new FuzzySearcher();
                    text = "已开启超级模糊匹配";
                } else {
                    SorterHolder.sorter = new SimpleSearcher();
                    text = "已关闭超级模糊匹配";
                }
                ToastUtil.showShortToast(text);
                // Reruns the current search text with the new sorter so the list updates at once.
                owner.activity.updateAppList(SorterHolder.sorter.search(owner.activity.searchEt.getText().toString()), false);
                break;
            case 6:
                // The in-memory flag is flipped first and then persisted under startTagApp,
                // keeping both in step.
                App.numStartAppEnable = !App.numStartAppEnable;
                App.prefs.edit().putBoolean("startTagApp", App.numStartAppEnable).apply();
                owner.activity.updateAppList(SorterHolder.sorter.search(owner.activity.searchEt.getText().toString()), false);
                text = (!App.numStartAppEnable ? "已关闭" : "已开启") + "键盘启动列表应用";
                ToastUtil.showShortToast(text);
                break;
            case 7:
                // b is the new pullEnable value. When on, the pull touch listener is attached to
                // the list; when off, updatePaddingTop runs and the listener is removed.
                boolean b = !App.prefs.getBoolean("pullEnable", false);
                App.prefs.edit().putBoolean("pullEnable", b).apply();
                if (b) {
                    owner.activity.recyclerView.setOnTouchListener(owner.activity.pullTouchListener);
                } else {
                    owner.activity.updatePaddingTop();
                    owner.activity.recyclerView.setOnTouchListener(null);
                }
                text = (!b ? "已关闭" : "已开启") + "列表下拉功能";
                ToastUtil.showShortToast(text);
                break;
            case 8:
                //收付款
                ScanPayDialog.show(owner.activity);
                break;
            case 9:
                // HideManageLaunchCallback starts the hide screen with whatever password is
                // entered, and that screen verifies it.
                PasswordDialog passwordDialog = new PasswordDialog(owner.activity);
                passwordDialog.setCallback(new HideManageLaunchCallback(this));
                passwordDialog.show();
                break;
            case 10: {
                // Without storage read permission it only requests it, under request code 99, and
                // returns without showing the dialog.
                if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(owner.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 99);
                    return;
                }
                LaunchHelper.showPerformanceModeDialog(owner.activity, new ScanDirClickListener(this));
                break;
            }
            case 11: {
                Intent intent = new Intent(owner.activity, AppCollectDialogActivity.class);
                LaunchHelper.hideFromRecents(intent);
                owner.activity.startActivity(intent);
                break;
            }
            case 12:
                //搜索
                LaunchHelper.openSearch(owner.activity);
                break;
        }
    }
}
