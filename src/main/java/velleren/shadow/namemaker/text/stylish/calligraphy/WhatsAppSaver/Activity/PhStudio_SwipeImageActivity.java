/*
 * Full-screen pager over a list of image paths passed in the intent, opened at a given position.
 * The bottom action button either deletes or downloads the shown image, depending on the
 * isDeleteVisible extra. A download copies the current page's file into a saver folder under DCIM
 * and asks the media scanner to index the copy. Listener classes receive the activity and work
 * through its public members, so fields such as viewPager and mediaPaths are shared with them.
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

import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeImageBackListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeImageDeleteListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeImageDownloadListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SwipeImageShareListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.SwipeImageFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_SwipeImageActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public int currentPosition;
    public ArrayList<String> mediaPaths = new ArrayList<>();

    public ImageView downloadButton;
    public ImageView shareButton;
    public ImageView backButton;

    public boolean showDelete;

    public static void navigateBack(PhStudio_SwipeImageActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_swipe_image);

        viewPager = findViewById(R.id.vp_swipe_images);
        downloadButton = findViewById(R.id.img_download);
        shareButton = findViewById(R.id.img_share);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new SwipeImageBackListener(this));

        // The intent's list replaces the empty list the field was built with. getCount and getItem
        // read it from here on.
        mediaPaths = getIntent().getStringArrayListExtra("imglist");
        // The default of 0 opens the first image. setCurrentItem clamps the value into the
        // adapter's range, so a position of 7 with 5 images shows the last one.
        currentPosition = getIntent().getIntExtra("imgposition", 0);
        showDelete = getIntent().getBooleanExtra("isDeleteVisible", false);

        // The adapter must be set before setCurrentItem, because the position is clamped against
        // the adapter's count.
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(currentPosition);

        // The same button and caption switch roles. When delete is visible, the icon, the label
        // and the click handler all become delete; otherwise the button downloads.
        if (showDelete){
            downloadButton.setImageResource(R.drawable.ic_delete_svg);
            ((TextView) findViewById(R.id.txt_download)).setText(R.string.saver_delete);
            downloadButton.setOnClickListener(new SwipeImageDeleteListener(this));
        }else {
            downloadButton.setOnClickListener(new SwipeImageDownloadListener(this));
        }

        shareButton.setOnClickListener(new SwipeImageShareListener(this));

    }

    /**
     * Copies the page showing now, read through getCurrentItem, not currentPosition, which holds
     * only the starting page. For example, opened at 2 and swiped forward once, it copies
     * mediaPaths.get(3).
     */
    public void downloadCurrent() {

        File oldpath = new File(mediaPaths.get(viewPager.getCurrentItem()));

        String fileName = oldpath.getName();

        // The destination folder is fixed and the copy keeps the source file name, so downloading
        // the same image twice targets the same path.
        File newpath = new File(Environment.getExternalStorageDirectory() + "/DCIM/WhatsAppSaver/" + fileName);
        try {
            P.a(oldpath, newpath);
            scanMediaFile(newpath);
            // Reached only when no IOException was thrown; a failure says so instead.
            Toast.makeText(this, "Download SuccessFull...!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Download Failed...!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Broadcasts a scan request for the copy's file URI so gallery apps can list it. sendBroadcast
     * returns at once, without waiting for the scan.
     */
    public void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    /**
     * A state adapter destroys off-screen fragments and keeps only their saved state, which suits
     * a list of any length. Each page is built from its path and a reference to this activity.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {


        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mediaPaths.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new SwipeImageFragment(mediaPaths.get(position),PhStudio_SwipeImageActivity.this);
        }
    }

}
