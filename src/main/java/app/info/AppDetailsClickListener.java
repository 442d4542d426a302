/*
 * Dialog button listener. On click it decodes the package name from the stored info's launcher id,
 * looks up the user handle from the info's uid, and asks LaunchHelper.openAppInfo to show the
 * system details page for that user.
 */
package app.info;

import android.content.DialogInterface;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

/**
 * Opens the system app details for this package under the user matching its uid.
 */
public final class AppDetailsClickListener implements DialogInterface.OnClickListener {
    /**
     * Read on each click, not at construction, so the getters are called only when the button is
     * pressed.
     */
    final MyPackageInfo packageInfo;

    public AppDetailsClickListener(MyPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same package name is passed as both of the first two arguments.
        LaunchHelper.openAppInfo(
                AppListHelper.LauncherIdCodec.getPackageName2(packageInfo.getLauncherId()),
                AppListHelper.LauncherIdCodec.getPackageName2(packageInfo.getLauncherId()),
                App.instance.findUserHandle(packageInfo.getUid())
        );
    }
}
