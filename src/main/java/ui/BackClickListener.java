/*
 * Routes a tapped on-screen back control to the activity's onBackPressed, so the button and the
 * device key leave the screen by one path.
 */
package ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: does what the device's Back does there.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
