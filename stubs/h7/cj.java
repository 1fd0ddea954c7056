// Stand-in for Google Mobile Ads' internal native ad image: b is its drawable.
package h7;

import android.graphics.drawable.Drawable;

public class cj {
    public Drawable b;
}
