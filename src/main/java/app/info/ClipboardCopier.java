/*
 * Receives each app-info field picked in AppInfoDialog, puts it on the system clipboard as plain
 * text and confirms with a short toast. Every handler follows the same steps: fetch the clipboard
 * service from the application instance, build a ClipData labelled "text", set it as the primary
 * clip, then toast. When the service lookup returns null, the handler does nothing, not even a
 * toast.
 */
package app.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

final class ClipboardCopier implements AppInfoDialog.AppInfoListener {
    @Override
    public void onVersionCode(long versionCode) {
        // The service is looked up afresh on each call rather than cached in a field.
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The long version code is copied in decimal form, so 1024 becomes "1024".
            ClipData data = ClipData.newPlainText("text", String.valueOf(versionCode));
            manager.setPrimaryClip(data);
            ToastUtil.showShortResToast(R.string.main_copy_info_vc);
        }
    }

    @Override
    public void onClassName(String className) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The class name is copied as received, with no shortening.
            ClipData data = ClipData.newPlainText("text", className);
            manager.setPrimaryClip(data);
            // onClassName, onSourceDir, onDataDir, onTargetSdk and onMinSdk toast literal text
            // rather than a string resource; the other five handlers use resources.
            ToastUtil.showShortToast("入口活动名已复制");
        }
    }

    @Override
    public void onSourceDir(String sourceDir) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            ClipData data = ClipData.newPlainText("text", sourceDir);
            manager.setPrimaryClip(data);
            ToastUtil.showShortToast("已复制安装包目录");
        }
    }

    @Override
    public void onDataDir(String dataDir) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            ClipData data = ClipData.newPlainText("text", dataDir);
            manager.setPrimaryClip(data);
            ToastUtil.showShortToast("已复制数据目录");
        }
    }

    @Override
    public void onUpdateTime(String updateTime) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The update time arrives already formatted as a string and is copied as given, with
            // no reformatting.
            ClipData data = ClipData.newPlainText("text", updateTime);
            manager.setPrimaryClip(data);
            ToastUtil.showShortResToast(R.string.main_copy_info_ut);
        }
    }

    @Override
    public void onAppName(String appName) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The app name goes onto the clipboard exactly as received, with the same "text" label
            // as every other field.
            ClipData data = ClipData.newPlainText("text", appName);
            manager.setPrimaryClip(data);
            ToastUtil.showShortResToast(R.string.main_copy_info_an);
        }
    }

    @Override
    public void onTargetSdk(String targetSdk) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            ClipData data = ClipData.newPlainText("text", targetSdk);
            manager.setPrimaryClip(data);
            // Target and minimum SDK values arrive as strings and share this same generic
            // confirmation toast.
            ToastUtil.showShortToast("已复制");
        }
    }

    @Override
    public void onVersionName(String versionName) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            ClipData data = ClipData.newPlainText("text", versionName);
            manager.setPrimaryClip(data);
            ToastUtil.showShortResToast(R.string.main_copy_info_vn);
        }
    }

    @Override
    public void onMinSdk(String minSdk) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            ClipData data = ClipData.newPlainText("text", minSdk);
            manager.setPrimaryClip(data);
            ToastUtil.showShortToast("已复制");
        }
    }

    @Override
    public void onPackageName(String packageName) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The package name is copied verbatim, and the new primary clip replaces whatever the
            // clipboard held before.
            ClipData data = ClipData.newPlainText("text", packageName);
            manager.setPrimaryClip(data);
            ToastUtil.showShortResToast(R.string.main_copy_info_pn);
        }
    }

    @Override
    public void onCreateTime(String createTime) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The creation time, like the update time, is copied as the already formatted string
            // it arrives as.
            ClipData data = ClipData.newPlainText("text", createTime);
            manager.setPrimaryClip(data);
            ToastUtil.showShortResToast(R.string.main_copy_info_ft);
        }
    }
}
