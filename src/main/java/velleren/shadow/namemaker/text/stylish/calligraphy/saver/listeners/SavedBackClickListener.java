/*
 * Delegates to the activity's static navigateBack, passing the activity captured when the listener
 * was made.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SavedActivity;

/**
 * Back button of the saved screen.
 */
public final class SavedBackClickListener implements View.OnClickListener {
    public final PhStudio_SavedActivity activity;

    public SavedBackClickListener(PhStudio_SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        PhStudio_SavedActivity.navigateBack(activity);
    }
}
