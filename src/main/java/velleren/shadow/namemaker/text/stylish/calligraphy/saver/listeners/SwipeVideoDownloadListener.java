/*
 * Forwards a tap on the video viewer's download button to the static
 * PhStudio_SwipeVideoActivity.triggerDownload, passing the viewer held since construction; which
 * video gets saved is decided inside that method.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeVideoActivity;

/**
 * Saves a copy of the video on screen.
 */
public final class SwipeVideoDownloadListener implements View.OnClickListener {
    public final PhStudio_SwipeVideoActivity activity;

    public SwipeVideoDownloadListener(PhStudio_SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        PhStudio_SwipeVideoActivity.triggerDownload(activity);
    }
}
