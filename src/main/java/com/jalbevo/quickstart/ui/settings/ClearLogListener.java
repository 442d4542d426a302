/*
 * Dialog button handler that deletes every run-log record through DaoManager, sets the clearLog
 * summary to show a count of 0 without querying again, and shows a toast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class ClearLogListener implements DialogInterface.OnClickListener {
    final OtherSettingsFragment owner;
    ClearLogListener(OtherSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DaoManager.getInstance().getRunLogDao().deleteAll();
        owner.findPreference("clearLog").setSummary(String.format(owner.getString(R.string.clear_log_summary), 0));
        ToastUtil.showShortToast("已清空");
    }
}
