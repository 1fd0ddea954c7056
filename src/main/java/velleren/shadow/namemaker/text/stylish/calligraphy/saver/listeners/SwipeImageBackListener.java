/*
 * Forwards the tap to PhStudio_SwipeImageActivity.navigateBack with the activity given at
 * construction; it keeps no other state.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeImageActivity;

/**
 * Back button of the image viewer.
 */
public final class SwipeImageBackListener implements View.OnClickListener {
    public final PhStudio_SwipeImageActivity activity;

    public SwipeImageBackListener(PhStudio_SwipeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        PhStudio_SwipeImageActivity.navigateBack(activity);
    }
}
