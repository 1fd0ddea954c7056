/*
 * Holds the viewer and calls its downloadCurrent on a tap; that method decides which file is
 * copied and where.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeImageActivity;

/**
 * Saves a copy of the image on screen.
 */
public final class SwipeImageDownloadListener implements View.OnClickListener {
    public final PhStudio_SwipeImageActivity activity;

    public SwipeImageDownloadListener(PhStudio_SwipeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        activity.downloadCurrent();
    }
}
