/*
 * Always loads the badged icon fresh from the icon pack, without looking at the cached file. The
 * adapter then displays it, and new image and thumbnail files are saved, with their paths updating
 * the package record.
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

class LoadIconRunnable implements Runnable {
	final MainActivity.PackageAdapter owner;
	final MyPackageInfo info;
	final ImageView view;

	LoadIconRunnable(MainActivity.PackageAdapter owner, MyPackageInfo info, ImageView view) {
		this.owner = owner;
		this.info = info;
		this.view = view;
	}

	public void run() {
		Drawable icon;
		// The launcher id yields both the package and the activity class, and both go to
		// loadBadgedIcon to pick that entry's icon.
		String packageName = AppListHelper.LauncherIdCodec.getPackageName2(this.info.getLauncherId());
		String launchName = AppListHelper.LauncherIdCodec.getClassName2(this.info.getLauncherId());
		try {
			icon = App.iconPack.loadBadgedIcon(packageName, launchName,
					this.info.getUid());
			Bitmap bitmap = DrawableConverter.toBitmap(icon);
			// Display comes before saving, so a logged failure in saving or in the record update
			// does not hide the new icon.
			owner.sendIconMessage(view, icon);
			this.info.setIconPath(IconBitmaps.saveImage(bitmap));
			this.info.setThumbnailPath(IconBitmaps.saveThumb(bitmap));
			DaoManager.getInstance().getMyPackageInfoDao().update(this.info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
