// Stand-in for Google Mobile Ads' internal AdListener wrapper: a is the wrapped listener.
package h6;

public class m0_2 {
    public final b6.a_2 a;

    public m0_2(b6.a_2 listener) {
        a = listener;
    }
}
