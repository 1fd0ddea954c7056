// Stand-in for Google Mobile Ads' old InterstitialAd: nothing ever loads, so it is never loaded
// nor loading.
package com.google.android.gms.ads;

public class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }
}
