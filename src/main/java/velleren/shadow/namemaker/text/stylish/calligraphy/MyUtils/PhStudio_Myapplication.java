/*
 * Runs once per process, in Application.onCreate, before any activity is created.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import ads.AppInitializer;

/**
 * The app's Application: keeps the running instance for the classes that read it, and starts the
 * ad SDK with the shared AppInitializer as its completion listener.
 */
public class PhStudio_Myapplication extends Application {
    public static PhStudio_Myapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is null until this line runs.
        instance = this;
        // The SDK calls the shared AppInitializer when it has finished initializing.
        AppLovinSdk.getInstance(this).initializeSdk(AppInitializer.INSTANCE);
    }
}
