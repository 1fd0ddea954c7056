// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: a(status) when init is done.
package f6;

public interface c_2 {
    void a(b_2 initializationStatus);
}
