/*
 * Carries out the action picked in ExportChooser's list for one shortcut. The activity and app
 * info come through the ExportChooser, ShortcutMenuListener and wrapper chain. Id 0 launches the
 * shortcut, 1 shows a list of keys to bind it to, 2 opens the desktop-shortcut dialog, 3 copies
 * the class name to the clipboard, and 4 asks for a name and class name before saving. The dialogs
 * opened here pass their own results to AddShortcutListener or ShortCutSaveListener, which receive
 * this listener.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.ui.adapter.ShortcutAdapter;
import app.info.LaunchHelper;
import app.info.ToastUtil;

/**
 * Acts on the entry chosen from ExportChooser's menu for one shortcut.
 */
class ExportItemClickListener implements DialogInterface.OnClickListener {

    /**
     * The shortcut the menu was opened for; every case acts on it.
     */
    final MyShortCut shortCut;
    /**
     * Gives access to menuItems for the id lookup, and through its parent to the activity and the
     * app info.
     */
    final ExportChooser parentMenu;

    ExportItemClickListener(ExportChooser parentMenu, MyShortCut shortCut) {
        this.parentMenu = parentMenu;
        this.shortCut = shortCut;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The switch uses each item's id rather than the position which, so ids 0–4 must match the
        // items ExportChooser builds. Other ids do nothing.
        switch (parentMenu.menuItems[which].getId()){
            case 0:
                // Launches the shortcut together with the info held by the wrapper.
                LaunchHelper.launchShortcut(shortCut,parentMenu.parentMenu.wrapper.info);
                break;
            case 1:
                // The key list is a RecyclerView built in code, so it needs its own
                // LinearLayoutManager or it lays out no rows.
                RecyclerView recyclerView = new RecyclerView(parentMenu.parentMenu.wrapper.adapter.activity);
                recyclerView.setLayoutManager(new LinearLayoutManager(parentMenu.parentMenu.wrapper.adapter.activity));
                // ShortcutAdapter supplies the keys, and a tap on one goes to AddShortcutListener.
                ShortcutAdapter shortcutAdapter = new ShortcutAdapter(parentMenu.parentMenu.wrapper.adapter.activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(parentMenu.parentMenu.wrapper.adapter.activity);
                builder.setTitle("选择要添加到的键");
                builder.setView(recyclerView);
                // The dialog is built before the listener so the listener can be given the alert.
                // It is shown only after the adapter is attached.
                final AlertDialog alert = builder.create();
                shortcutAdapter.setOnShortcutClickListener(new AddShortcutListener(this,alert));
                recyclerView.setAdapter(shortcutAdapter);
                alert.show();
                break;
            case 2:
                // Hands the shortcut to LaunchHelper, which shows the desktop-shortcut dialog.
                LaunchHelper.showShortcutDialog(parentMenu.parentMenu.wrapper.adapter.activity,shortCut);
                break;
            case 3:
                ClipboardManager cbm = (ClipboardManager) parentMenu.parentMenu.wrapper.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; in that case nothing is copied and no toast
                // appears.
                if(cbm != null){
                    // Copies the shortcut's current class name, not the source one.
                    cbm.setPrimaryClip(ClipData.newPlainText("text",this.shortCut.getClassName()));
                    ToastUtil.showShortToast("已复制");
                }
                break;
            case 4:
                // The form is built in code as a vertical layout holding the name field above the
                // class-name field.
                LinearLayout linearLayout = new LinearLayout(parentMenu.parentMenu.wrapper.adapter.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                EditText nameEditText = new EditText(parentMenu.parentMenu.wrapper.adapter.activity);
                EditText classNameEditText = new EditText(parentMenu.parentMenu.wrapper.adapter.activity);
                nameEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                nameEditText.setHint(R.string.input_name);
                // Both fields start with the current values. ShortCutSaveListener reads them only
                // on confirm, and an emptied field falls back to the source value.
                nameEditText.setText(shortCut.getLabel());
                classNameEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                classNameEditText.setHint(R.string.edit_activity);
                classNameEditText.setText(shortCut.getClassName());
                linearLayout.addView(nameEditText);
                linearLayout.addView(classNameEditText);
                // The padding uses App's shared sizes, large on the left and right and small on
                // the top and bottom.
                linearLayout.setPadding(App.largePadding,App.smallPadding,App.largePadding,App.smallPadding);
                AlertDialog.Builder builderAddCollect = new AlertDialog.Builder(parentMenu.parentMenu.wrapper.adapter.activity);
                builderAddCollect.setTitle(R.string.menu_add_collect);
                // The layout built above is the dialog's whole content.
                builderAddCollect.setView(linearLayout);
                builderAddCollect.setNegativeButton(R.string.cancel,null);
                // Cancel does nothing, so only confirm writes to the database.
                builderAddCollect.setPositiveButton(R.string.confirm,new ShortCutSaveListener(this,nameEditText,classNameEditText));
                builderAddCollect.show();
                break;
            default:
        }
    }
}
