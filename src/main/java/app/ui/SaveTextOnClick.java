package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * Save button of the text-entry dialog.
 */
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
        PhStudio_NameEditing editing = this.activity;
        EditText textInput = this.input;
        Dialog textDialog = this.dialog;
        int stickerIdCounter = PhStudio_NameEditing.stickerIdCounter;
        // Null or empty input shows a long toast (1 is Toast.LENGTH_LONG) and leaves the dialog
        // open.
        if (TextUtils.isEmpty(textInput.getText())) {
            Toast.makeText(editing.getApplicationContext(),
                    "Please Enter Text !", 1).show();
        } else {
            // The new text takes the activity's current colorfont.
            editing.ProcessConstraint(textInput.getText().toString(), editing.colorfont);
            // The keyboard is toggled after the dismiss. toggleSoftInput flips the keyboard's
            // current state; it does not force-hide it.
            textDialog.dismiss();
            ((InputMethodManager) editing.getSystemService("input_method")).toggleSoftInput(1, 0);
        }
    }
}
