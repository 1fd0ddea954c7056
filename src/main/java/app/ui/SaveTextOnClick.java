/*
 * Confirms the add-text dialog. It adds the typed text to the editing screen in the activity's
 * current textColor, then closes the dialog and toggles the soft keyboard.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

public final class SaveTextOnClick implements View.OnClickListener {
    public final PhStudio_NameEditing activity;
    public final EditText input;
    public final Dialog dialog;

    public SaveTextOnClick(PhStudio_NameEditing activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        // Null or empty input shows a long toast and leaves the dialog open.
        if (TextUtils.isEmpty(input.getText())) {
            Toast.makeText(activity.getApplicationContext(),
                    "Please Enter Text !", Toast.LENGTH_LONG).show();
        } else {
            // textColor is read at click time, so a background colour picked while the dialog was
            // open still applies.
            activity.addText(input.getText().toString(), activity.textColor);
            // Dismissing after addText means the dialog only closes once addText has returned.
            dialog.dismiss();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
