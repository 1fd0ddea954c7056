/*
 * Holds two static fields that several screens read and write, and two banner methods that both
 * forward to AdManager.loadBanner with the given activity and container.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.InterstitialAd;

import ads.AdManager;

/**
 * Ad state shared by the app-open manager and the saver screens, whose banners go through
 * AdManager.loadBanner.
 */
public class AdHelper {
    /**
     * Read only while an app-open ad is held; nothing here loads one into it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * MainInterstitialListener dismisses this on every path, so it must be assigned before that
     * listener's callbacks arrive.
     */
    public static ProgressDialog progressDialog;

    public static void showMainBanner(Activity activity, FrameLayout adContainer) {
        AdManager.loadBanner(activity, adContainer);
    }

    public static void showSavedBanner(Activity activity, FrameLayout adContainer) {
        AdManager.loadBanner(activity, adContainer);
    }
}
