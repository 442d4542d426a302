/*
 * Puts an app icon into an ImageView, preferring the icon file already cached on disk. If that
 * file cannot be decoded, the badged icon is loaded for the package, class and user held in the
 * package record. It is handed to the adapter for display and saved as an image and a thumbnail,
 * whose paths are written back to the record.
 */
package com.jalbevo.quickstart.ui.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;

import app.info.AppListHelper;
import app.info.DrawableConverter;
import app.info.IconBitmaps;

class LoadIconOrCacheRunnable implements Runnable {
	final MainActivity.PackageAdapter owner;
	final MyPackageInfo info;
	final ImageView view;

	LoadIconOrCacheRunnable(MainActivity.PackageAdapter owner, MyPackageInfo info, ImageView view) {
		this.owner = owner;
		this.info = info;
		this.view = view;
	}

    /**
     * Shows the cached icon file. When it can't be read, the icon is loaded again,
     * shown, and its image and thumbnail are saved to the package entry.
     */
	public void run() {
		Drawable icon = Drawable.createFromPath(info.getIconPath());
		// Drawable.createFromPath yields null for a missing or undecodable file, which is what
		// sends control into the reload.
		if (icon == null) {
			String packageName = AppListHelper.LauncherIdCodec.getPackageName2(info.getLauncherId());
			String className = AppListHelper.LauncherIdCodec.getClassName2(info.getLauncherId());
			try {
				icon = App.iconPack.loadBadgedIcon(packageName, className, info.getUid());
				Bitmap loadedIcon = DrawableConverter.toBitmap(icon);
				// The icon is shown before any file is written, so a failure while saving or
				// updating the record still leaves it displayed.
				owner.sendIconMessage(view, icon);
				info.setIconPath(IconBitmaps.saveImage(loadedIcon));
				info.setThumbnailPath(IconBitmaps.saveThumb(loadedIcon));
				DaoManager.getInstance().getMyPackageInfoDao().update(info);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			owner.sendIconMessage(view, icon);

		}
	}

}
