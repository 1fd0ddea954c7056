// Stand-in for Google Mobile Ads' VideoController: only its VideoLifecycleCallbacks (Listener).
package events;

public class EventNotifier {
    public abstract static class Listener {
        public abstract void onEvent();
    }
}
