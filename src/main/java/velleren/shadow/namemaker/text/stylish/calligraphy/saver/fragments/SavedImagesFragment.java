/*
 * Keeps the image filter of ImagesFragment and changes only the scanned folder and one flag on the
 * viewer intent.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.content.Intent;
import android.os.Environment;

import java.io.File;

/**
 * Saved IMAGES: where PhStudio_SwipeImageActivity.downloadCurrent copies to. The swipe screen
 * opens with delete in place of download.
 */
public class SavedImagesFragment extends ImagesFragment {

    @Override
    public File[] getFolders() {
        // The path is the storage root's string with the folder suffix appended; a missing folder
        // simply lists nothing.
        return new File[]{new File(Environment.getExternalStorageDirectory() + "/DCIM/WhatsAppSaver/")};
    }

    @Override
    public Intent getOpenIntent(int position) {
        return super.getOpenIntent(position).putExtra("isDeleteVisible", true);
    }
}
