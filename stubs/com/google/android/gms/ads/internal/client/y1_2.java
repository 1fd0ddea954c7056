// Stand-in for Google Mobile Ads' internal ad-loader state: the ad listener a loader reports to
// (none for a bare y1_2).
package com.google.android.gms.ads.internal.client;

public class y1_2 {
    public h6.m0_2 adListener;
}
