/*
 * Asks for a password before running a callback. show() either calls the callback directly or
 * builds a dialog with a masked text field, whose hint comes from the skHint preference, and
 * leaves the check to PasswordConfirmListener.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class PasswordDialog {
    /**
     * Must be set with setCallback before show(), because both branches reach it, either directly
     * or through PasswordConfirmListener.
     */
    PasswordCallback callback;
    private Activity activity;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // With no "sk" preference there is nothing to check, so the prompt is skipped and the
        // fixed word "devuser", which SecretFragment accepts, is passed on.
        if (App.prefs.getString("sk", null) == null) {
            callback.onPasswordEntered("devuser");
        } else {
            FrameLayout layout = new FrameLayout(activity);
            layout.setPadding(App.largePadding, App.smallPadding, App.largePadding,
                    App.smallPadding);
            EditText text = new EditText(activity);
            // TYPE_CLASS_TEXT must accompany the password variation for the masking to take
            // effect.
            text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            text.setHint(App.prefs.getString("skHint", null));
            layout.addView(text);
            AlertDialog.Builder builder = new
                    AlertDialog.Builder(
                    activity);
            builder.setTitle(R.string.please_input);
            // The null listener lets the back button simply dismiss the dialog.
            builder.setNegativeButton(R.string.back, null);
            builder.setPositiveButton(R.string.confirm, new PasswordConfirmListener(this, text));
            builder.setView(layout);
            builder.show();
        }
    }

    public void setCallback(PasswordCallback callback) {
        this.callback = callback;
    }

    public interface PasswordCallback {
        void onPasswordEntered(String password);
    }
}
