/*
 * Receives the outcome of an app-open ad request made with this callback, and writes the result
 * straight into the manager's fields.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils.Queen_AppOpenManager;

/**
 * Keeps a loaded app-open ad on the manager with the time it arrived; a failure is only logged.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Queen_AppOpenManager manager;

    public AppOpenLoadCallback(Queen_AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // A newer ad replaces any ad held before.
        manager.appOpenAd = ad;
        // new Date().getTime() is the current time in milliseconds since the epoch, stored through
        // the manager's static setter.
        Queen_AppOpenManager.setLoadTime(manager, new Date().getTime());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // On failure the manager's appOpenAd is left as it was.
        Log.e("appopen", "onAdFailedToLoad: " + error);
    }
}
