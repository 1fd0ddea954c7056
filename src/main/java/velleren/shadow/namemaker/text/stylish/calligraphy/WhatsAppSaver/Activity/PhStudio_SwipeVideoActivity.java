/*
 * Full-screen pager over a list of video paths taken from the "vidlist" extra, opened at
 * "vidposition". The bottom action button deletes or downloads depending on "vidisDeleteVisible".
 * A download copies the current page's file into the saver folder at the external storage root,
 * then requests a media scan of the copy. Listener classes receive the activity, and the static
 * helpers let them call back into it, so public fields such as viewPager and mediaPaths are shared
 * with those classes.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import b.w.P;

import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeVideoBackListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeVideoDeleteListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeVideoDownloadListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeVideoShareListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.SwipeVideoFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_SwipeVideoActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public int currentPosition;
    public ArrayList<String> mediaPaths = new ArrayList<>();

    public ImageView downloadButton;
    public ImageView shareButton;
    public ImageView backButton;

    public boolean showDelete;

    /**
     * Static entry point so a listener holding the activity can route a back press through the
     * dispatcher.
     */
    public static void navigateBack(PhStudio_SwipeVideoActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Static entry point so a listener holding the activity can start downloadCurrent.
     */
    public static void triggerDownload(PhStudio_SwipeVideoActivity activity) {
        activity.downloadCurrent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_swipe_video);

        viewPager = findViewById(R.id.vp_swipe_videos);
        downloadButton = findViewById(R.id.img_download);
        shareButton = findViewById(R.id.img_share);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new SwipeVideoBackListener(this));

        // The extra keys carry a "vid" prefix, unlike the image screen's "imglist", "imgposition"
        // and "isDeleteVisible". A caller must use these exact keys.
        mediaPaths = getIntent().getStringArrayListExtra("vidlist");
        currentPosition = getIntent().getIntExtra("vidposition", 0);
        showDelete = getIntent().getBooleanExtra("vidisDeleteVisible", false);

        viewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager()));
        // Clamped into the adapter's range, which is why the adapter is set first. Position 9 with
        // 4 videos opens the last one.
        viewPager.setCurrentItem(currentPosition);

        // With delete visible, the download button's icon, caption and click handler switch to
        // delete; otherwise it downloads.
        if (showDelete){
            downloadButton.setImageResource(R.drawable.ic_delete_svg);
            ((TextView) findViewById(R.id.txt_download)).setText(R.string.saver_delete);
            downloadButton.setOnClickListener(new SwipeVideoDeleteListener(this));
        }else {
            downloadButton.setOnClickListener(new SwipeVideoDownloadListener(this));
        }

        shareButton.setOnClickListener(new SwipeVideoShareListener(this));

    }

    /**
     * Uses the page on screen now, not currentPosition, which holds only the starting page. Opened
     * at 1 and swiped back once, it copies mediaPaths.get(0).
     */
    public final void downloadCurrent() {

        File oldpath = new File(mediaPaths.get(viewPager.getCurrentItem()));

        String video_name = oldpath.getName();

        // Videos go to the saver folder at the storage root, the folder the main screen names
        // saverDir, while images go under DCIM. The source file name is kept, so repeating a
        // download targets the same file.
        File newpath = new File(Environment.getExternalStorageDirectory() + "/WhatsAppSaver/" + video_name);
        try {
            P.a(oldpath, newpath);
            scanMediaFile(newpath);
            // Shown only after the copy step and the scan request both ran without an IOException;
            // a failure says so instead.
            Toast.makeText(this, "Download SuccessFull...!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Download Failed...!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a scan request for the copy's file URI so the video appears in media listings. The
     * broadcast is asynchronous, so this returns before any scan runs.
     */
    public void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * A state adapter: off-screen pages are destroyed and only their saved state is kept, which
     * suits a list of any length.
     */
    private class VideoPagerAdapter extends FragmentStatePagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mediaPaths.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the application context rather than this activity, which is what
            // the image pager passes.
            return new SwipeVideoFragment(mediaPaths.get(position),getApplicationContext());
        }
    }
}
