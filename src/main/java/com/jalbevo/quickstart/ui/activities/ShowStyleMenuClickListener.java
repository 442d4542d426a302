package com.jalbevo.quickstart.ui.activities;

import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

class ShowStyleMenuClickListener implements View.OnClickListener {
    final AppCollectDialogActivity activity;

    ShowStyleMenuClickListener(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The menu is rebuilt on each click. Item ids must match the cases in
        // CollectMenuClickListener.
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.getMenu().add(0, 0, 0, "设置");
        popupMenu.getMenu().add(0, 2, 1, "管理");
        // Submenu id -1 matches no case. Order 2 places it before the button-function item, which
        // has order 3.
        SubMenu subMenu = popupMenu.getMenu().addSubMenu(1, -1, 2, "选择显示样式");
        subMenu.setHeaderTitle("选择显示样式");
        // Ids 198 to 205 stand for 1 to 8 columns.
        subMenu.add(1, 198, 0, "1列（列表模式）");
        subMenu.add(1, 199, 1, "2列");
        subMenu.add(1, 200, 2, "3列");
        subMenu.add(1, 201, 3, "4列");
        subMenu.add(1, 202, 4, "5列");
        subMenu.add(1, 203, 5, "6列");
        subMenu.add(1, 204, 6, "7列");
        subMenu.add(1, 205, 7, "8列");
        popupMenu.getMenu().add(0, 3, 3, "右下角按钮功能");
        popupMenu.setOnMenuItemClickListener(new CollectMenuClickListener(this));
        popupMenu.show();
    }
}
