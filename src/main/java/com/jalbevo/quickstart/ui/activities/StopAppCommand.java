/*
 * Root shell command whose completion callback shows a toast built from the stop_app_hint format
 * string and the app's display name, both reached through the menu listener.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;

import com.jalbevo.quickstartpro.R;

class StopAppCommand extends com.stericson.RootShell.execution.Command {
  final ShortcutMenuListener menu;

  StopAppCommand(ShortcutMenuListener menu, int id, String... commands) {
    super(id, commands);
    this.menu = menu;
  }

  /**
   * The toast is shown whatever id and exit code arrive.
   */
  @Override
  public void commandCompleted(int id, int exitCode) {
    ToastUtil.showShortToast(
        String.format(
            menu.wrapper.adapter.activity.getString(R.string.stop_app_hint),
            menu.wrapper.info.getShowName()));
  }
}
