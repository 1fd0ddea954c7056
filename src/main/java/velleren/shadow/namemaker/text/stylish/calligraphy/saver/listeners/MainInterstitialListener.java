/*
 * Registered on a MaxInterstitialAd, it handles what follows the load request. Each SDK callback
 * either shows the ad or calls goOn, which is the single exit that closes the shared AdHelper
 * dialog and starts the saved screen. Every outcome reaches goOn once: immediately when the ad is
 * not ready, fails to load or fails to display, and when it is hidden for a shown ad.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SavedActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.ads.AdHelper;

/**
 * The interstitial before the saved screen. The ad shows if it is ready on load; once it is
 * hidden, or when it cannot load or show, the loading dialog closes and the saved screen opens.
 */
public final class MainInterstitialListener implements MaxAdListener {
    public final PhStudio_WhatMainActivity activity;
    public final MaxInterstitialAd interstitialAd;

    public MainInterstitialListener(PhStudio_WhatMainActivity activity, MaxInterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    public final void goOn() {
        // AdHelper.progressDialog is dereferenced here, so it must already be set.
        AdHelper.progressDialog.dismiss();
        activity.startActivity(new Intent(activity, PhStudio_SavedActivity.class));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (interstitialAd.isReady()) {
            // The dialog closes before the ad shows. goOn dismisses it again later, which has no
            // effect on a dialog that is already closed.
            AdHelper.progressDialog.dismiss();
            interstitialAd.showAd();
        } else {
            goOn();
        }
    }

    /**
     * Display and click need no action; the flow continues only on hidden or on failure.
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        goOn();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        goOn();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        goOn();
    }
}
