/*
 * Entry screen of the saver, with three tabs (images, videos, messages) over a ViewPager, buttons
 * for the saved screen and a guide, and a banner ad. Tabs and pager are linked both ways: swipes
 * move the tab indicator, and tab taps go to MainTabListener. Public static File constants name
 * two status folders under external storage and the saver's output folder, so other classes can
 * reach them. showInterstitialAd shows a blocking progress dialog, stored in AdHelper, while a MAX
 * interstitial loads. MainInterstitialListener receives both the activity and the ad.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.tabs.TabLayout;

import velleren.shadow.namemaker.text.stylish.calligraphy.ads.AdHelper;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.MainGuideListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.MainInterstitialListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.MainSavedListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners.MainTabListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.ImagesFragment;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.MessagesFragment;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.VideosFragment;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_WhatMainActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView savedButton;
    public ImageView guideButton;
    /**
     * Resolved once, when the class loads, against the external storage root at that moment. This
     * one sits under the older media folder.
     */
    public static final File statusesDir = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
    /**
     * The second status location, under Android/media, checked alongside the one above.
     */
    public static final File mediaStatusesDir = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.statuses");
    /**
     * The same folder that the video screen's downloads write into.
     */
    public static final File saverDir = new File(Environment.getExternalStorageDirectory() + "/WhatsAppSaver/");

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_main);

        FrameLayout fl_banner=findViewById(R.id.fl_banner);
        AdHelper.showMainBanner(this,fl_banner);


        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        savedButton = findViewById(R.id.img_saved);
        guideButton = findViewById(R.id.img_guide);
        guideButton.setOnClickListener(new MainGuideListener(this));
        savedButton.setOnClickListener(new MainSavedListener(this));

        // Tabs are added in page order, images 0, videos 1 and messages 2, matching the switch in
        // getItem.
        TabLayout.Tab imagesTab = tabLayout.newTab();
        imagesTab.setText("IMAGES");
        imagesTab.setIcon(R.drawable.images);
        tabLayout.addTab(imagesTab);

        TabLayout.Tab videosTab = tabLayout.newTab();
        videosTab.setText("VIDEOS");
        videosTab.setIcon(R.drawable.videos);
        tabLayout.addTab(videosTab);

        TabLayout.Tab messagesTab = tabLayout.newTab();
        messagesTab.setText("MESSAGES");
        messagesTab.setIcon(R.drawable.messages);
        tabLayout.addTab(messagesTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab 0 is selected after the first addTab, so only its icon is tinted to mark the initial
        // selection.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#515151"),PorterDuff.Mode.SRC_IN);

        // The tab count is 3 here, so the adapter serves positions 0 to 2.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new MainTabListener(this));
    }

    /**
     * Its page count comes from the tab count passed in, so tabs and pages stay one-to-one.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        public int pageCount;

        public MainPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {

            // Each position maps to the tab of the same index. The null default is reached only
            // for position 3 or above, which pageCount 3 keeps out of range.
            switch (position){
                case 0:
                    return new ImagesFragment();
                case 1:
                    return new VideosFragment();
                case 2:
                    return new MessagesFragment();
                default:
                    return null;
            }

        }
    }

    public static int launchCount;

    /**
     * Static entry point so a listener holding the activity can start the interstitial flow.
     */
    public static void triggerInterstitial(PhStudio_WhatMainActivity activity) {
        activity.showInterstitialAd();
    }

    public final void showInterstitialAd(){
        // The dialog is kept in a static AdHelper field so code outside this activity can reach it
        // to dismiss it. It is not cancelable, so the user cannot close it while the ad loads.
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.setCancelable(false);
        AdHelper.progressDialog.show();

        // A new interstitial is created and loaded on every call. Nothing here shows it or closes
        // the dialog, so that step rests with the listener.
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this);
        interstitialAd.setListener(new MainInterstitialListener(this,interstitialAd));

        interstitialAd.loadAd();
    }

    /**
     * Public and taking a View, the signature a layout's onClick attribute needs.
     */
    public void onback(View view) {
        onBackPressed();
    }
}
