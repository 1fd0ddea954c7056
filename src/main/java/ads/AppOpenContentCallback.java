package ads;

import com.google.android.gms.ads.a_2;

import velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils.Queen_AppOpenManager;

public class AppOpenContentCallback extends b6.h_2 {

    public final Queen_AppOpenManager manager;

    public AppOpenContentCallback(Queen_AppOpenManager appOpenManager) {
        super(0);
        manager = appOpenManager;
    }

    // The app-open ad is now on screen.
    @Override
    public void c() {
        Queen_AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b(a_2 adError) {}

    // The app-open ad was closed: drop it and fetch the next one.
    @Override
    public void a() {
        // The ad and the static showing flag are cleared before loadAd runs, so the next fetch
        // starts with nothing held.
        manager.appOpenAd = null;
        Queen_AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
