/*
 * Collects an export path and a file name in an AlertDialog built with chained setters. Setters
 * only store text, hint and message values until create() inflates the layout, copies them into
 * the two EditTexts and the hint TextView, and shows the dialog. Button callbacks are stored in
 * package-private fields, and the builder's buttons get listener objects that are handed this
 * dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstartpro.R;

public class ExportIconDialog {
    ExportConfirmListener positiveListener;
    ExportConfirmListener negativeListener;
    Activity activity;
    private final AlertDialog.Builder builder;
    private String pathText;
    private String nameText;
    private String message;
    private EditText pathEdit;
    private EditText nameEdit;
    private String pathHint;
    private String nameHint;

    public ExportIconDialog(Activity activity) {
        this.activity = activity;
        builder = new AlertDialog.Builder(activity);
    }

    public ExportIconDialog setPathText(String s) {
        pathText = s;
        return this;
    }

    public ExportIconDialog setPositiveButton(String string, ExportConfirmListener listener) {
        positiveListener = listener;
        builder.setNegativeButton(string, new PositiveConfirmListener(this));
        return this;
    }

    /**
     * Reads the live text of the path field. pathEdit is assigned only in create(), so calling
     * this earlier throws a NullPointerException.
     */
    public String getPathValue() {
        return pathEdit.getText().toString();
    }

    /**
     * Returns null until create() has run.
     */
    public EditText getNameEdit() {
        return nameEdit;
    }

    public ExportIconDialog setNameText(String s) {
        nameText = s;
        return this;
    }

    public ExportIconDialog setNegativeButton(String string, ExportConfirmListener listener) {
        negativeListener = listener;
        builder.setPositiveButton(string, new DialogPositiveClickListener(this));
        return this;
    }

    public ExportIconDialog setPathHint(String s) {
        pathHint = s;
        return this;
    }

    /**
     * Has the same precondition as getPathValue and is valid only after create().
     */
    public String getNameValue() {
        return nameEdit.getText().toString();
    }

    /**
     * Each call inflates a fresh view and shows a new dialog from the same builder, rebinding
     * pathEdit and nameEdit to the newest view. Values set after this call do not reach a dialog
     * that is already shown.
     */
    public AlertDialog create() {
        View view =
                LayoutInflater.from(activity).inflate(R.layout.dialog_export_icon, null, false);
        pathEdit = view.findViewById(R.id.edt_1);
        // The path button starts FilesActivity through OpenFilesClickListener, and its result goes
        // back to the activity, not to this object.
        view.findViewById(R.id.btn_select_path).setOnClickListener(new OpenFilesClickListener(this));
        TextView hintView = view.findViewById(R.id.tv_hint);
        hintView.setText(message);
        pathEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        pathEdit.setHint(pathHint);
        // The text is set after the hint, so a non-null pathText hides the hint until the field is
        // cleared.
        pathEdit.setText(pathText);
        nameEdit = view.findViewById(R.id.edt_2);
        nameEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEdit.setHint(nameHint);
        nameEdit.setText(nameText);
        hintView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.setView(view);
        return builder.show();
    }

    public ExportIconDialog setNameHint(String s) {
        nameHint = s;
        return this;
    }

    public ExportIconDialog setMessage(String s) {
        message = s;
        return this;
    }

    public ExportIconDialog setTitle(String s) {
        builder.setTitle(s);
        return this;
    }

    /**
     * Receives the dialog together with the entered path and name.
     */
    public interface ExportConfirmListener {
        void onConfirm(ExportIconDialog dialog, String path, String name);
    }
}
