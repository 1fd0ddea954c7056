package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeVideoActivity;

/**
 * Share button: offers the video on screen to any app through the app's FileProvider.
 */
public final class SwipeVideoShareListener implements View.OnClickListener {
    public final PhStudio_SwipeVideoActivity activity;

    public SwipeVideoShareListener(PhStudio_SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        SwipeImageShareListener.share(activity, activity.mediaPaths.get(activity.viewPager.getCurrentItem()), "video/*");
    }
}
