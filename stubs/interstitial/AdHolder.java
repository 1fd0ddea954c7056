// Stand-in for Google Mobile Ads' InterstitialAd as the splash sees it: show(activity).
package interstitial;

import android.app.Activity;

public interface AdHolder {
    void show(Activity activity);
}
