/*
 * Confirm handler for deleting a shortcut: removes the owner's shortcut from the shortcut DAO,
 * then from the list held by LaunchHelper.dialog, so stored data and the on-screen list stay in
 * step.
 */
package app.info;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.DaoManager;

class DeleteShortcutListener implements DialogInterface.OnClickListener {
    final ShortcutDialogListener owner;

    DeleteShortcutListener(ShortcutDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        DaoManager.getInstance().getMyShortCutDao().delete(owner.shortcut);
        LaunchHelper.dialog.removeShortcut(owner.shortcut);
    }
}
