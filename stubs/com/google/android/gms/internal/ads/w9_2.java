// Stand-in for Google Mobile Ads' internal mediation adapter creator: holds nothing.
package com.google.android.gms.internal.ads;

public class w9_2 {
}
