/*
 * Handles the positive button of a delete dialog. When NetworkUtils.isOnline is true, it shows an
 * interstitial and leaves the deletion to DeleteFileCallback once the ad is dismissed. Otherwise
 * it deletes the file at once, with the same steps and toasts.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import ads.AdManager;
import ads.NetworkUtils;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ShareActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PhStudio_ShareActivity activity;
    public final File file;

    public DeleteConfirmListener(PhStudio_ShareActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (NetworkUtils.isOnline(activity)) {
            AdManager.getInstance().showInterstitial(activity,
                    new DeleteFileCallback(activity, file));
        } else if (file.exists()) {
            // Only a delete that returns true removes the entry from the activity and finishes it.
            // A failed delete keeps the screen open with a toast.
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
