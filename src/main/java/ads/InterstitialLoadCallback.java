/*
 * Handles the result of an interstitial load for one AdManager. On success, b stores the ad in the
 * manager's interstitialAd field and attaches an InterstitialShowCallback, which later runs and
 * clears the manager's dismissCallback. On failure, a sets the field to null, so showInterstitial
 * runs the callback at once.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.e_2;

import h6.o_2;
import h6.p_2;

import k6.a_2;
import k6.b_2;

public class InterstitialLoadCallback extends b_2 {

    public final AdManager owner;

    public InterstitialLoadCallback(AdManager manager) {
        owner = manager;
    }

    // Loaded: keep the interstitial and attach the show callback.
    @Override
    public void b(Object interstitial) {
        a_2 ad = (a_2) interstitial;
        owner.interstitialAd = ad;
        ad.c(new InterstitialShowCallback(this));
    }

    // Load failed.
    @Override
    public void a(e_2 loadAdError) {
        owner.interstitialAd = null;
        o_2 testDeviceIds = new o_2();
        testDeviceIds.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        new p_2(testDeviceIds);
        Log.e("@@@@", "onAdFailedToLoad: " + loadAdError.b);
    }
}
