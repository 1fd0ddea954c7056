package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SavedActivity;

/**
 * Moves the pager to the picked tab. The selected tab's icon takes the tint the first tab has at
 * start; the tab left behind loses it.
 */
public final class SavedTabListener implements TabLayout.OnTabSelectedListener {
    public final PhStudio_SavedActivity activity;

    public SavedTabListener(PhStudio_SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        tab.getIcon().setColorFilter(Color.parseColor("#515151"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getIcon().clearColorFilter();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
