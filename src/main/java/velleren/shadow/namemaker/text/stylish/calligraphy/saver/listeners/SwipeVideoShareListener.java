package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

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
        File file = new File(activity.mediaPaths.get(activity.viewPager.getCurrentItem()));
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }
}
