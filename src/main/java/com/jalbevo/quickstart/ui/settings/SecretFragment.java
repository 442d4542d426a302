/*
 * Hidden settings screen opened with an "sktext" argument; the host activity is finished unless
 * that text equals a fixed literal or passes AppSettings.checkKey. Its preferences open a password
 * dialog, a display-name dialog whose button listeners receive this fragment and the widgets they
 * need, and the hide-management screen, which receives the same text.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.info.AppSettings;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.HideManageActivity;
import com.jalbevo.quickstartpro.R;

public class SecretFragment extends PreferenceFragment {

    String secretText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secretText = getArguments().getString("sktext");
        // && binds tighter than ||, so this reads as null, or neither the literal nor a key
        // accepted by checkKey; a null text finishes before equals is called.
        if (secretText == null || !secretText.equals("devuser") && !AppSettings.checkKey(secretText))
            getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_secret);
        // Changes to "skHint" go to SetSuccessChangeListener, which receives this fragment.
        findPreference("skHint").setOnPreferenceChangeListener(new SetSuccessChangeListener(this));
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "sk": {
                FrameLayout container = new FrameLayout(getActivity());
                // Padding uses the App-wide large and small values so the field sits inset inside
                // the dialog.
                container.setPadding(
                        App.largePadding,
                        App.smallPadding,
                        App.largePadding,
                        App.smallPadding
                );
                EditText editText = new EditText(getActivity());
                // The password variation masks the typed characters.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                container.addView(editText);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.reset_pwd);
                builder.setNegativeButton(R.string.cancel, null);
                builder.setNeutralButton(R.string.clear_pwd, new ClearPasswordListener(this));
                // Null only creates the button. The real listener is attached after show, because
                // getButton returns the button only once the dialog is shown, and a listener set
                // there replaces the default handler that would dismiss it, so closing is left to
                // PasswordCheckClickListener, which receives the dialog.
                builder.setPositiveButton(R.string.confirm, null);
                builder.setView(container);
                AlertDialog dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PasswordCheckClickListener(this, editText, dialog));
                break;
            }
            case "enterName": {
                FrameLayout container = new FrameLayout(getActivity());
                container.setPadding(
                        App.largePadding,
                        App.smallPadding,
                        App.largePadding,
                        App.smallPadding
                );
                EditText editText = new EditText(getActivity());
                // Prefilled with the saved "enterName" value; a missing value leaves the field
                // empty.
                editText.setText(preference.getSharedPreferences().getString("enterName", null));
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                container.addView(editText);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.change_enter_name);
                builder.setNegativeButton(R.string.cancel, null);
                builder.setNeutralButton(R.string.text_default, new ResetNameListener(this));
                // The positive listener receives the preference and the field, so it reads the
                // text only when the button is pressed.
                builder.setPositiveButton(R.string.confirm, new EnterNameSaveListener(this, preference, editText));
                builder.setView(container);
                builder.show();
                break;
            }
            case "hideManage":
                Intent hideManageIntent = new Intent(getActivity(), HideManageActivity.class);
                // The same text is passed on under the same "sktext" key.
                hideManageIntent.putExtra("sktext", secretText);
                startActivity(hideManageIntent);
                break;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
