// Stand-in for Google Mobile Ads' LoadAdError (real name): why an app-open ad did not load; it
// reads as its message.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
