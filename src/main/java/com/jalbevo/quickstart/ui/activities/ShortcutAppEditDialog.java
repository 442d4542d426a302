/*
 * App edit dialog that, after a reset or an edit, notifies the main activity's app adapter for the
 * holder's current adapter position, so only that row rebinds.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.ui.apps.AppEditDialog;

class ShortcutAppEditDialog extends AppEditDialog {
  final ShortcutMenuListener menu;

  ShortcutAppEditDialog(ShortcutMenuListener menu, Activity activity, MyPackageInfo info) {
    super(activity, info);
    this.menu = menu;
  }

  @Override
  public void onReset() {
    menu.wrapper.adapter.activity.appAdapter.notifyItemChanged(menu.wrapper.holder.getAdapterPosition());
  }

  @Override
  public void onEdited() {
    menu.wrapper.adapter.activity.appAdapter.notifyItemChanged(menu.wrapper.holder.getAdapterPosition());
  }
}
