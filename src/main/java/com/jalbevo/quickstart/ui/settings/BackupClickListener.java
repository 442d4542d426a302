/*
 * Writes a full backup when the confirming button of a backup dialog is pressed. It gathers
 * shortcuts, both favourite tables, dictionary entries and the package list collected by
 * BackupFragment. Each of these goes under its own key in one JSON object, which is written as
 * UTF-8 to a time-stamped .qsbd file in the fragment's backup directory. ImportListener reads the
 * same keys back.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.DaoManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class BackupClickListener implements DialogInterface.OnClickListener {
    final BackupFragment backupFragment;

    BackupClickListener(BackupFragment backupFragment) {
        this.backupFragment = backupFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the directory is missing and cannot be created, the method stops here with no
        // message and no file.
        if (!this.backupFragment.backupDir.exists() && !this.backupFragment.backupDir.mkdirs()) {
            return;
        }
        FileOutputStream fos = null;
        try {
            // The name has minute resolution. A backup made at 14:05 ends in _1405.qsbd, and a
            // second backup in the same minute truncates and overwrites the first.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.getDefault());
            fos = new FileOutputStream(this.backupFragment.backupDir + "/" + df.format(new Date()) + ".qsbd");
            // The shortcut rows become a JSON array, which is stored under the key "list" rather
            // than "data".
            JSONArray readJson = (JSONArray) JSON.toJSON(DaoManager.getInstance().getMyShortCutDao().queryBuilder().list());
            //构建Json对象
            JSONObject json = new JSONObject();
            JSONObject shortCut = new JSONObject();
            JSONObject pinyin = new JSONObject();
            JSONObject appInfo = new JSONObject();
            JSONObject appFavorite = new JSONObject();
            JSONObject favoriteApp = new JSONObject();
            // Every section except shortCut uses "vc" 0 with its payload under "data". shortCut
            // uses vc 1 with "list". The parse and restore methods used by ImportListener depend
            // on this layout.
            appFavorite.put("vc", 0);
            appFavorite.put("data", JSON.toJSON(DaoManager.getInstance().getAppFavoriteDao().loadAll()));
            favoriteApp.put("vc", 0);
            favoriteApp.put("data", JSON.toJSON(DaoManager.getInstance().getFavoriteAppDao().loadAll()));
            appInfo.put("vc", 0);
            appInfo.put("data", this.backupFragment.collectPackages());
            pinyin.put("vc", 0);
            pinyin.put("data", JSON.toJSON(DaoManager.getInstance().getDictionaryDao().loadAll()));
            shortCut.put("vc", 1);
            shortCut.put("list", readJson);
            json.put("shortCut", shortCut);
            json.put("appInfo", appInfo);
            json.put("multiplePinyin", pinyin);
            json.put("appFavorite", appFavorite);
            json.put("favoriteApp", favoriteApp);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fos.write(json.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            ToastUtil.showShortToast("备份成功");

        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            return;

        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            throw th;
        }
        // On the normal path the stream is closed only after the success toast has been shown.
        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
    }
}
