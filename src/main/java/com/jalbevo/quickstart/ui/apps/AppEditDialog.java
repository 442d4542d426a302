/*
 * Abstract edit dialog for one app's display name and icon; subclasses supply onReset and
 * onEdited, which the button listeners call after saving. buildDialog inflates the view, fills it
 * from info, and wires the icon view and the three buttons to listener classes that read and write
 * this object's package-private fields (info, nameEdit, newIcon, activity). Tapping the icon
 * starts an image picker with request code 1003. The picked bitmap has to come back through
 * setIcon, after buildDialog has set iconView, so that the confirm listener finds it in newIcon
 * and saves it.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstartpro.R;

public abstract class AppEditDialog {
    private final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * The app record being edited; the reset and confirm listeners change and save this same
     * object.
     */
    MyPackageInfo info;
    /**
     * Stays null until setIcon is called; RenameConfirmListener writes an icon file only when this
     * is non-null.
     */
    Bitmap newIcon = null;  // 新图标
    private ImageView iconView; // 图标视图
    EditText nameEdit;  // 名称修改框
    Activity activity;  // 依赖活动

    public abstract void onReset(); // 重置回调

    public abstract void onEdited();    // 应用编辑回调

    // 设置新图标
    public void setIcon(Bitmap bitmap) {
        // iconView is assigned in buildDialog, so this must not run before the dialog has been
        // built.
        newIcon = bitmap;
        iconView.setImageBitmap(newIcon);
    }

    public AppEditDialog(Activity activity, MyPackageInfo info) {
        this.activity = activity;
        // The builder is made once here and reused by buildDialog, which sets its view and buttons
        // on each call.
        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        this.info = info;
    }

    /**
     * 构建应用编辑弹窗
     * @return 显示应用编辑视图的弹窗
     */
    public androidx.appcompat.app.AlertDialog buildDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.view_change_app, null, false);
        TextView tv_hint = view.findViewById(R.id.tv_hint);

        String hintText = "提示：自定义应用名称仅对快启动内有效,"
                + "且不会受强制刷新功能影响。";

        tv_hint.setText(hintText);
        iconView = view.findViewById(R.id.iv);
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, and the image
        // view is then left empty.
        Bitmap bitmap = BitmapFactory.decodeFile(info.getIconPath());
        iconView.setImageBitmap(bitmap);
        iconView.setOnClickListener(new IconClickListener(this));
        nameEdit = view.findViewById(R.id.edt_name);
        nameEdit.setHint("请输入应用名");
        nameEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // Names longer than 100 characters are cut off while typing.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        nameEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameEdit.setText(info.getShowName());
        dialogBuilder.setTitle(R.string.menu_title_rename);
        dialogBuilder.setView(view);
        // Each of the three buttons closes the dialog after its listener runs, including when the
        // confirm listener rejects a blank name.
        dialogBuilder.setPositiveButton(R.string.confirm, new RenameConfirmListener(this));
        dialogBuilder.setNeutralButton("恢复文字", new NameResetListener(this));
        dialogBuilder.setNegativeButton("恢复图标", new IconResetListener(this));
        return dialogBuilder.show();
    }
}
