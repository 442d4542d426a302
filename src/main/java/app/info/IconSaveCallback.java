/*
 * Writes a bitmap as a PNG file when the user confirms the export-icon dialog, either into the
 * default icon directory or into a path the user typed. A typed path that exists is remembered in
 * preferences for later exports.
 */
package app.info;

import android.graphics.Bitmap;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.ExportIconDialog;
import com.jalbevo.quickstartpro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IconSaveCallback implements ExportIconDialog.ExportConfirmListener {
    final Bitmap bitmap;

    public IconSaveCallback(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onConfirm(ExportIconDialog dialog, String fileName, String savePath) {
        // Only a file that cannot be opened or written reports failure. A path that does not exist
        // shows its own message and stops.
        try {
            // A blank or whitespace-only path selects LaunchHelper.getIconDir(), which is created
            // along with its parents if absent.
            if (savePath.trim().length() == 0) {
                File defaultDir = LaunchHelper.getIconDir();
                if (!defaultDir.exists()) {
                    defaultDir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(defaultDir + "/" + fileName + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else if (!new File(savePath).exists()) {
                ToastUtil.showShortToast("路径不存在!");
                return;
            } else {
                if (!savePath.endsWith("/")) {
                    // Adds the missing separator, so "/sdcard/Pics" with the name "icon" gives
                    // "/sdcard/Pics/icon.png".
                    savePath += "/";
                }
                try (FileOutputStream out = new FileOutputStream(savePath + fileName + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Only custom paths are stored; saving to the default directory leaves the stored
                // path as it was.
                App.otherPrefs.putString("iconSavePath", savePath);
            }
            ToastUtil.showShortResToast(R.string.save_success);
        } catch (IOException e) {
            ToastUtil.showShortToast("保存失败!");
        }
    }
}
