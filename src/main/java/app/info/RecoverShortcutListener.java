/*
 * Neutral-button handler of the shortcut edit dialog that resets the shortcut's label and class
 * name to their source values, saves it, refreshes its row in LaunchHelper.dialog's adapter and
 * shows a long toast.
 */
package app.info;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class RecoverShortcutListener implements DialogInterface.OnClickListener {
    final ShortcutDialogListener owner;

    RecoverShortcutListener(ShortcutDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.shortcut.setLabel(owner.shortcut.getSourceName());
        owner.shortcut.setClassName(owner.shortcut.getSourceClassName());
        // insertOrReplace writes over the stored row for this shortcut.
        DaoManager.getInstance().getMyShortCutDao().insertOrReplace(owner.shortcut);
        LaunchHelper.dialog.getAdapter().notifyItemChanged(owner.viewHolder.getAdapterPosition());
        ToastUtil.showLongToastRes(R.string.recovery_def_success);
    }
}
