/*
 * Once the splash screen's ad is dismissed, starts the main screen and finishes the splash, so
 * Back does not lead back to it.
 */
package app.ui;

import android.content.Intent;

import ads.AdManager;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;

public class OpenMainCallback implements AdManager.DismissCallback {
    public final PhStudio_SplashActivity activity;

    public OpenMainCallback(PhStudio_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.startActivity(new Intent(activity, PhStudio_MainActivity.class));
        activity.finish();
    }
}
