// Stand-in for com.universalvideoview.UniversalVideoView (the UniversalVideoView library, not
// served): hands on to android.widget.VideoView; d() is the library's pause.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The platform's controller plays and seeks; the library's controller view only shows its
     * loading view until the video is ready.
     */
    public void setMediaController(final UniversalMediaController controller) {
        // The given controller gets no playback role here, unlike the library, where it is the
        // player's own control bar.
        setMediaController(new MediaController(getContext()));
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                controller.setVisibility(View.GONE);
            }
        });
    }

    public void d() {
        pause();
    }
}
