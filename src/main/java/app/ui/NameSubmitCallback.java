/*
 * After an interstitial closes, opens the editing screen with the trimmed name under extra
 * real_txt and toggles the soft keyboard. These are the same steps PickerClickListener takes when
 * offline.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import ads.AdManager;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NamePickerActivity;

public class NameSubmitCallback implements AdManager.DismissCallback {
    public final PhStudio_NamePickerActivity activity;
    public final String name;

    public NameSubmitCallback(PhStudio_NamePickerActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onDismissed() {
        Intent intent = new Intent(activity, PhStudio_NameEditing.class);
        // Trimming here keeps spaces around the typed name from reaching the editor.
        intent.putExtra("real_txt", name.trim());
        activity.startActivity(intent);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
