/*
 * Handles the two-item restore choice dialog. Item 0 lists the backups in the fragment's backup
 * directory, and item 1 opens the system picker for any file type. Both first require storage read
 * permission.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;

import java.util.List;

class BackupOptionListener implements DialogInterface.OnClickListener {
    final BackupFragment owner;

    BackupOptionListener(BackupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Without read permission this only requests both storage permissions, with request code
        // 104. The chosen item is not acted on, so the user has to choose again after granting.
        if (ContextCompat.checkSelfPermission(App.instance, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.owner.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 104);
        } else if (which == 0) {
            if (!this.owner.backupDir.exists()) {
                // The toast means no backup exists, because the directory is only created by a
                // backup.
                ToastUtil.showShortToast("无备份文件");
                return;
            }
            // listBackupFiles and formatFileNames give parallel lists, so the row index that
            // BackupFileSelectListener receives selects the same file that was shown.
            List files = this.owner.listBackupFiles(this.owner.backupDir);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
            builder.setTitle("备份列表");
            builder.setAdapter(new ArrayAdapter(this.owner.getActivity(), android.R.layout.simple_list_item_1, this.owner.formatFileNames(files)), new BackupFileSelectListener(this, files));
            builder.show();
        } else if (which == 1) {
            Intent fileIntent = new Intent("android.intent.action.GET_CONTENT");
            fileIntent.setType("*/*");
            // The picked file comes back to the fragment's onActivityResult under request code 1.
            this.owner.startActivityForResult(Intent.createChooser(fileIntent, "选择"), 1);
        }
    }
}
