/*
 * Closes the text-entry dialog without adding text, and hides the keyboard.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * Cancel button of the text-entry dialog: closes it without adding text.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final PhStudio_NameEditing activity;
    /**
     * The dialog this button sits in; it is dismissed on click.
     */
    public final Dialog dialog;

    public DialogCancelListener(PhStudio_NameEditing activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        // The keyboard the dialog toggled open is toggled back, as SaveTextOnClick does.
        dialog.dismiss();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
