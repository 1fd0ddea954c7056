/*
 * Implements c_2; its constructor and its a callback keep no state and take no action.
 */
package ads;

import f6.b_2;
import f6.c_2;

public class SdkInitListener implements c_2 {

    public SdkInitListener(AdManager adManager) {
    }

    @Override
    public void a(b_2 unusedInitializationStatus) {
    }
}
