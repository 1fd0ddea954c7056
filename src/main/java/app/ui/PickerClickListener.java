/*
 * One click listener serves the name picker's buttons, chosen by action: 0 goes back, 1 clears the
 * name field, and any other value submits the name. When online, submitting goes through an
 * interstitial, and NameSubmitCallback finishes the job after dismissal. Offline, the same steps
 * run at once.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ads.AdManager;
import ads.NetworkUtils;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NamePickerActivity;

public final class PickerClickListener implements View.OnClickListener {
    public final int action;
    public final PhStudio_NamePickerActivity activity;

    public PickerClickListener(PhStudio_NamePickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.nameEdit.setText("");
                break;
            default:
                try {
                    String name = activity.nameEdit.getText().toString();
                    // An empty field shows a toast and goes no further.
                    if (!name.equals("")) {
                        if (NetworkUtils.isOnline(activity)) {
                            AdManager.getInstance().showInterstitial(activity,
                                    new NameSubmitCallback(activity, name));
                        } else {
                            Intent intent = new Intent(activity, PhStudio_NameEditing.class);
                            // These lines repeat NameSubmitCallback.onDismissed, so a change to
                            // the launch extras must be made in both places.
                            intent.putExtra("real_txt", name.trim());
                            activity.startActivity(intent);
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    } else {
                        Toast.makeText(activity, "Please enter your name !", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception in the submit path is printed and swallowed, which leaves the
                    // user on the picker.
                    e.printStackTrace();
                }
        }
    }
}
