/*
 * Collects a home-screen shortcut in a dialog: name, icon, intent action, URI, type, and
 * optionally explicit package and activity names behind an advanced checkbox. A constructor stores
 * the starting values, and createDialog() inflates the form, fills it and wires the listeners.
 * SaveShortcutClickListener reads the fields back when the add button is pressed. setIcon replaces
 * the icon afterwards and needs createDialog() to have run first, because iconView is bound there.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevo.quickstartpro.R;

public class ShortcutEditDialog {
    Activity activity;
    androidx.appcompat.app.AlertDialog dialog;
    private ImageView iconView;
    EditText nameEdit,packageEdit,activityEdit;
    private String name,action;
    String packageName,activityName;
    EditText actionEdit,uriEdit,typeEdit;
    Bitmap icon;
    private boolean frozenEnabled ;
    LinearLayout advancedContainer;

    private boolean advancedChecked;
    /**
     * Boxed and may be null; it is passed only to pinShortcut when the frozen box is checked.
     */
    Integer position;
    private androidx.appcompat.app.AlertDialog.Builder builder;
    CheckBox advancedCheck;
    CheckBox frozenCheck;
    private boolean advancedEnabled;
    private boolean frozenChecked;

    /**
     * Every flag is given explicitly, including whether the advanced section starts checked and
     * enabled.
     */
    public ShortcutEditDialog(Activity activity, Integer position, String name, String packageName, String activityName, String action, Bitmap icon,boolean frozenEnabled,boolean frozenChecked,boolean advancedEnable,boolean advancedChecked) {
        this.activity = activity;
        this.position = position;
        this.name = name;
        this.packageName = packageName;
        this.action = action;
        this.activityName = activityName;
        this.frozenEnabled = frozenEnabled;
        this.frozenChecked = frozenChecked;
        this.icon = icon;
        builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        this.advancedChecked = advancedChecked;
        this.advancedEnabled = advancedEnable;
    }

    /**
     * Loads the icon from a file, and BitmapFactory.decodeFile returns null when the file cannot
     * be decoded. Advanced and frozen are enabled, frozen starts unchecked, and advancedChecked
     * keeps its default of false.
     */
    public ShortcutEditDialog(Activity activity,Integer position,String name,String packageName,String activityName,String action,String iconPath) {
        this.activity = activity;
        this.position = position;
        this.name = name;
        this.packageName = packageName;
        this.activityName = activityName;
        this.action = action;
        this.icon = BitmapFactory.decodeFile(iconPath);
        builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        this.advancedEnabled = true;
        this.frozenEnabled = true;
        this.frozenChecked = false;
    }

    /**
     * Takes no name, package or activity, so those fields stay null and their edits start empty;
     * the action defaults to Intent.ACTION_VIEW.
     */
    public ShortcutEditDialog(Activity activity,Integer position,boolean frozenEnabled,boolean frozenChecked,boolean advancedEnabled,boolean advancedChecked,Bitmap icon) {
        this.activity = activity;
        this.position = position;
        this.frozenEnabled = frozenEnabled;
        this.frozenChecked = frozenChecked;
        this.icon = icon;
        action = Intent.ACTION_VIEW;
        builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        this.advancedChecked = advancedChecked;
        this.advancedEnabled = advancedEnabled;
    }



    public androidx.appcompat.app.AlertDialog createDialog(){
        View view = activity.getLayoutInflater().inflate(R.layout.view_send_desktop_app,null,false);
        frozenCheck = view.findViewById(R.id.cb_frozen);
        frozenCheck.setEnabled(frozenEnabled);
        frozenCheck.setChecked(frozenChecked);
        advancedContainer = view.findViewById(R.id.container);
        advancedCheck = view.findViewById(R.id.cb_advance);
        uriEdit = view.findViewById(R.id.edt_uri);
        // Attached before setChecked below, so an initial value that changes the box's state
        // already shows or hides the container.
        advancedCheck.setOnCheckedChangeListener(new AdvancedToggleListener(this));
        actionEdit = view.findViewById(R.id.edt_action);
        actionEdit.setText(action);
        advancedCheck.setChecked(advancedChecked);
        advancedCheck.setEnabled(advancedEnabled);
        packageEdit = view.findViewById(R.id.edt_pn);
        activityEdit = view.findViewById(R.id.edt_an);
        packageEdit.setText(packageName);
        activityEdit.setText(activityName);
        ((TextView)view.findViewById(R.id.tv_hint)).setText("提示：若快捷方式没能添加到桌面，请检查相关权限是否被禁用。");
        iconView = view.findViewById(R.id.iv);
        iconView.setImageBitmap(icon);
        iconView.setOnClickListener(new ShortcutIconClickListener(this));
        nameEdit = view.findViewById(R.id.edt_name);
        typeEdit = view.findViewById(R.id.edt_type);
        nameEdit.setHint("请输入快捷方式名称");
        // Caps the shortcut name at 100 characters.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        nameEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        nameEdit.setText(name);
        builder.setTitle(R.string.menu_title_add_shortcut);
        builder.setView(view);
        // The null listener is replaced after show(), so a failed save does not close the dialog.
        builder.setPositiveButton("添加",null);
        builder.setNegativeButton(R.string.cancel,null);
        dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveShortcutClickListener(this));

        return dialog;
    }

    /**
     * Updates both the stored bitmap used by the save handler and the preview; this throws if
     * createDialog() has not bound iconView yet.
     */
    public void setIcon(Bitmap icon) {
        this.icon = icon;
        iconView.setImageBitmap(icon);
    }
}
