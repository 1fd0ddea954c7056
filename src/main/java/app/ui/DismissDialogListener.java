/*
 * A single shared, stateless listener that closes the dialog whose button was pressed, ignoring
 * which button it was.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
