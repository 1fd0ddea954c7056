/*
 * A click chooses the file on screen by using the pager's current page as an index into the
 * activity's mediaPaths, so the two must stay in step. The static delete does the work, and the
 * video viewer uses it too.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeImageActivity;

/**
 * Delete button of the saved-image viewer: deletes the file on screen and closes the viewer.
 */
public final class SwipeImageDeleteListener implements View.OnClickListener {
    public final PhStudio_SwipeImageActivity activity;

    public SwipeImageDeleteListener(PhStudio_SwipeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        delete(activity, activity.mediaPaths.get(activity.viewPager.getCurrentItem()));
    }

    // Also the video viewer's delete: deletes the file at path, says so and closes the viewer.
    public static void delete(Activity activity, String path) {
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed; the viewer then stays open.
        if (new File(path).delete()) {
            Toast.makeText(activity, "Deleted SuccessFully", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Fail To Delete File", Toast.LENGTH_SHORT).show();
        }
    }
}
