/*
 * Adds only a constructor that takes the saved activity and passes its viewPager to
 * MainTabListener.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SavedActivity;

/**
 * The saved screen's tabs: the pager follows the picked tab, as on the main screen.
 */
public final class SavedTabListener extends MainTabListener {
    public SavedTabListener(PhStudio_SavedActivity activity) {
        super(activity.viewPager);
    }
}
