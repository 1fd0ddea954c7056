// Stand-in for Google Mobile Ads' AdLoader: a request builder (a), the context (b) and the
// loader (c).
package b6;

import android.content.Context;

import com.google.android.gms.ads.internal.client.x1_2;

public class c_2 {
    public final h6.t0_2 a;
    public final Context b;
    public final x1_2 c;

    public c_2(Context context, x1_2 loader, h6.t0_2 requestBuilder) {
        a = requestBuilder;
        b = context;
        c = loader;
    }
}
