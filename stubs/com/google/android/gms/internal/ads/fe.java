// Stand-in for Google Mobile Ads' internal main-thread Handler (b).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class fe {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
