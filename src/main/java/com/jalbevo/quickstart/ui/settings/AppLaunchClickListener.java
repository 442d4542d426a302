/*
 * Launches a favorite app from its launcher id, first unfreezing it when IceBox reports a nonzero
 * enabled state. In ROOT mode, a shell command enables or unhides the package, and
 * RootCommandCallback passes it to the adapter's enableAndFinish once the command completes.
 * Otherwise IceboxLaunchRunnable does the enabling on the IceBox handler thread. A package with
 * state 0 is started directly after its stored enabled flag is set if needed, and then the host
 * activity finishes.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.AppListHelper;
import app.info.AppQuery;
import app.info.DisableModePrefs;
import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.execution.Command;

class AppLaunchClickListener implements View.OnClickListener {
	final FavoriteListFragment.FavoriteAdapter owner;
	final MyPackageInfo info;

	AppLaunchClickListener(FavoriteListFragment.FavoriteAdapter owner, MyPackageInfo info) {
		this.owner = owner;
		this.info = info;
	}

    /**
     * Launches the package. A frozen package is first enabled, either by a root command
     * or through IceBox, depending on the disable mode.
     *
     * @param v The view that was clicked.
     */
	public void onClick(View v) {
		String packageName = AppListHelper.LauncherIdCodec.getPackageName2(this.info.getLauncherId());
		String launchName = AppListHelper.LauncherIdCodec.getClassName2(this.info.getLauncherId());
		// A state of 1 later selects the enable command, and any other nonzero value selects the
		// unhide command.
		int state = IceBox.getAppEnabledSetting(AppQuery.findApplicationInfo(packageName, launchName, App.instance.findUserHandle(this.info.getUid())));
		try {
			if (state != 0) {
				if (DisableModePrefs.getDisableMode().equals("ROOT")) {
					if (RootShell.isRootAvailable()) {
						// Suppression is requested before the command is queued, ahead of the
						// package change it causes.
						App.suppressNextBroadcast();
						Command rootCommand = new RootCommandCallback(this, 1,
								(state == 1) ?
										LaunchHelper.buildEnableCommand(packageName, Integer.valueOf(this.info.getUid())) :
										LaunchHelper.buildUnhideCommand(packageName, Integer.valueOf(this.info.getUid())));
						RootShell.getShell(true).add(rootCommand);
					}
					else {
						ToastUtil.showFormattedResToast(R.string.no_root_permission, new Object[0]);
					}
				}
				else {
					App.instance.getIceBoxHandler().post(new IceboxLaunchRunnable(this, packageName));
				}
			}
			else {
				if (!this.info.isEnabled()) {
					this.info.setIsEnabled(true);
					// The stored flag is corrected here because IceBox reports the package as
					// launchable even though the record says it is disabled.
					this.owner.getListFragment().packageInfoDao.save(this.info);
				}
				LaunchHelper.startLauncherActivity(packageName, launchName, App.instance.findUserHandle(this.info.getUid()));
				this.owner.getListFragment().getActivity().finish();
			}
		}
		catch (Exception e) {
			// This catch covers root shell access and the activity start, which all end in the
			// same failure toast.
			ToastUtil.showFormattedResToast(R.string.main_open_app_fail, new Object[0]);
		}
	}
}
