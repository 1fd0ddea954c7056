package velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils;

import android.app.Application;

/**
 * The app's Application: keeps the running instance for the classes that read it.
 */
public class PhStudio_Myapplication extends Application {
    public static PhStudio_Myapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
