// Stand-in for Google Mobile Ads' FullScreenContentCallback: a() dismissed, b(error) failed to
// show, c() shown. Nothing is ever shown, so none of them is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void a();

    public abstract void b(a_2 adError);

    public abstract void c();
}
