// Stand-in for Google Mobile Ads' internal native loader-builder factory: d() makes the builder.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class f_2 {
    public f_2(h6.c_2 clientFactory, Context context, String adUnitId,
               com.google.android.gms.internal.ads.w9_2 adapterCreator) {
    }

    public Object d(Context context, boolean unused) {
        return new x_2();
    }
}
