/*
 * Deletes a file after an interstitial is dismissed, then reports the outcome by toast.
 */
package app.ui;

import android.widget.Toast;

import java.io.File;

import ads.AdManager;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ShareActivity;

public class DeleteFileCallback implements AdManager.DismissCallback {
    public final PhStudio_ShareActivity activity;
    public final File file;

    public DeleteFileCallback(PhStudio_ShareActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onDismissed() {
        if (file.exists()) {
            // The entry is removed and the activity finished only when delete returns true. A
            // missing file or a failed delete just shows a toast and keeps the screen open.
            if (file.delete()) {
                activity.removeEntry(file);
                Toast.makeText(activity, "Deleted SuccessFully", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity, "Fail To Delete File", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "File Does Not Exist?", Toast.LENGTH_SHORT).show();
        }
    }
}
