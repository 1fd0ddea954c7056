// Stand-in for Google Mobile Ads' internal ad loader: F1 loads, and every load reports "no fill"
// right away, on the calling thread, to the ad listener's b(error).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.e_2;

public class x1_2 {
    private final y1_2 state;

    public x1_2(y1_2 state) {
        this.state = state;
    }

    public void F1(h6.p_2 request) throws RemoteException {
        if (state.adListener != null) {
            state.adListener.a.b(new e_2("No fill."));
        }
    }
}
