// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: b(ad) loaded, a(error) failed.
package k6;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {
    public abstract void b(Object interstitial);

    public abstract void a(e_2 loadAdError);
}
