// Stand-in for Google Mobile Ads' AdError: b is its message.
package com.google.android.gms.ads;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
