/*
 * Resolves an installed package's label, version name and APK path, then posts a ShareRenameDialog
 * to the activity's UI thread with a suggested share file name. Any failure during the lookup is
 * swallowed, so no dialog appears.
 */
package app.info;

import android.app.Activity;
import android.os.Handler;

import com.jalbevo.quickstart.other.App;

import java.io.File;

public final class ApkShareTask implements Runnable {
    final String packageName;
    final Activity activity;
    final Handler handler;

    public ApkShareTask(String packageName, Activity activity, Handler handler) {
        this.packageName = packageName;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            android.content.pm.PackageInfo packageInfo = App.instance.getPackageManager().getPackageInfo(packageName, 0);
            String appLabel = packageInfo.applicationInfo.loadLabel(App.instance.getPackageManager()).toString();
            File apkFile = new File(packageInfo.applicationInfo.sourceDir);
            // For the label "Notes" and the version name "2.1" this gives "Notes[2.1].apk".
            String fileName = appLabel + "[" + packageInfo.versionName + "].apk";
            activity.runOnUiThread(new ShareRenameDialog(this, fileName, appLabel, apkFile));
        } catch (Exception ignored) {
        }
    }
}
