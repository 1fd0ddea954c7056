// Stand-in for Google Mobile Ads' internal client factory: holds nothing.
package h6;

public class c_2 {
}
