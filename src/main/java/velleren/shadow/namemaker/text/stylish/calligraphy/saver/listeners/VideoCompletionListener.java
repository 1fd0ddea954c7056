/*
 * Reacts to a MediaPlayer finishing playback by calling PhStudio_PlayVideoActivity.navigateBack
 * with the activity given at construction; the listener holds only that reference and does nothing
 * else on completion.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.media.MediaPlayer;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_PlayVideoActivity;

/**
 * Leaves the player when the video has played to its end.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PhStudio_PlayVideoActivity activity;

    public VideoCompletionListener(PhStudio_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PhStudio_PlayVideoActivity.navigateBack(activity);
    }
}
