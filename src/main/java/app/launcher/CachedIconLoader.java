/*
 * Loads an app icon by trying the icon pack first, then the activity icon, then the application
 * icon, and returns null if every step fails.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.overlay.IconThemeLoader.IconPack;

public class CachedIconLoader extends IconLoader {

    private IconPack iconPack;

    public CachedIconLoader(IconPack iconPack, PackageManager packageManager) {
        super(packageManager);
        this.iconPack = iconPack;
    }

    @Override
    public Drawable loadIcon(String pName, String cName) {
        Drawable drawable=null;
        // With no class name, the pack and activity lookups are skipped; their exceptions are
        // swallowed so that the application icon is still tried.
        if(cName!=null){
            try{
                drawable=iconPack.getIcon(pName,cName);
                if(drawable==null){
                    drawable=packageManager.getActivityIcon(new ComponentName(pName,cName));
                }
            }catch (Exception ignored){
            }
        }
        if(drawable==null){
            try{
                drawable=packageManager.getApplicationInfo(pName, PackageManager.GET_UNINSTALLED_PACKAGES).loadIcon(packageManager);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return drawable;
    }




    @Override
    public Drawable loadBadgedIcon(String pName, String cName, int userId) {
        // userId is ignored, so the result is the same as loadIcon's.
        return loadIcon(pName,cName);
    }
}
