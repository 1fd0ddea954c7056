// Stand-in for Google Mobile Ads' internal flag registry: a(ctx) sets up flags, R8 the flag for
// loading in the background.
package h7;

import android.content.Context;

public class zb {
    public static final zc R8 = new zc();

    public static void a(Context context) {
    }
}
