/*
 * Carries out the option picked from a category's menu. Option 0 opens the manage screen, 1
 * disables the category's enabled apps through a root shell, 2 renames the category and 3 deletes
 * it after confirmation. The category and host activity come from the CategoryClickListener
 * parent. The rename and delete dialogs receive this listener, so their handlers can reach the
 * same category. Any other position does nothing.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.info.AppListHelper;
import app.info.AppQuery;
import app.info.LaunchHelper;
import app.info.ToastUtil;
import app.info.ViewUtil;

import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.greendao.FavoriteAppDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Handles the category menu. Positions 0 to 3 follow the order of the item array built in
 * CategoryClickListener.
 */
class FavoriteMenuClickListener implements DialogInterface.OnClickListener {
    /**
     * Source of the selected category (favorite) and, through owner.activity, of the activity used
     * for dialogs and intents.
     */
    final CategoryClickListener parent;

    FavoriteMenuClickListener(CategoryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                // The manage screen gets the category id and name as extras and starts with
                // request code 1, so its result returns to the host activity's onActivityResult.
                Intent intent = new Intent(parent.owner.activity, FavoriteAppManageActivity.class);
                intent.putExtra("favoriteId", parent.favorite.getId());
                intent.putExtra("favoriteName", parent.favorite.getFavoriteName());
                parent.owner.activity.startActivityForResult(intent, 1);
            }
            break;
            case 1:
                // Without root nothing is queried; only the failure toast is shown.
                if (RootShell.isRootAvailable()) {
                    try {
                        // All FavoriteApp rows of this category; each launcherId is decoded below
                        // into package and class names for the lookup.
                        List<FavoriteApp> fapps = DaoManager.getInstance().getFavoriteAppDao().queryBuilder().where(FavoriteAppDao.Properties.favoriteId.eq(parent.favorite.getId())).list();
                        // If the shell cannot be opened (IOException, TimeoutException or
                        // RootDeniedException), the whole batch is skipped and only the stack
                        // trace is printed.
                        Shell shell = RootShell.getShell(true);
                        List<String> commands = new ArrayList<>();
                        for (FavoriteApp fapp : fapps) {
                            try {
                                // Only apps that are currently enabled get a disable command. Each
                                // is looked up for the user handle its uid maps to, and the same
                                // package name is passed to buildDisableCommand with that uid.
                                if (AppQuery.findApplicationInfo(AppListHelper.LauncherIdCodec.getPackageName2(fapp.getLauncherId()), AppListHelper.LauncherIdCodec.getClassName2(fapp.getLauncherId()), App.instance.findUserHandle(fapp.getUid())).enabled) {
                                    String cmd = LaunchHelper.buildDisableCommand(AppListHelper.LauncherIdCodec.getPackageName2(fapp.getLauncherId()), fapp.getUid());
                                    commands.add(cmd);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Every command goes into one Command. The toast that follows does not
                        // read the command's result and appears even when the list is empty.
                        shell.add(new Command(123, commands.toArray(new String[0])));
                        ToastUtil.showFormattedToast("\u51bb\u7ed3\u6210\u529f");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                    } catch (RootDeniedException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortResToast(R.string.main_frozen_fail_root);
                }
                break;
            case 2:
                // Rename dialog layout: a padded vertical LinearLayout holding an EditText filled
                // with the current name and a TextView that starts hidden.
                LinearLayout linearLayout = new LinearLayout(parent.owner.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                final EditText editText = new EditText(parent.owner.activity);
                final TextView t = new TextView(parent.owner.activity);
                t.setVisibility(View.GONE);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                // The length filter caps a typed name at 30 characters.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setHint("\u8bf7\u8f93\u5165\u7c7b\u522b\u540d\u79f0");
                editText.setText(parent.favorite.getFavoriteName());
                ViewUtil.focusAndShowKeyboard(parent.owner.activity, editText);
                linearLayout.addView(editText);
                linearLayout.addView(t);
                t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setPadding(App.largePadding, App.largePadding, App.largePadding, App.largePadding);
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.owner.activity);
                // The confirm handler receives this listener and the EditText, so it can read the
                // new name and the category. Cancel only dismisses the dialog.
                builder.setPositiveButton(R.string.confirm, new RenameFavoriteListener(this, editText));
                builder.setNegativeButton(R.string.cancel, null);
                builder.setView(linearLayout);
                builder.setTitle("\u91cd\u547d\u540d\u7c7b\u522b\u540d\u79f0");
                builder.create().show();
                break;
            case 3:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(parent.owner.activity);
                builder2.setTitle(R.string.hint);
                builder2.setMessage(R.string.delete_hint);
                // Nothing is deleted until confirm is pressed. DeleteFavoriteConfirmListener then
                // does the database and list work.
                builder2.setPositiveButton(R.string.confirm, new DeleteFavoriteConfirmListener(this));
                builder2.setNegativeButton(R.string.cancel, null);
                builder2.show();
                break;
        }

    }
}
