// Stand-in for Google Mobile Ads' NativeAd: a advertiser, b body, c call to action, d headline,
// e icon, f media content, h star rating; c_2 is its loaded listener. None is ever loaded.
package o6;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Object e();

    public abstract Object f();

    public abstract Double h();

    public interface c_2 {
        void b(b_2 nativeAd);
    }
}
