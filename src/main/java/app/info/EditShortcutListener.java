/*
 * Positive-button handler of the shortcut edit dialog: copies the two text fields into the owner's
 * shortcut, persists it with insertOrReplace, refreshes its row and shows a success toast.
 */
package app.info;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class EditShortcutListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final EditText classInput;
    final ShortcutDialogListener owner;

    EditShortcutListener(ShortcutDialogListener owner, EditText nameInput, EditText classInput) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.classInput = classInput;
    }

    public void onClick(DialogInterface dialog, int which) {
        // An empty field restores the source value instead of saving a blank, e.g. clearing the
        // name field resets the label to getSourceName().
        owner.shortcut.setLabel(nameInput.length() == 0 ? owner.shortcut.getSourceName() : nameInput.getText().toString());
        owner.shortcut.setClassName(classInput.length() == 0 ? owner.shortcut.getSourceClassName() : classInput.getText().toString());
        DaoManager.getInstance().getMyShortCutDao().insertOrReplace(owner.shortcut);
        // Refreshes only the row of the view holder that opened the menu, using its current
        // adapter position.
        LaunchHelper.dialog.getAdapter().notifyItemChanged(owner.viewHolder.getAdapterPosition());
        ToastUtil.showFormattedResToast(R.string.edit_success);
    }
}
