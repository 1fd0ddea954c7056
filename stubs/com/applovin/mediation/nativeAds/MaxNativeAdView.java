// Stand-in for AppLovin MAX's MaxNativeAdView: a plain view. None is ever made, since no native
// ad loads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

public class MaxNativeAdView extends View {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
