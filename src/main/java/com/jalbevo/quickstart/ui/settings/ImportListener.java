/*
 * Restores a backup from its JSON text when the import dialog is confirmed. The text is parsed
 * once. Each top-level section written by BackupClickListener is then handed to its BackupFragment
 * restore method, and the results decide which change broadcasts go out and whether the success
 * toast appears.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSON;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class ImportListener implements DialogInterface.OnClickListener {
    final BackupFragment owner;
    final String content;

    ImportListener(BackupFragment backupFragment, String content) {
        owner = backupFragment;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            JSONObject backup = JSON.parseObject(content);
            boolean resolved = false;
            // A failure while restoring shortcuts is swallowed here, so the other sections still
            // import.
            try {
                owner.replaceShortcuts(owner.parseShortcuts(backup.getJSONObject("shortCut")));
                LaunchHelper.broadcastConfigChanged(6);
                resolved = true;
            } catch (Exception ignored) {
            }
            boolean pinyin = owner.restoreDictionaries(backup.getJSONObject("multiplePinyin"));
            boolean pkg = owner.restorePackages(backup.getJSONObject("appInfo"));
            boolean appFavorite = owner.restoreAppFavorites(backup.getJSONObject("appFavorite"));
            boolean favoriteApp = owner.restoreFavoriteApps(backup.getJSONObject("favoriteApp"));
            // For example, if only the favourites restore, resolved becomes true and the success
            // toast shows, but broadcast 9 is not sent.
            resolved = resolved || appFavorite || favoriteApp;
            if (pinyin || pkg) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLocal", false);
                LaunchHelper.broadcastConfigChangedWithExtras(9, bundle);
                resolved = true;
            }
            if (resolved) {
                ToastUtil.showShortResToast(R.string.text_import_success);
            }
        } catch (Exception e) {
            if (e instanceof JSONException) {
                ToastUtil.showFormattedToast(App.instance.getString(R.string.text_import_failure) + "（文件解析错误）");
            } else {
                ToastUtil.showShortResToast(R.string.text_import_failure);
            }
        }
    }
}
