// Stand-in for Google Mobile Ads' internal request converter: a is the shared one, a(ctx, r)
// hands the request on as it is.
package h6;

import android.content.Context;

public class t0_2 {
    public static final t0_2 a = new t0_2();

    public p_2 a(Context context, p_2 request) {
        return request;
    }
}
