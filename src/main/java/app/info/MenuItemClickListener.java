/*
 * Handles a tap in the per-shortcut action list that ShortcutActionMenu shows. It looks up the
 * tapped MenuItem by list position in the owner's menuItems array. It then branches on that item's
 * id to launch the shortcut, copy its class name, open the desktop-shortcut dialog, or ask for a
 * label before storing the shortcut as a collection entry.
 */
package app.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class MenuItemClickListener implements DialogInterface.OnClickListener {
    final ShortcutActionMenu owner;
    final MyShortCut shortcut;

    MenuItemClickListener(ShortcutActionMenu owner, MyShortCut shortcut) {
        this.owner = owner;
        this.shortcut = shortcut;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's position, so owner.menuItems must hold the items in the same
        // order as the displayed titles.
        MenuItem clickItem = owner.menuItems[which];
        // The branch depends on the item's id, not its position; an id with no matching case does
        // nothing.
        switch (clickItem.getId()) {
            // open
            case 0:
                LaunchHelper.launchShortcut(shortcut, owner.packageInfo);
                break;
            // copy activity name
            case 3:
                ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    ClipData shortName = ClipData.newPlainText("text", shortcut.getClassName());
                    clipboardManager.setPrimaryClip(shortName);
                    ToastUtil.showShortToast("已复制");
                }
                break;
            // add desktop shortcut
            case 2:
                LaunchHelper.showShortcutDialog(owner.activity, shortcut);
                break;
            // add to collection
            case 4:
                FrameLayout frameLayout = new FrameLayout(owner.activity);
                EditText editText = new EditText(owner.activity);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                editText.setHint(App.instance.getString(R.string.input_name));
                // The field starts with the shortcut's current label, which the confirm handler
                // then reads back as the new label.
                editText.setText(shortcut.getLabel());
                frameLayout.addView(editText);
                int padding = App.largePadding;
                frameLayout.setPadding(padding, padding, padding, padding);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.activity);
                builder.setTitle(R.string.menu_add_collect);
                builder.setView(frameLayout);
                builder.setNegativeButton(R.string.cancel, null);
                // Cancel passes null and just closes the dialog. Confirm gives
                // AddShortcutClickListener this listener, through which it reaches the shortcut,
                // along with the field.
                builder.setPositiveButton(R.string.confirm, new AddShortcutClickListener(MenuItemClickListener.this, editText));
                builder.show();
                break;
        }
    }
}
