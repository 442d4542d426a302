/*
 * Runnable that looks up an installed package by name, reads its display label, version name and
 * APK path, and hands them to LaunchHelper.sendShareMessage with the handler it was built with. A
 * failure during the lookup ends run before anything is sent.
 */
package app.info;

import android.content.pm.PackageInfo;
import android.os.Handler;

import com.jalbevo.quickstart.other.App;

import java.io.File;

final class ApkExportTask implements Runnable {
    final String pkgName;
    final Handler handler;

    ApkExportTask(String packageName, Handler handler) {
        this.pkgName = packageName;
        this.handler = handler;
    }

    public void run() {
        try {
            PackageInfo packageInfo = App.instance.getPackageManager().getPackageInfo(pkgName, 0);
            String label = packageInfo.applicationInfo.loadLabel(App.instance.getPackageManager()).toString();
            File apkFile = new File(packageInfo.applicationInfo.sourceDir);
            // Builds the share name as label[versionName].apk, e.g. label Notes with version 2.1
            // gives Notes[2.1].apk.
            String name = label + "[" +
                    packageInfo.versionName +
                    "].apk";
            LaunchHelper.sendShareMessage(handler, label, apkFile, name);
        } catch (Exception e) {
        }
    }
}
