// Stand-in for Google Mobile Ads' internal media content: a is its source, b its
// VideoController.
package h6;

import android.os.RemoteException;

public class z_2 {
    public Source a;
    public final b6.n_2 b = new b6.n_2();

    public interface Source {
        Object b0() throws RemoteException;
    }
}
