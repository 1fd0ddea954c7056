/*
 * Handles the video viewer's delete button by looking up the path of the page now shown in
 * mediaPaths. It passes that path, with the viewer, to SwipeImageDeleteListener.delete, so images
 * and videos go through one deletion routine.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeVideoActivity;

/**
 * Delete button of the saved-video viewer: deletes the file on screen and closes the viewer.
 */
public final class SwipeVideoDeleteListener implements View.OnClickListener {
    public final PhStudio_SwipeVideoActivity activity;

    public SwipeVideoDeleteListener(PhStudio_SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        SwipeImageDeleteListener.delete(activity, activity.mediaPaths.get(activity.viewPager.getCurrentItem()));
    }
}
