/*
 * Takes the .mp4 filter and the video viewer intent from VideosFragment, and swaps in a single
 * folder plus the viewer's delete flag.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.content.Intent;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;

/**
 * Saved VIDEOS: PhStudio_WhatMainActivity.saverDir, where PhStudio_SwipeVideoActivity copies to.
 * The swipe screen opens with delete in place of download.
 */
public class SavedVideosFragment extends VideosFragment {

    @Override
    public File[] getFolders() {
        return new File[]{PhStudio_WhatMainActivity.saverDir};
    }

    @Override
    public Intent getOpenIntent(int position) {
        // The key is "vidisDeleteVisible", not the image list's "isDeleteVisible".
        return super.getOpenIntent(position).putExtra("vidisDeleteVisible", true);
    }
}
