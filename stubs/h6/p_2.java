// Stand-in for Google Mobile Ads' internal ad request: holds nothing.
package h6;

public class p_2 {
    public p_2(o_2 builder) {
    }
}
