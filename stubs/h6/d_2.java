// Stand-in for Google Mobile Ads' internal client registry: f is the shared one, b its client
// factory.
package h6;

public class d_2 {
    public static final d_2 f = new d_2();

    public final c_2 b = new c_2();
}
