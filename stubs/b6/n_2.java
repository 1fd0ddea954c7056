// Stand-in for Google Mobile Ads' VideoController: a is its lock, b the video controller it
// wraps; a(listener) sets the video lifecycle listener, which no video ever calls.
package b6;

import events.EventNotifier;

public class n_2 {
    public final Object a = new Object();
    public Object b;

    public void b(Object controller) {
        synchronized (a) {
            b = controller;
        }
    }

    public void a(EventNotifier.Listener listener) {
    }
}
