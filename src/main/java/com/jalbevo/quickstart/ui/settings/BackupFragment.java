/*
 * Backs up and restores launcher data as JSON from a preference screen. Tapping "backup" or
 * "recovery" opens dialogs whose listener classes receive this fragment and call back into its
 * package-private helpers; collectPackages builds the renamed/hidden-app section, and
 * listBackupFiles with formatFileNames turn a folder into dialog rows. An import comes from a File
 * or from a content Uri delivered to onActivityResult. It is read fully into a string and shown in
 * a confirmation dialog that hands the text to ImportListener. Each restore helper checks a "vc"
 * number before writing through the DAOs from DaoManager.
 */
package com.jalbevo.quickstart.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.info.AppListHelper;
import app.info.AppListHelper.LauncherIdCodec;
import app.info.AppQuery;
import app.info.ToastUtil;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;

public class BackupFragment extends PreferenceFragment {

    private final int defaultType = 0;

    /**
     * Fixed folder below the external storage root, built once when the fragment object is
     * created.
     */
    File backupDir = new File(Environment.getExternalStorageDirectory() + "/QuickStartPro/backup");

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The XML supplies the "backup" and "recovery" keys that onPreferenceTreeClick switches
        // on.
        addPreferencesFromResource(R.xml.setting_backup);
    }

    final JSONArray collectPackages() {
        JSONArray array = new JSONArray();
        // Only apps the user renamed or hid are exported, because the query ORs the two flags, so
        // untouched apps produce no entry and an empty array is a valid result.
        List<MyPackageInfo> list = DaoManager.getInstance().getMyPackageInfoDao().queryBuilder().whereOr(MyPackageInfoDao.Properties.isRenamedProperty.eq(true), MyPackageInfoDao.Properties.isHideProperty.eq(true)).list();
        for (MyPackageInfo info : list) {
            String cn = LauncherIdCodec.getClassName2(info.getLauncherId());
            // The launcher id is split into "cn" and "pn", which restorePackages recombines with
            // buildLauncherId to find the same app again.
            String pn = LauncherIdCodec.getPackageName2(info.getLauncherId());
            JSONObject item = new JSONObject();
            item.put("cn", cn);
            item.put("pn", pn);
            item.put("isRenamed", info.isRenamed());
            item.put("name", info.getShowName());
            item.put("isHide", info.getIsHide());
            array.add(item);
        }
        return array;
    }

    //解析备份文件中的快捷方式列表，vc为0时逐项解析，为1时直接转换
    List<MyShortCut> parseShortcuts(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        // getIntValue yields 0 when "vc" is absent, so an unversioned backup takes the
        // field-by-field branch; any version other than 0 or 1 returns null.
        int vc = jsonObject.getIntValue("vc");
        switch (vc) {
            case 1:
                return jsonArray.toJavaList(MyShortCut.class);
            case 0:
                List<MyShortCut> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    MyShortCut shortCut = new MyShortCut();
                    shortCut.setClassName(jsonObject1.getString("className"));
                    shortCut.setId(jsonObject1.getLong("id"));
                    shortCut.setIsExported(jsonObject1.getBooleanValue("isExported"));
                    shortCut.setSourceName(jsonObject1.getString("sourceName"));
                    shortCut.setSourceClassName(jsonObject1.getString("sourceClassName"));
                    shortCut.setLabel(jsonObject1.getString("label"));
                    shortCut.setIsFavourite(jsonObject1.getBooleanValue("isFavourite"));
                    shortCut.setOnlyApp(jsonObject1.getBooleanValue("onlyApp"));
                    shortCut.setKeyboard(jsonObject1.getString("keyboard"));
                    // Version 0 entries carry only "packageName", so the launcher id is built with
                    // a null class part.
                    shortCut.setLauncherId(LauncherIdCodec.buildLauncherId(jsonObject1.getString("packageName"), null));
                    list.add(shortCut);
                }
                return list;
            default:
                return null;
        }

    }


    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "backup": {
                // Without write permission, both storage permissions are requested and the tap
                // ends here without the confirmation dialog, so the user has to tap again after
                // granting.
                if (androidx.core.content.ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 104);
                    return true;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.hint);
                builder.setMessage("确定备份数据?");
                // The negative button has no listener, so cancelling only closes the dialog.
                builder.setPositiveButton("备份", new BackupClickListener(this));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                break;
            }
            case "recovery": {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("选择恢复方式");
                // The two rows reach BackupOptionListener as indexes 0 and 1.
                builder.setItems(new String[]{"默认列表", "手动导入"}, new BackupOptionListener(this));
                builder.show();
                break;
            }
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }


    //恢复本地快捷方式列表，1.全部清除列表原有项。2.插入list内所有项
    void replaceShortcuts(List<MyShortCut> list) {
        // Clearing first means shortcuts absent from the backup do not survive; the insert then
        // replaces by key, so two items with the same id leave only the later one.
        DaoManager.getInstance().getMyShortCutDao().deleteAll();
        DaoManager.getInstance().getMyShortCutDao().insertOrReplaceInTx(list);
    }

    void importFile(File file) {
        try {
            // Any failure, while reading or while building the dialog, ends in the generic
            // import-failure toast and nothing is restored here.
            String json = readFile(file);
            showRestoreConfirm(json);
        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.text_import_failure);
        }
    }

    private void importStream(InputStream inputStream) {
        // The resource form on an existing variable closes the content-resolver stream whether
        // reading succeeds or fails.
        try (inputStream) {
            String json = readStream(inputStream);
            showRestoreConfirm(json);
        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.text_import_failure);
        }
    }

    private String readFile(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            return readStream(fis);
        }
    }

    private String readStream(InputStream inputStream) throws IOException {
        final byte[] buffer = new byte[2048];
        // 读完全部字节后统一解码
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int size = 0;
        // Reads 2048-byte chunks until read returns -1; decoding only after all bytes are
        // collected keeps a multi-byte character split across two chunks intact, and toString uses
        // the platform default charset.
        while ((size = inputStream.read(buffer)) > 0) {
            output.write(buffer, 0, size);
        }
        return output.toString();
    }

    private void showRestoreConfirm(String json) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.hint);
        builder.setMessage("此操作会覆盖原有数据，确定恢复?");
        // The raw JSON goes to ImportListener unparsed and is acted on only if the user confirms;
        // cancel discards it.
        builder.setPositiveButton("恢复", new ImportListener(this, json));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    final boolean restoreAppFavorites(JSONObject jsonObject) {
        try {
            // A missing "vc" reads as 0 and is accepted; a missing "data" array or a conversion
            // error is swallowed and returns false.
            int vc = jsonObject.getIntValue("vc");
            if (vc == 0) {
                // Rows are upserted, so existing favorites not in the backup are kept.
                DaoManager.getInstance().getAppFavoriteDao().insertOrReplaceInTx(jsonObject.getJSONArray("data").toJavaList(AppFavorite.class));
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    final boolean restoreFavoriteApps(JSONObject jsonObject) {
        try {
            int vc = jsonObject.getIntValue("vc");
            if (vc == 0) {
                // Same rules as restoreAppFavorites, applied to FavoriteApp rows.
                DaoManager.getInstance().getFavoriteAppDao().insertOrReplaceInTx(jsonObject.getJSONArray("data").toJavaList(FavoriteApp.class));
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    boolean restorePackages(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        } else {
            Integer vc = jsonObject.getInteger("vc");
            // getInteger keeps a missing "vc" as null, mapped to -1 and rejected, unlike the
            // getIntValue readers above that treat it as 0.
            int resolveVersion = vc != null ? vc : -1;
            if (resolveVersion != 0) {
                return false;
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray == null) {
                    return false;
                } else {
                    AbstractDao dao = DaoManager.getInstance().getMyPackageInfoDao();

                    for (int i = 0; i < jsonArray.size(); ++i) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String showName = jsonObject1.getString("name");
                        boolean isRenamed = jsonObject1.getBooleanValue("isRenamed");
                        String className = jsonObject1.getString("cn");
                        String pkg = jsonObject1.getString("pn");
                        boolean isHide = jsonObject1.getBooleanValue("isHide");
                        // Looks the app up by the rebuilt launcher id for the current user;
                        // entries whose app is not found are skipped silently, and the method
                        // still returns true if none matched.
                        MyPackageInfo pkgInfo = AppQuery.findPackage(
                                LauncherIdCodec.buildLauncherId(pkg, className),
                                App.instance.getUserId()
                        );
                        if (pkgInfo != null) {
                            pkgInfo.setRenamed(isRenamed);
                            pkgInfo.setHide(isHide);
                            AppListHelper.fillNameFields(showName, pkgInfo);
                            // Applied after fillNameFields, so the name field ends as the backup's
                            // "name" value.
                            pkgInfo.setName(showName);
                            // greenDAO save updates the row when it has a key and inserts it
                            // otherwise.
                            dao.save(pkgInfo);
                        }
                    }

                    return true;
                }
            }
        }
    }

    boolean restoreDictionaries(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        } else {
            Integer versionCode;
            // Only an explicit 0 passes; a missing "vc" becomes -1 and gets the unsupported-backup
            // toast.
            int vc = (versionCode = jsonObject.getInteger("vc")) != null ? versionCode : -1;
            if (vc != 0) {
                ToastUtil.showShortToast("当前版本不支持恢复此备份");
                return false;
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List list = jsonArray.toJavaList(Dictionary.class);
                if (list != null) {
                    // Dictionary rows are upserted without clearing the table first.
                    DaoManager.getInstance().getDictionaryDao().insertOrReplaceInTx(list);
                    return true;
                } else {
                    ToastUtil.showShortToast("多音字典恢复失败");
                    return false;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // A null Uri skips the import without any message.
            if (uri != null) {
                try {
                    // openInputStream can throw, for example when the file is gone, which ends in
                    // the failure toast; importStream closes the stream itself.
                    importStream(App.instance.getContentResolver().openInputStream(uri));
                } catch (Exception e) {
                    ToastUtil.showShortResToast(R.string.text_import_failure);
                }
            }
        }

    }

    //文件名列表转字符串数组
    String[] formatFileNames(List<File> files) {
        // One row per file in the list's order, so a row's index is also its File's index in
        // files.
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            File file = files.get(i);
            float kb = file.length() / 1024f;
            // Size in kilobytes with two decimals in the device locale, e.g. 1536 bytes gives
            // "1.50kb", or "1,50kb" where a comma is the decimal mark.
            names[i] = file.getName() + " (" + String.format(Locale.getDefault(), "%.2f", kb) + "kb)";
        }
        return names;
    }

    //列出备份文件并排序
    List<File> listBackupFiles(File dir) {
        // The result is a mutable copy of the filtered array so it can be sorted in place.
        List<File> files = new ArrayList<>(Arrays.asList(dir.listFiles(new BackupFileFilter(this))));
        Collections.sort(files, new ReverseFileNameComparator(this));
        return files;
    }

    private final String multiplePinyinKey = "multiplePinyin";
}
