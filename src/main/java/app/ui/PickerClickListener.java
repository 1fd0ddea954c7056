package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ads.AdManager;
import ads.NetworkUtils;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NamePickerActivity;

/**
 * action selects the button: 0 goes back, 1 clears the name field, and any other value submits the
 * name.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int action;
    public final PhStudio_NamePickerActivity activity;

    public PickerClickListener(PhStudio_NamePickerActivity activity, int i) {
        action = i;
        switch (action) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(View clicked) {
        switch (action) {
            case 0:
                PhStudio_NamePickerActivity picker = this.activity;
                int createText = PhStudio_NamePickerActivity.DEFAULT_VALUE;
                picker.onBackPressed();
                break;
            case 1:
                this.activity.nameEdit.setText("");
                break;
            default:
                picker = this.activity;
                int currentCreateText = PhStudio_NamePickerActivity.DEFAULT_VALUE;

                try {
                    String name = picker.nameEdit.getText().toString();
                    // Only an exactly empty string is rejected. A name of spaces passes here and
                    // is trimmed when sent.
                    if (!name.equals("")) {
                        // Online, the editor opens only after the interstitial is dismissed, via
                        // NameSubmitCallback. Offline, it opens at once.
                        if (NetworkUtils.isOnline(picker)) {
                            AdManager.getInstance().showInterstitial(picker,
                                    new NameSubmitCallback(picker, name));
                        } else {
                            Intent intent = new Intent(picker, PhStudio_NameEditing.class);
                            intent.putExtra("real_txt", name.trim());
                            picker.startActivity(intent);
                            ((InputMethodManager) picker.getSystemService("input_method")).toggleSoftInput(1, 0);
                        }
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(picker, "Please enter your name !", 0).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
