// Stand-in for Google Mobile Ads' AdListener: b(error) is a failed load.
package b6;

import com.google.android.gms.ads.e_2;

public abstract class a_2 {
    public abstract void b(e_2 loadAdError);
}
