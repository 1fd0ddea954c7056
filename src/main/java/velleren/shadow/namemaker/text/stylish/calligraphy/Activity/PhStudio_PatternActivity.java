/*
 * Shows the categories in GradientUtils.patterns as tabs above a swipeable pager, and titles the
 * screen "Online Frames". Each page is a BackgroundStoreFragment built from one category's items.
 * onCreate links tab taps and swipes in both directions, adds one tab per category, and gives the
 * adapter a page count equal to the number of tabs added. An empty list shows the no-data text
 * instead.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ads.AdManager;
import ads.BackgroundStoreFragment;
import ads.GradientUtils;
import ads.ItemCategory;

import ui.BackClickListener;

import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_PatternActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<ItemCategory> categories;
    public TabLayout tabLayout;
    public TextView noDataText;
    public ViewPager viewPager;

    /**
     * The page count is set once, at construction. getItem reads the activity's categories by
     * position, so the count must stay within that list's size.
     */
    public class PatternPagerAdapter extends FragmentStatePagerAdapter {
        public int tabCount;

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made each time the pager asks for a page, because a state pager
            // adapter may discard pages that are off screen.
            return new BackgroundStoreFragment(PhStudio_PatternActivity.this.categories.get(position).items);
        }

        @Override
        public int getCount() {
            return this.tabCount;
        }

        public PatternPagerAdapter(FragmentManager fm, int numOfTabs) {
            super(fm);
            this.tabCount = numOfTabs;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_background);
        // The banner goes into the fl_banner container of the inflated layout, which is the same
        // layout the background screen uses.
        AdManager.loadBanner(PhStudio_PatternActivity.this, findViewById(R.id.fl_banner));
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        this.tabLayout = findViewById(R.id.tl_category);
        this.viewPager = findViewById(R.id.vp_pager);
        this.noDataText = findViewById(R.id.txt_no_data);
        ((TextView) findViewById(R.id.txt_title)).setText("Online Frames");
        // This keeps a reference to the shared static list rather than a copy, so the tabs reflect
        // its contents at this moment.
        this.categories = GradientUtils.patterns;
        // Swipes move the tab selection, and the listener set next makes tab taps move the pager.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PhStudio_PatternActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
        for (int i = 0; i < this.categories.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(this.categories.get(i).name);
            // Only the first tab is added as selected, since getTabCount() is 0 only when i is 0.
            tabLayout.addTab(tab, i, tabLayout.getTabCount() == 0);
        }
        // The page count equals the number of tabs just added. For example, 4 pattern categories
        // give 4 tabs and 4 pages.
        this.viewPager.setAdapter(new PatternPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount()));
        this.viewPager.setCurrentItem(0);
        // With zero categories the adapter has zero pages, so the message is the only content
        // shown.
        if (this.categories.size() == 0) {
            this.noDataText.setVisibility(View.VISIBLE);
        } else {
            this.noDataText.setVisibility(View.GONE);
        }
    }
}
