/*
 * Lets the splash screen resume after a permission result, by opening the next screen.
 */
package retry;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;

/**
 * Runs once storage is granted while offline: the next screen opens as it does from Android 13.
 */
public class PermissionRetryRunnable implements Runnable {
    public final PhStudio_SplashActivity activity;

    public PermissionRetryRunnable(PhStudio_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Goes straight to the next screen, skipping any other splash step.
        activity.showNextScreen();
    }
}
