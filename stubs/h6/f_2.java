// Stand-in for Google Mobile Ads' internal flag store: d is the shared one, c.a(flag) a flag's
// value (every flag is off).
package h6;

import h7.zc;

public class f_2 {
    public static final f_2 d = new f_2();

    public final Flags c = new Flags();

    public static class Flags {
        public Object a(zc flag) {
            return flag.h();
        }
    }
}
