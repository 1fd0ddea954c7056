// Stand-in for AppLovin MAX's MaxInterstitialAd: loadAd() reports "no fill" right away, on the
// calling thread, through the listener's onAdLoadFailed; never ready, so nothing is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
        }
    }

    /**
     * Always false here, unlike the real ad, which is ready once a load succeeds.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
