/*
 * Builds and shows the share dialog for an APK found by ApkShareTask, with a text field prefilled
 * with the suggested file name and three buttons for renamed sharing, direct sharing and cancel.
 */
package app.info;

import android.text.InputType;
import android.widget.EditText;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.io.File;

class ShareRenameDialog implements Runnable {
    final ApkShareTask owner;
    final String fileName;
    final String appLabel;
    final File apkFile;

    ShareRenameDialog(ApkShareTask owner, String fileName, String appLabel, File apkFile) {
        this.owner = owner;
        this.fileName = fileName;
        this.appLabel = appLabel;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        final EditText editText = new EditText(owner.activity);
        // Prefilled with the name ApkShareTask built, such as "Notes[2.1].apk", so the user can
        // edit it.
        editText.setText(fileName);
        editText.setHint("请输入文件名");
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        android.widget.FrameLayout frameLayout = new android.widget.FrameLayout(owner.activity);
        int padding = App.largePadding;
        frameLayout.setPadding(padding, padding, padding, padding);
        frameLayout.addView(editText);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.activity);
        builder.setTitle(R.string.menu_share);
        builder.setView(frameLayout);
        // Only the positive button's listener receives the field and so can read an edited name;
        // the neutral button's listener gets only this object, with its fileName, appLabel and
        // apkFile.
        builder.setPositiveButton("改名分享", new ExportNameListener(this, editText));
        builder.setNeutralButton("直接分享", new ExportApkListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
