/*
 * Sorts directory listings and removes cached icon and thumbnail files that no package record
 * references. deleteUnusedFiles scans the icon and thumbnail cache directories and, for each file,
 * counts MyPackageInfo rows whose icon or thumbnail path equals the file's absolute path; files
 * with no match are deleted. Each directory is handled in its own try block, so a failure in the
 * icon pass does not stop the thumbnail pass.
 */
package app.info;

import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;

import app.overlay.ErrorLogs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class IconCleaner {
    // Directories first, then files, each group sorted on its own.
    public static List<File> sortFiles(File[] f) {
        List<File> directories = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (File file : f) {
            // Entries for which both isFile and isDirectory are false are left out of the result.
            if (file.isFile()) {
                files.add(file);
            } else if (file.isDirectory()) {
                directories.add(file);
            }
        }
        Collections.sort(directories, new DirectoryComparator());
        Collections.sort(files, new FileComparator());
        // Files go after all directories in the returned list.
        directories.addAll(files);
        return directories;
    }

    public static void deleteUnusedFiles() {
        AbstractDao dao = DaoManager.getInstance().getMyPackageInfoDao();
        try {
            File iconDir = new File(App.iconCachePath);
            if (iconDir.exists()) {
                File[] files = iconDir.listFiles();
                for (File icon : files) {
                    // One count query per file; the path must match the stored value exactly, so a
                    // record holding another form of the same path does not keep the file.
                    if (dao.queryBuilder().where(MyPackageInfoDao.Properties.iconPathProperty.eq(icon.getAbsolutePath())).count() == 0) {
                        try {
                            icon.delete();
                        } catch (Exception e) {
                            // Deletion errors go to the run log and the loop continues with the
                            // next file.
                            DaoManager.getInstance().getRunLogDao().insert(ErrorLogs.createErrorLog("deleteIcon", e.toString()));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            File thumbDir = new File(App.thumbCachePath);
            if (thumbDir.exists()) {
                for (File thumb : thumbDir.listFiles()) {
                    if (dao.queryBuilder().where(MyPackageInfoDao.Properties.thumbnailPathProperty.eq(thumb.getAbsolutePath())).count() == 0) {
                        try {
                            thumb.delete();
                        } catch (Exception e) {
                            DaoManager.getInstance().getRunLogDao().insert(ErrorLogs.createErrorLog("deleteThumbIcon", e.toString()));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
