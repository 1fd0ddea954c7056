// Stand-in for Google Mobile Ads' internal MobileAds state: c() the shared one, e its lock, f
// the initialised client (none), g the request configuration.
package h6;

public class v_2 {
    private static final v_2 instance = new v_2();

    public final Object e = new Object();
    public Object f;
    public b6.l_2 g;

    public static v_2 c() {
        return instance;
    }
}
