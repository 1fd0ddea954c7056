package ads;

import android.util.Log;

import b6.h_2;

import com.google.android.gms.ads.a_2;

import h6.o_2;
import h6.p_2;

/**
 * Reaches the AdManager through the load callback's owner field.
 */
public class InterstitialShowCallback extends h_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialShowCallback(InterstitialLoadCallback loadCallback) {
        super(0);
        owner = loadCallback;
    }

    @Override
    public void c() {}

    @Override
    public void b(a_2 adError) {
        Log.e("@@@@", "onAdFailedToShowFullScreenContent: ");
        // Nothing is shown, so the waiting caller goes on as after a dismissal.
        a();
    }

    // The interstitial was closed: notify the waiting caller once.
    @Override
    public void a() {
        // The callback is cleared after it is called, so later calls of a() do nothing until
        // showInterstitial stores a new one.
        if (owner.owner.dismissCallback != null) {
            owner.owner.dismissCallback.onDismissed();
            owner.owner.dismissCallback = null;
            o_2 testDeviceIds = new o_2();
            testDeviceIds.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            new p_2(testDeviceIds);
        }
    }
}
