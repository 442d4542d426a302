package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;

import com.jalbevo.quickstartpro.R;

class StopAppCommand extends com.stericson.RootShell.execution.Command {
  final ShortcutMenuListener menu;

  StopAppCommand(ShortcutMenuListener menu, int timeout, String... commands) {
    super(timeout, commands);
    this.menu = menu;
  }

  /**
   * The toast is shown whatever state and exit code arrive.
   */
  @Override
  public void commandCompleted(int state, int exitCode) {
    ToastUtil.showShortToast(
        String.format(
            menu.wrapper.adapter.activity.getString(R.string.stop_app_hint),
            menu.wrapper.info.getShowName()));
  }
}
