package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import ads.AdManager;
import ads.NetworkUtils;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ShareActivity;

/**
 * DELETE button of the delete dialog.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PhStudio_ShareActivity activity;
    public final File file;

    public DeleteConfirmListener(PhStudio_ShareActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PhStudio_ShareActivity share = this.activity;
        File target = this.file;
        int requestCode = PhStudio_ShareActivity.requestCode;
        // Online, deletion waits for the interstitial to be dismissed, and DeleteFileCallback
        // repeats these checks. Offline, it runs here, so both paths must stay in step.
        if (NetworkUtils.isOnline(share)) {
            AdManager.getInstance().showInterstitial(share,
                    new DeleteFileCallback(share, target));
        } else if (target.exists()) {
            // removeEntry and finish run only when delete() returns true.
            if (target.delete()) {
                share.removeEntry(target);
                Toast.makeText(share, "Deleted SuccessFully", Toast.LENGTH_SHORT).show();
                share.finish();
            } else {
                Toast.makeText(share, "Fail To Delete File", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(share, "File Does Not Exist?", Toast.LENGTH_SHORT).show();
        }
    }
}
