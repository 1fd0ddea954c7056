// Stand-in for Google Mobile Ads' FullScreenContentCallback under its obfuscated name.
package b6;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class h_2 extends FullScreenContentCallback {
    public h_2(int unused) {
    }
}
