/*
 * Root shell command whose completion hook marks the shortcut's launcher package as enabled in the
 * database and then opens the shortcut's activity. Exported activities are started by name; others
 * go through LaunchHelper.startActivityByRoot.
 */
package app.info;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;

import com.stericson.RootShell.execution.Command;

class EnableShortcutTask extends Command {
    final MyShortCut shortcut;
    final String sourcePkg;
    final ShortcutMenuCallback outer;

    EnableShortcutTask(ShortcutMenuCallback outer, int id, String[] commands, MyShortCut shortcut, String sourcePkg) {
        super(id, commands);
        this.outer = outer;
        this.shortcut = shortcut;
        this.sourcePkg = sourcePkg;
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        // Keeps the base Command completion handling before the follow-up work, which runs for
        // every exitCode value.
        super.commandCompleted(id, exitCode);
        // Looks up the package record by the shortcut's launcher id for the current user; the
        // record is changed in place and written back.
        MyPackageInfo pkgInfo = AppQuery.findPackage(shortcut.getLauncherId(), App.instance.getUserId());
        pkgInfo.setEnabled(true);
        DaoManager.getInstance().update(pkgInfo);
        if (shortcut.getIsExported()) {
            LaunchHelper.launchActivityByName(sourcePkg, shortcut.getClassName());
        } else {
            LaunchHelper.startActivityByRoot(sourcePkg, shortcut.getClassName());
        }
    }
}
