/*
 * Base for icon loaders, holding the PackageManager that subclasses use to resolve an icon from a
 * package name and an optional activity class name, plus a variant that takes a user id.
 */
package app.launcher;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public abstract class IconLoader {
    PackageManager packageManager;

    IconLoader(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public abstract Drawable loadIcon(String packageName, String className) throws PackageManager.NameNotFoundException;

    public abstract Drawable loadBadgedIcon(String packageName, String className, int userId) throws PackageManager.NameNotFoundException ;
}
