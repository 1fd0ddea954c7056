// Stand-in for Google Mobile Ads' internal flag: h() its value, always Boolean.FALSE, so loads
// run on the calling thread; c is the background-load switch.
package h7;

public class zc {
    public static final zc c = new zc();

    public Object h() {
        return Boolean.FALSE;
    }
}
