/*
 * Loads icons from the platform: the activity icon when a class name resolves, otherwise the
 * application icon. The badged variant asks LauncherApps for the user's activities and returns the
 * badged icon of the one that matches.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.jalbevo.quickstart.other.App;

public class LauncherIconLoader extends IconLoader {
    public LauncherIconLoader(PackageManager packageManager) {
        super(packageManager);
    }

    @Override
    public Drawable loadIcon(String pName, String cName) throws PackageManager.NameNotFoundException {
        Drawable drawable=null;
        if(cName!=null){
            try{
                drawable=packageManager.getActivityIcon(new ComponentName(pName,cName));
            }catch (Exception ignored){
            }
        }
        // Only the activity lookup is guarded; a package that is not found throws
        // NameNotFoundException to the caller.
        return drawable!=null ? drawable:packageManager.getApplicationInfo(pName, PackageManager.GET_UNINSTALLED_PACKAGES).loadIcon(packageManager);
    }


    @Override
    public Drawable loadBadgedIcon(String pName, String cName, int userId)
            throws PackageManager.NameNotFoundException
    {
        // Skipped below Lollipop or in compatible mode; with a null or unmatched class name the
        // loop finds nothing and loadIcon is used.
        if(!App.iconCompatibleMode&& Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            for(LauncherActivityInfo l:App.instance.getLauncherApps().getActivityList(pName,App.instance.findUserHandle(userId))){
                if(l.getComponentName().getClassName().equals(cName)){
                    return l.getBadgedIcon(App.getDensityDpi());
                }
            }
        }
        return loadIcon(pName, cName);
    }
}
