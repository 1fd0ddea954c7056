// Stand-in for Google Mobile Ads' internal background load task: runs the loader's load.
package h6;

import android.os.RemoteException;

import h7.mm;

public class t_2 implements Runnable {
    private final b6.c_2 adLoader;
    private final p_2 request;

    public t_2(b6.c_2 adLoader, p_2 request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.c.F1(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            mm.e("Failed to load ad.", e);
        }
    }
}
