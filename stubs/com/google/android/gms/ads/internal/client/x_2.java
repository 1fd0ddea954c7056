// Stand-in for Google Mobile Ads' internal native ad-loader builder: A1 native listener, O2 ad
// listener, j() builds the loader.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public class x_2 extends y1_2 {
    public void A1(h7.ej nativeAdListener) throws RemoteException {
    }

    public void O2(h6.m0_2 listener) throws RemoteException {
        adListener = listener;
    }

    public x1_2 j() throws RemoteException {
        return new x1_2(this);
    }
}
