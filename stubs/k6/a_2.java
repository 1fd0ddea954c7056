// Stand-in for Google Mobile Ads' InterstitialAd: b(...) loads and reports "no fill" right away,
// on the calling thread, through the callback's a(error), so no interstitial is ever held or
// shown. c(callback) sets the show callback, e(activity) shows; show(activity) is AdHolder's.
package k6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;

import interstitial.AdHolder;

public abstract class a_2 implements AdHolder {
    public static void b(Context context, String adUnitId, b6.d_2 request, b_2 callback) {
        // Every load fails at once; the Google Mobile Ads SDK requests an ad and reports later.
        callback.a(new e_2("No fill."));
    }

    public abstract void c(b6.h_2 callback);

    public abstract void e(Activity activity);

    @Override
    public void show(Activity activity) {
        e(activity);
    }
}
