/*
 * Shows the background categories in GradientUtils.backgrounds as tabs above a swipeable pager.
 * Each page is a BackgroundStoreFragment built from one category's items. onCreate links the pager
 * and the tab strip so each follows the other, adds one tab per category, then sets an adapter
 * whose page count is the number of tabs added. The tabs come from whatever the shared list holds
 * when onCreate runs; when it is empty, a no-data message is shown instead.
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

public class PhStudio_BackGroundActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TabLayout tabLayout;
    public ArrayList<ItemCategory> categories;
    public ViewPager viewPager;
    public TextView noDataText;

    /**
     * The page count is fixed when the adapter is built. getItem indexes the activity's categories
     * list by page position, so the count must never exceed that list's size.
     */
    public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {

        public int tabCount;

        public BackgroundPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each request, because a state pager adapter may drop
            // off-screen pages and ask for them again as the user swipes.
            return new BackgroundStoreFragment(categories.get(position).items);
        }

        @Override
        public int getCount() {
            return this.tabCount;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_background);
        AdManager.loadBanner(PhStudio_BackGroundActivity.this, findViewById(R.id.fl_banner));

        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));

        tabLayout = findViewById(R.id.tl_category);
        viewPager = findViewById(R.id.vp_pager);
        noDataText = findViewById(R.id.txt_no_data);

        // This keeps a reference to the shared static list rather than a copy, so the tabs reflect
        // what the list holds at this moment.
        categories = GradientUtils.backgrounds;

        // Swiping updates the selected tab, and the listener below makes a tab tap move the pager,
        // so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(categories.get(i).name);
            // Only the first tab is added as selected, because getTabCount() is 0 only when i is
            // 0.
            tabLayout.addTab(tab, i, tabLayout.getTabCount() == 0);
        }
        // Here the tab count equals categories.size(). For example, 3 categories give 3 tabs and
        // an adapter with 3 pages.
        viewPager.setAdapter(new BackgroundPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.setCurrentItem(DEFAULT_VALUE);
        // An empty list still gets an adapter with zero pages; only the message view changes.
        if (categories.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

}
