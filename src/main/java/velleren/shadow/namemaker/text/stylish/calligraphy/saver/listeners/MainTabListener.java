/*
 * Both constructors end with the same state, the pager to drive; the activity form just reads that
 * activity's viewPager field.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;

/**
 * Moves the pager to the picked tab. The selected tab's icon takes the tint the first tab has at
 * start; the tab left behind loses it. The saved screen's tabs work the same way.
 */
public class MainTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager viewPager;

    public MainTabListener(PhStudio_WhatMainActivity activity) {
        this(activity.viewPager);
    }

    public MainTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is used as the page index, so tabs and pages must be in the same
        // order.
        viewPager.setCurrentItem(tab.getPosition());
        // SRC_IN keeps the icon's shape from its alpha and paints it in one colour; the drawable
        // is changed in place.
        tab.getIcon().setColorFilter(Color.parseColor("#515151"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the filter returns the icon to its own colours.
        tab.getIcon().clearColorFilter();
    }

    /**
     * Reselecting the open tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
