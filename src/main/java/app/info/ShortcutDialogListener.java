/*
 * Handles a choice from a shortcut's context menu by item index, using the owning callback's
 * activity to build any follow-up dialog. Index 0 opens an edit dialog with name and class fields
 * whose confirm and default buttons go to EditShortcutListener and RecoverShortcutListener; index
 * 1 passes the shortcut to LaunchHelper.showShortcutDialog; index 2 asks for confirmation and
 * hands deletion to DeleteShortcutListener. Those listeners read the shortcut and view holder back
 * from this object's fields.
 */
package app.info;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;
import com.jalbevo.quickstartpro.R;

class ShortcutDialogListener implements DialogInterface.OnClickListener {
    final ShortcutMenuCallback owner;
    final MyShortCut shortcut;
    final ShortcutViewHolder viewHolder;

    ShortcutDialogListener(ShortcutMenuCallback owner, MyShortCut shortcut, ShortcutViewHolder viewHolder) {
        this.owner = owner;
        this.shortcut = shortcut;
        this.viewHolder = viewHolder;
    }

    public void onClick(DialogInterface dialog, int index) {
        // Indices other than 0, 1 and 2 do nothing.
        switch (index) {
            case 0:
                LinearLayout container = new LinearLayout(owner.activity);
                container.setOrientation(LinearLayout.VERTICAL);
                final EditText nameInput = new EditText(owner.activity);
                nameInput.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                nameInput.setHint(R.string.input_name);
                // Fields start with the current values, so confirming without edits saves them
                // unchanged.
                nameInput.setText(shortcut.getLabel());
                final EditText classInput = new EditText(owner.activity);
                classInput.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                classInput.setHint(R.string.edit_activity);
                classInput.setText(shortcut.getClassName());
                container.addView(nameInput);
                container.addView(classInput);
                // Large padding left and right, small padding top and bottom.
                int padding = App.largePadding;
                int small = App.smallPadding;
                container.setPadding(padding, small, padding, small);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.activity);
                builder.setTitle(R.string.edit_activity);
                // A null listener lets Cancel simply dismiss the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                builder.setView(container);
                builder.setPositiveButton(R.string.confirm,
                        new EditShortcutListener(this, nameInput, classInput));
                builder.setNeutralButton(R.string.text_default,
                        new RecoverShortcutListener(this));
                builder.show();
                break;
            case 1:
                LaunchHelper.showShortcutDialog(owner.activity, shortcut);
                break;
            case 2:
                androidx.appcompat.app.AlertDialog.Builder deleteBuilder = new androidx.appcompat.app.AlertDialog.Builder(owner.activity);
                deleteBuilder.setMessage("确定删除该快捷方式");
                deleteBuilder.setNegativeButton(R.string.cancel, null);
                // Deletion happens only after this confirmation button is pressed.
                deleteBuilder.setPositiveButton("删除",
                        new DeleteShortcutListener(this));
                deleteBuilder.show();
                break;
        }
    }
}
