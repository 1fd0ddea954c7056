// Stand-in for Google Mobile Ads' internal logger: e error, h warning.
package h7;

import android.util.Log;

public class mm {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
