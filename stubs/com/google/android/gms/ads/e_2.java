// Stand-in for Google Mobile Ads' LoadAdError: the error a failed load reports.
package com.google.android.gms.ads;

public class e_2 extends a_2 {
    public e_2(String message) {
        super(message);
    }
}
