/*
 * First step of setting a password, run as a click listener that is given the first dialog. An
 * empty first entry only shows a toast and leaves that dialog open. With text present, it opens a
 * second dialog with a masked field for re-entry, closes the first, and passes both fields to
 * PasswordConfirmListener.
 */
package com.jalbevo.quickstart.ui.settings;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class PasswordCheckClickListener implements View.OnClickListener {
    final SecretFragment owner;
    final EditText input;
    final AlertDialog dialog;

    PasswordCheckClickListener(SecretFragment secretFragment, EditText editText, AlertDialog alertDialog) {
        owner = secretFragment;
        input = editText;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        if (input.length() == 0) {
            ToastUtil.showShortResToast(R.string.input_not_empty);
            return;
        }
        // Padding from App's shared sizes keeps the field away from the dialog edges.
        FrameLayout frameLayout = new FrameLayout(owner.getActivity());
        frameLayout.setPadding(App.largePadding, App.smallPadding, App.largePadding, App.smallPadding);
        EditText editText = new EditText(owner.getActivity());
        frameLayout.addView(editText);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setTitle(R.string.pwd_check);
        builder.setView(frameLayout);
        builder.setNegativeButton(R.string.cancel, null);
        // The null listener still creates the positive button. The real listener is attached after
        // show, so a tap does not dismiss the dialog automatically.
        builder.setPositiveButton(R.string.confirm, null);
        AlertDialog alertDialog = builder.show();
        dialog.dismiss();
        // -1 is the positive button. getButton only returns it once the dialog has been shown,
        // which is why this line comes after show.
        alertDialog.getButton(-1).setOnClickListener(new PasswordConfirmListener(this, editText, alertDialog));
    }
}
