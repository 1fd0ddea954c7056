/*
 * Dispatches the share screen's buttons by action. Actions 0 to 3 share the image at
 * activity.filePath through a FileProvider URI, either to any app or to one fixed app package.
 * Action 4 returns to the main screen and 5 goes back. Any other action asks for confirmation
 * before deleting the file, handing off to DismissDialogListener and DeleteConfirmListener.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ShareActivity;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction, it selects the branch in onClick.
     */
    public final int action;
    public final PhStudio_ShareActivity activity;

    public ShareClickListener(PhStudio_ShareActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        switch (action) {
            case 0:
                try {
                    File file = new File(activity.filePath);
                    // The authority is the package name plus .provider and must match a
                    // FileProvider the app declares. Otherwise getUriForFile throws, and the catch
                    // only prints it.
                    Uri uri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider", file);
                    // ACTION_SEND with an image MIME type and the URI in EXTRA_STREAM lets an
                    // image-accepting app receive the file. The chooser titled Share with lets the
                    // user pick the target.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(intent, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    File file = new File(activity.filePath);
                    Uri uri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Actions 1 to 3 repeat action 0 but set a fixed package, which narrows the
                    // chooser to that one app.
                    intent.setPackage("com.instagram.android");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(intent, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    File file = new File(activity.filePath);
                    Uri uri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setPackage("com.facebook.katana");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(intent, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    File file = new File(activity.filePath);
                    Uri uri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setPackage("com.whatsapp");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(intent, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // CLEAR_TOP reuses a main screen already in the task and closes the activities
                // above it, and finish removes this screen as well.
                Intent homeIntent = new Intent(activity, PhStudio_MainActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(homeIntent);
                activity.finish();
                break;
            case 5:
                activity.onBackPressed();
                break;
            default:
                // The path is read when the button is pressed, so the dialog targets the file the
                // activity held at that moment.
                File target = new File(activity.filePath);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Delete");
                builder.setMessage("Are You Sure Want To Delete This Item From Your Device?");
                // NO uses the shared dismissing listener. DELETE passes the file to
                // DeleteConfirmListener, which may show an interstitial before deleting.
                DismissDialogListener dismissListener = DismissDialogListener.instance;
                builder.setNegativeButton("NO", dismissListener);
                DeleteConfirmListener deleteListener = new DeleteConfirmListener(activity, target);
                builder.setPositiveButton("DELETE", deleteListener);
                builder.create().show();
        }
    }
}
