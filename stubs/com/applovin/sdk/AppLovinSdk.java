// Stand-in for AppLovin's AppLovinSdk: initializeSdk(listener) finishes at once, on the calling
// thread.
package com.applovin.sdk;

import android.content.Context;

import sdk.CompletionListener;
import sdk.CompletionStatus;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void initializeSdk(CompletionListener listener) {
        // The real SDK calls back later, after initialising in the background.
        listener.onComplete(new CompletionStatus());
    }
}
