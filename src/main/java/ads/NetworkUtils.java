/*
 * Reports whether any network is active, through a single check that two other names forward to.
 * It also holds static flags and an id that other code assigns and reads.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Network state checks, plus flags the splash config sets. Each check is true when an active
 * network is present.
 */
public class NetworkUtils {
    public static boolean updateRequired = false;
    public static boolean ironAppKey = false;
    public static String ironUserId = "";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the presence of an active network is tested; the returned info is not asked whether
        // it is connected.
        return manager.getActiveNetworkInfo() != null;
    }

    /**
     * Same answer as isConnected.
     */
    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    /**
     * Same answer as isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
