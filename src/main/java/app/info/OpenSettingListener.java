/*
 * Dialog button handler that opens SettingActivity from the stored activity, passing 14, no matter
 * which button was pressed.
 */
package app.info;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalbevo.quickstart.ui.activities.SettingActivity;

final class OpenSettingListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenSettingListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.start(activity, 14);
    }
}
