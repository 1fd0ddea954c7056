// Stand-in for Google Mobile Ads' MobileAds: initialisation finishes at once, on the calling thread.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, f6.c_2 listener) {
        listener.a(new f6.b_2());
    }
}
