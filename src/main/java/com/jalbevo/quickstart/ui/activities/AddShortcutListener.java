/*
 * Finishes adding a shortcut from a picker dialog. The clicked shortcut takes the export flag,
 * launcher id and class name of the shortcut held by the menu, and is saved with
 * insert-or-replace. The main activity's key for that shortcut's keyboard value then has its icon
 * redrawn before the dialog closes.
 */
package com.jalbevo.quickstart.ui.activities;

import androidx.appcompat.app.AlertDialog;

import app.info.ToastUtil;

import app.ui.adapter.ShortcutAdapter;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.apps.KeyBoardView;
import com.jalbevo.quickstartpro.R;

class AddShortcutListener implements ShortcutAdapter.ShortcutClickListener {
  final ExportItemClickListener menu;
  final AlertDialog dialog;

  AddShortcutListener(ExportItemClickListener menu, AlertDialog dialog) {
    this.menu = menu;
    this.dialog = dialog;
  }

  @Override
  public void onShortcutClick(MyShortCut shortCut) {
    // These copied values overwrite whatever the picked item carried, so the stored record uses
    // the menu shortcut's launcher id and class name.
    shortCut.setIsFavourite(false);
    shortCut.setIsExported(menu.shortCut.getIsExported());
    shortCut.setLauncherId(menu.shortCut.getLauncherId());
    shortCut.setClassName(menu.shortCut.getClassName());
    DaoManager.getInstance().insertOrReplace(shortCut);
    final MainActivity host = menu.parentMenu.parentMenu.wrapper.adapter.activity;
    // findCutKeyIndex turns the shortcut's keyboard value into an index into keyBoardViews. The
    // key is redrawn using the isShowKeyIcon preference, which defaults to true.
    final KeyBoardView view = host.keyBoardViews[host.findCutKeyIndex(shortCut.getKeyboard())];
    final boolean isShowKeyIcon = App.prefs.getBoolean("isShowKeyIcon", true);
    host.updateKeyIcon(view, shortCut, isShowKeyIcon);
    ToastUtil.showShortResToast(R.string.add_success);
    dialog.dismiss();
  }
}
