/*
 * Starts a DownloadStickerTask for the stored URL and target file when AdManager calls
 * onDismissed, so the download waits for that callback.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import ads.AdManager;

import java.io.File;

public class StickerDownloadListener implements AdManager.DismissCallback {
    public final PhStudio_StickerTheme activity;
    public final String url;
    public final File target;

    public StickerDownloadListener(PhStudio_StickerTheme activity, String url, File target) {
        this.activity = activity;
        this.url = url;
        this.target = target;
    }

    @Override
    public void onDismissed() {
        // The task is an inner class and needs its enclosing activity, hence activity.new. Each
        // call starts a fresh task.
        activity.new DownloadStickerTask(url, target).execute();
    }
}
