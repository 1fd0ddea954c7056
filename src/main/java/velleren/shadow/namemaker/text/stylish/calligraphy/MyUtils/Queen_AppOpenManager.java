package velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import velleren.shadow.namemaker.text.stylish.calligraphy.ads.AdHelper;
import ads.AppOpenContentCallback;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.ads.AppOpenLoadCallback;

import java.util.Date;

/** Loads and shows app open ads. */
public class Queen_AppOpenManager  implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks
{


  public AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public Activity currentActivity;

  public final PhStudio_Myapplication application;

  /**
   * Static, so it is shared by every instance; showAdIfAvailable never shows an ad while it is
   * true.
   */
  public  static boolean isShowingAd = false;

  /**
   * Registering for activity callbacks keeps currentActivity on the activity that last started or
   * resumed, and the ad is shown on that activity.
   */
  public Queen_AppOpenManager(PhStudio_Myapplication application) {
    this.application = application;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

    /** Shows the ad if one can be shown, otherwise requests a new one. */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing,
        // an ad is available and no interstitial is loaded or loading.
        if (!isShowingAd && isAdAvailable() && !AdHelper.interstitialAd.isLoaded() && !AdHelper.interstitialAd.isLoading()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new AppOpenContentCallback(this);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            // Also reached when a valid ad is blocked only by an interstitial; loadAd then returns
            // at once and the cached ad is kept for a later start.
            loadAd();
        }
    }


    /**
     * Each start either shows the cached ad or begins a load for a later start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
      showAdIfAvailable();
  }

  /** Request an ad unless a usable one is already loaded. */
  public void loadAd() {
      // Keeps a fresh cached ad from being replaced by a second request.
      if (isAdAvailable()) {
          return;
      }
      loadCallback = new AppOpenLoadCallback(this);
      AdRequest request = new AdRequest.Builder().build();
      AppOpenAd.load(
              application, PhStudio_SplashActivity.appOpenAdId, request,
              AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }


  /** Check if ad exists and was loaded less than four hours ago. */
  public boolean isAdAvailable() {
      // 14400000 ms = 4 h × 60 min × 60 s × 1000. A non-null ad with loadTime still 0 counts as
      // expired.
      return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
  }

    public long loadTime = 0;

  /**
   * Sets the field and returns the same value, so a caller can store it and use it in one
   * expression.
   */
  static public long setLoadTime(Queen_AppOpenManager appOpenManager,long loadTime)
  {
        appOpenManager.loadTime=loadTime;
        return loadTime;
  }

  /** ActivityLifecycleCallback methods. */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
      currentActivity = activity;

  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
      currentActivity = null;
    }

}
