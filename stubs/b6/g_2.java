// Stand-in for Google Mobile Ads' AdView (banner): an empty view. a(request) loads; no fill, and
// with no listener there is nobody to tell, so it stays empty.
package b6;

import android.content.Context;
import android.view.View;

public class g_2 extends View {
    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    public void a(d_2 request) {
    }
}
