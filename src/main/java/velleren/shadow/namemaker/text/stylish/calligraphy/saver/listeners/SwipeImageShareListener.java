/*
 * Answers a tap on the image viewer's share button by sending the file on the page now shown to a
 * system chooser. The static share helper holds all the work (FileProvider URI, read grant,
 * chooser), and the video viewer's share listener reuses it with a video MIME type.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeImageActivity;

/**
 * Share button: offers the image on screen to any app through the app's FileProvider.
 */
public final class SwipeImageShareListener implements View.OnClickListener {
    public final PhStudio_SwipeImageActivity activity;

    public SwipeImageShareListener(PhStudio_SwipeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        // The ViewPager's current item index picks the path from mediaPaths, so that list must
        // stay in the same order as the pager's pages.
        share(activity, activity.mediaPaths.get(activity.viewPager.getCurrentItem()), "image/*");
    }

    // Also the video viewer's share: a chooser for the file at path, of the given MIME type.
    public static void share(Activity activity, String path, String type) {
        // The authority is the package name plus .provider; it has to match the provider the app
        // declares, or getUriForFile cannot build the content URI.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI, since a
        // FileProvider URI carries no access by itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }
}
