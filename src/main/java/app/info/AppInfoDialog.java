/*
 * Shows a details dialog for one stored app entry and lets the user copy single values by
 * long-pressing a row. The constructor splits the entry's launcher id into package and class name,
 * inflates the layout and registers this object as the long-click handler for each copyable row.
 * show() reads PackageInfo from the PackageManager, fills the views and opens the dialog. Long
 * presses read that same packageInfo, so they rely on show() having succeeded, and they forward
 * the chosen value to the AppInfoListener set through setListener.
 */
package app.info;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.text.SimpleDateFormat;

public class AppInfoDialog implements View.OnLongClickListener {
    private String className;
    private final View contentView;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Package-private handle to the layout's ll_more section so code in this package can reach it.
     */
    final View moreView;
    String packageName;
    Context context;
    private Dialog dialog;
    /**
     * Filled by show(); onLongClick and the firstInstallTime fallback read it.
     */
    PackageInfo packageInfo;
    private MyPackageInfo appInfo;

    /**
     * Receives the copied values; it must be set before the user long-presses a row.
     */
    private AppInfoListener listener;

    public AppInfoDialog(Context context, MyPackageInfo appInfo) {
        this.context = context;
        this.dialogBuilder = new AlertDialog.Builder(context);
        this.packageName = AppListHelper.LauncherIdCodec.getPackageName2(appInfo.getLauncherId());
        this.className = AppListHelper.LauncherIdCodec.getClassName2(appInfo.getLauncherId());
        this.contentView = LayoutInflater.from(context).inflate(R.layout.view_app_info, null, false);
        this.appInfo = appInfo;
        moreView = contentView.findViewById(R.id.ll_more);
        // The uid and user id rows get no long-click handler, so they can only be viewed.
        contentView.findViewById(R.id.ll_app_name).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_package_name).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_class_name).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_version_code).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_target_sdk).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_min_sdk).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_version_name).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_create_time).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_update_time).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_data_dir).setOnLongClickListener(this);
        contentView.findViewById(R.id.ll_source_dir).setOnLongClickListener(this);
    }

    /**
     * Turns an API level into a display label, for example 28 becomes "28 Android 9.0(Pie)"; 14
     * and 15 share a label, and any unlisted level such as 30 returns only the number, "30".
     */
    private String sdkLabel(int sdk) {
        switch (sdk) {
            case 29:
                return sdk + " Android 10.0(Q)";
            case 28:
                return sdk + " Android 9.0(Pie)";
            case 27:
                return sdk + " Android 8.1(Oreo)";
            case 26:
                return sdk + " Android 8.0(Oreo)";
            case 25:
                return sdk + " Android 7.1(Nougat)";
            case 24:
                return sdk + " Android 7.0(Nougat)";
            case 23:
                return sdk + " Android 6.0(Marshmallow)";
            case 22:
                return sdk + " Android 5.1.1(Lollipop)";
            case 21:
                return sdk + " Android 5.0.1(Lollipop)";
            case 20:
                return sdk + " Android 4.4W.2";
            case 19:
                return sdk + " Android 4.4(KitKat)";
            case 18:
                return sdk + " Android 4.3(Jelly Bean)";
            case 17:
                return sdk + " Android 4.2(Jelly Bean)";
            case 16:
                return sdk + " Android 4.1(Jelly Bean)";
            case 15:
            case 14:
                return sdk + " Android 4.0(Ice Cream Sandwich)";
            default:
                return String.valueOf(sdk);
        }
    }

    /**
     * On API 21 and later it asks LauncherApps for the activity under the entry's own user handle
     * and uses that install time. If the activity is not found, or the device is older, it uses
     * packageInfo, which show() sets before this is called.
     */
    private long firstInstallTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LauncherActivityInfo activityInfo = AppQuery.findActivity(packageName, className, App.instance.findUserHandle(appInfo.getUid()));
            if (activityInfo != null) {
                return activityInfo.getFirstInstallTime();
            }
        }
        return packageInfo.firstInstallTime;
    }

    /**
     * Exposed so callers can add buttons or a title before show() builds the dialog.
     */
    public AlertDialog.Builder getDialogBuilder() {
        return dialogBuilder;
    }

    public void setListener(AppInfoListener listener) {
        this.listener = listener;
    }

    public void show() {
        try {
            // Flags 0 fetch only the basic fields read below; a package the PackageManager does
            // not know throws, which the catch turns into a toast with no dialog.
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            ((TextView) contentView.findViewById(R.id.tv_app_name)).setText(packageInfo.applicationInfo
                    .loadLabel(context.getPackageManager()).toString());
            ((TextView) contentView.findViewById(R.id.tv_package_name)).setText(packageInfo.packageName);
            ((TextView) contentView.findViewById(R.id.tv_class_name)).setText(className);
            // ApplicationInfo.minSdkVersion exists only from API 24 (N), so on older systems the
            // row is hidden rather than left empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView) contentView.findViewById(R.id.tv_min_sdk))
                        .setText(sdkLabel(packageInfo.applicationInfo.minSdkVersion));
            } else {
                contentView.findViewById(R.id.ll_min_sdk).setVisibility(View.GONE);
            }
            ((CheckBox) contentView.findViewById(R.id.cb)).setOnCheckedChangeListener(new VisibilityToggleListener(this));
            // Both helper listeners receive this dialog object.
            contentView.findViewById(R.id.tv_activity_permission).setOnClickListener(new PermissionListClickListener(this));
            ((TextView) contentView.findViewById(R.id.tv_apk_dir)).setText(packageInfo.applicationInfo.sourceDir);
            ((TextView) contentView.findViewById(R.id.tv_data_dir)).setText(packageInfo.applicationInfo.dataDir);
            ((TextView) contentView.findViewById(R.id.tv_target_sdk)).setText(sdkLabel(packageInfo.applicationInfo.targetSdkVersion));
            ((TextView) contentView.findViewById(R.id.tv_version_name)).setText(packageInfo.versionName);
            ((TextView) contentView.findViewById(R.id.tv_uid)).setText(String.valueOf(packageInfo.applicationInfo.uid));
            ((TextView) contentView.findViewById(R.id.tv_userid)).setText(String.valueOf(appInfo.getUid()));
            ((TextView) contentView.findViewById(R.id.tv_version_code)).setText(String.valueOf(packageInfo.versionCode));
            ((TextView) contentView.findViewById(R.id.tv_create_time)).setText(SimpleDateFormat.getDateTimeInstance().format(firstInstallTime()));
            ((TextView) contentView.findViewById(R.id.tv_update_time)).setText(SimpleDateFormat.getDateTimeInstance().format(packageInfo.lastUpdateTime));
            // The builder keeps the filled content view, and the shown Dialog is kept in the
            // dialog field.
            dialogBuilder.setView(contentView);
            this.dialog = dialogBuilder.show();
        } catch (Exception e) {
            // Reached when lookup or view filling throws, for example when the package is not
            // installed.
            ToastUtil.showShortResToast(R.string.watch_fail);
        }
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it. Each case forwards
     * the row's current value, formatted the same way as the text shown, except that the create
     * time always comes from packageInfo.firstInstallTime.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_app_name:
                listener.onAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                break;
            case R.id.ll_class_name:
                // Decodes the class name again from the launcher id rather than reading the
                // className field; both come from the same decoder.
                listener.onClassName(AppListHelper.LauncherIdCodec.getClassName2(appInfo.getLauncherId()));
                break;
            case R.id.ll_create_time:
                listener.onCreateTime(SimpleDateFormat.getDateTimeInstance().format(packageInfo.firstInstallTime));
                break;
            case R.id.ll_min_sdk:
                // Same API-level guard as in show(); on older systems the row is already gone, so
                // this case copies nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listener.onMinSdk(sdkLabel(packageInfo.applicationInfo.minSdkVersion));
                }
                break;
            case R.id.ll_package_name:
                listener.onPackageName(packageInfo.packageName);
                break;
            case R.id.ll_source_dir:
                listener.onSourceDir(packageInfo.applicationInfo.sourceDir);
                break;
            case R.id.ll_target_sdk:
                listener.onTargetSdk(sdkLabel(packageInfo.applicationInfo.targetSdkVersion));
                break;
            case R.id.ll_update_time:
                listener.onUpdateTime(SimpleDateFormat.getDateTimeInstance().format(packageInfo.lastUpdateTime));
                break;
            case R.id.ll_version_code:
                // The int versionCode is widened to the long the listener expects.
                listener.onVersionCode(packageInfo.versionCode);
                break;
            case R.id.ll_data_dir:
                listener.onDataDir(packageInfo.applicationInfo.dataDir);
                break;
            case R.id.ll_version_name:
                listener.onVersionName(packageInfo.versionName);
        }
        return true;
    }

    /**
     * Callback for each copyable row; every method receives the value ready to copy as text,
     * except version code, which is passed as a number.
     */
    public interface AppInfoListener {
        void onAppName(String name);

        void onPackageName(String packageName);

        void onClassName(String name);

        void onTargetSdk(String targetSdk);

        void onMinSdk(String minSdk);

        void onVersionName(String versionName);

        void onVersionCode(long versionCode);

        void onCreateTime(String createTime);

        void onUpdateTime(String updateTime);

        void onDataDir(String dataDir);

        void onSourceDir(String sourceDir);
    }
}
