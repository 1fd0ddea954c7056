/*
 * Routes a tap on the video viewer's back button to PhStudio_SwipeVideoActivity.navigateBack,
 * passing the viewer instance given at construction; the listener keeps no other state.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeVideoActivity;

/**
 * Back button of the video viewer.
 */
public final class SwipeVideoBackListener implements View.OnClickListener {
    public final PhStudio_SwipeVideoActivity activity;

    public SwipeVideoBackListener(PhStudio_SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        PhStudio_SwipeVideoActivity.navigateBack(activity);
    }
}
