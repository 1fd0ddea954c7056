// Stand-in for Google Mobile Ads' AdRequest (obfuscated name) and its Builder (a_2): empty.
package b6;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
