// Stand-in for the IceBox SDK (com.catchingnow.icebox:SDK), written from the callers. It works
// through the PackageManager directly.
package com.catchingnow.icebox.sdk_client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class IceBox {
    public enum SupportStatus { SUPPORTED, NOT_INSTALLED, PERMISSION_REQUIRED }

    /** Installed and this app holds IceBox's SDK permission: SUPPORTED. */
    public static SupportStatus querySupportSDK(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.catchingnow.icebox", 0);
            return context.checkCallingOrSelfPermission("com.catchingnow.icebox.SDK") == PackageManager.PERMISSION_GRANTED
                    ? SupportStatus.SUPPORTED : SupportStatus.PERMISSION_REQUIRED;
        } catch (PackageManager.NameNotFoundException e) {
            return SupportStatus.NOT_INSTALLED;
        }
    }

    /** 0: normal; 1: disabled for the user. */
    public static int getAppEnabledSetting(ApplicationInfo info) {
        return info.enabled ? 0 : 1;
    }

    public static int getAppEnabledSetting(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return getAppEnabledSetting(context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_DISABLED_COMPONENTS));
    }

    public static void setAppEnabledSettings(Context context, boolean enable, String... packageNames) {
        for (String packageName : packageNames) {
            // This stub changes the state through PackageManager itself, unlike the IceBox SDK,
            // which asks the IceBox app to freeze or unfreeze the packages.
            context.getPackageManager().setApplicationEnabledSetting(packageName, enable
                    ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        }
    }
}
