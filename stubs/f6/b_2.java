// Stand-in for Google Mobile Ads' InitializationStatus: holds nothing.
package f6;

public class b_2 {
}
