/*
 * Dialog button listener. It looks up the user handle for the stored uid, decodes the package name
 * from the launcher id, and hands both to LaunchHelper.uninstallApp, which opens the system
 * uninstall screen for that user.
 */
package app.info;

import android.content.DialogInterface;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

/**
 * Starts uninstalling this package for the user matching its uid.
 */
public final class UninstallClickListener implements DialogInterface.OnClickListener {
    final MyPackageInfo packageInfo;

    public UninstallClickListener(MyPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LaunchHelper.uninstallApp(
                App.instance.findUserHandle(packageInfo.getUid()),
                AppListHelper.LauncherIdCodec.getPackageName2(packageInfo.getLauncherId())
        );
    }
}
