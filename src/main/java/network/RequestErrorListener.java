/*
 * Logs failures of the content request and does nothing else, so the lists in GradientUtils stay
 * as they were.
 */
package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shared error listener for the content request: the error is only logged.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    /**
     * The listener holds no state, so one shared instance serves every request.
     */
    public static final RequestErrorListener INSTANCE = new RequestErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("content", "onErrorResponse: " + error);
    }
}
