// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper. No native ad ever
// loads, so the wrapped listener is never called.
package h7;

public class ej {
    public ej(o6.b_2.c_2 listener) {
    }
}
