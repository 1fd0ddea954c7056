/*
 * Shows the user's saved media in two swipeable tabs, images first and videos second, with a
 * banner ad placed in fl_banner. The TabLayout and ViewPager are linked both ways. Page swipes
 * update the selected tab through TabLayoutOnPageChangeListener, and tab taps go to
 * SavedTabListener, which receives the activity. The pager's page count is taken from the tab
 * count, so the tabs must be added before the adapter is built.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import velleren.shadow.namemaker.text.stylish.calligraphy.ads.AdHelper;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SavedBackClickListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.SavedTabListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.SavedImagesFragment;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.SavedVideosFragment;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_SavedActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ImageView backButton;

    /**
     * Static entry point so a listener holding the activity can route a back press through the
     * dispatcher.
     */
    public static void navigateBack(PhStudio_SavedActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_saved);

        FrameLayout fl_banner=findViewById(R.id.fl_banner);
        AdHelper.showSavedBanner(this,fl_banner);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new SavedBackClickListener(this));

        // Tab order fixes page order: the images tab is index 0 and the videos tab is index 1,
        // matching the switch in getItem.
        TabLayout.Tab imagesTab = tabLayout.newTab();
        imagesTab.setText("IMAGES");
        imagesTab.setIcon(R.drawable.images);
        tabLayout.addTab(imagesTab);

        TabLayout.Tab videosTab = tabLayout.newTab();
        videosTab.setText("VIDEOS");
        videosTab.setIcon(R.drawable.videos);
        tabLayout.addTab(videosTab);


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab 0 is the selected tab after the first addTab, so only its icon is tinted here to
        // mark the initial selection before any tab event fires.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#515151"),PorterDuff.Mode.SRC_IN);

        // getTabCount() is 2 at this point, so the adapter asks getItem only for positions 0 and
        // 1.
        SavedPagerAdapter adapter = new SavedPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new SavedTabListener(this));

    }

    /**
     * Inner adapter whose size comes from the constructor. A FragmentPagerAdapter detaches
     * off-screen fragments rather than destroying them, so getItem is normally called once per
     * position.
     */
    public class SavedPagerAdapter extends FragmentPagerAdapter {
        public int pageCount;

        public SavedPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 gives the saved images page and 1 the saved videos page. The null default
            // is reached only for a position at or beyond 2, which pageCount 2 keeps out of range.
            switch (position){
                case 0:
                    return new SavedImagesFragment();

                case 1:
                    return new SavedVideosFragment();
                default:
                    return null;
            }

        }

    }
    public static int  tabCount;
}
