/*
 * Reuses the ImagesFragment scan and grid, replacing the file filter with .mp4 names and the
 * viewer with the video swipe screen under its own extra keys.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.content.Intent;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeVideoActivity;

/**
 * VIDEOS tab: the videos in both status folders, opened on the video swipe screen.
 */
public class VideosFragment extends ImagesFragment {

    @Override
    public boolean isWanted(String name) {
        // Case-sensitive: "clip.MP4" is not listed.
        return name.endsWith(".mp4");
    }

    @Override
    public Intent getOpenIntent(int position) {
        Intent intent = new Intent(getActivity(), PhStudio_SwipeVideoActivity.class);
        intent.putStringArrayListExtra("vidlist", paths);
        intent.putExtra("vidposition", position);
        return intent;
    }
}
