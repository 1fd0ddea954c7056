/*
 * Handles one AppLovin MAX interstitial's lifecycle for AdManager. A load, a hide, a load failure
 * and a display failure each dismiss the shared loading dialog. The supplied callback then runs
 * and AdManager's pending dismissCallback is cleared. The one exception is a load whose ad is
 * ready: the ad is shown, and the callback waits for onAdHidden.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdListener implements MaxAdListener {
    public final MaxInterstitialAd interstitialAd;
    public final AdManager.DismissCallback callback;
    public final AdManager adManager;

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    /**
     * The callback runs once per hide. With a null callback the dialog is still dismissed, and
     * adManager's field is left unchanged.
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        AdManager.loadingDialog.dismiss();
        if (this.callback != null) {
            this.callback.onDismissed();
            adManager.dismissCallback = null;
        }
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        AdManager.loadingDialog.dismiss();
        if (this.callback != null) {
            this.callback.onDismissed();
            adManager.dismissCallback = null;
        }
        Log.e("applovin", "onNativeAdLoadFailed: interstitial=>" + maxError.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Nothing is shown, so the flow goes on as after the ad is hidden.
        onAdHidden(maxAd);
    }

    /**
     * isReady can be false even after a load report; then no ad is shown, and the flow goes on as
     * if the ad had been dismissed.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.interstitialAd.isReady()) {
            AdManager.loadingDialog.dismiss();
            this.interstitialAd.showAd();
        } else {
            AdManager.loadingDialog.dismiss();
            if (this.callback != null) {
                this.callback.onDismissed();
                adManager.dismissCallback = null;
            }
        }
    }

    public InterstitialAdListener(AdManager adManager, MaxInterstitialAd maxInterstitialAd, AdManager.DismissCallback callback) {

        this.adManager = adManager;
        this.interstitialAd = maxInterstitialAd;
        this.callback = callback;
    }
}
