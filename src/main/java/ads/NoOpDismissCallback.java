/*
 * A do-nothing EventNotifier.Listener: onEvent ignores every event.
 */
package ads;

import events.EventNotifier;

public class NoOpDismissCallback extends EventNotifier.Listener {
    @Override
    public void onEvent() {
       
    }
}
