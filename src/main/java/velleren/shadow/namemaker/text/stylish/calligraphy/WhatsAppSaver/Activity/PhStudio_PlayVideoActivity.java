/*
 * Plays one local video whose file path comes from the "playpath" intent extra. A
 * UniversalVideoView is paired with its UniversalMediaController, and playback starts as soon as
 * the screen is created. The end of playback goes to VideoCompletionListener, which is given this
 * activity. The static navigateBack lets such helper classes trigger a back press.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.VideoCompletionListener;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_PlayVideoActivity extends AppCompatActivity {

    public UniversalVideoView videoView;
    public UniversalMediaController mediaController;
    public String videoPath;

    /**
     * Static so that a listener holding the activity can close it. Going through the back-press
     * dispatcher lets any registered back callbacks run before the default finish.
     */
    public static void navigateBack(PhStudio_PlayVideoActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_play_video);

        videoView = findViewById(R.id.uni_player);
        mediaController = findViewById(R.id.uni_controller);

        videoPath = getIntent().getStringExtra("playpath");

        videoView.setVideoPath(videoPath);

        // The spinner is themed through a ContextThemeWrapper with progressWhite, and the
        // controller shows it while the video loads.
        ProgressBar progressBar = new ProgressBar(new ContextThemeWrapper(this, R.style.progressWhite));
        mediaController.setOnLoadingView(progressBar);
        videoView.setMediaController(mediaController);
        videoView.start();

        // The completion listener receives this activity, so it can act on the screen once
        // playback ends.
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    @Override
    public void onPause() {
        videoView.d();
        super.onPause();
    }
}
