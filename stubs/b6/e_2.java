// Stand-in for Google Mobile Ads' AdSize: i is BANNER (320x50), q is INVALID (0x0), d marks an
// adaptive size.
package b6;

public class e_2 {
    public static final e_2 i = new e_2(320, 50);
    public static final e_2 q = new e_2(0, 0);

    public boolean d;

    public e_2(int width, int height) {
    }
}
