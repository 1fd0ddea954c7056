/*
 * Puts ads into an Activity's views according to static settings on PhStudio_SplashActivity.
 * Nothing loads unless adsEnabled is "1". adNetwork then picks the source: "0" uses classes from
 * b6 and com.google.android.gms, "1" uses AppLovin MAX, and "2" switches between the two for
 * banners and natives through static counters. loadBanner sizes its b6 banner with buildAdSize,
 * and loadNativeAd fills an inflated layout through populateNativeAdView. showInterstitial shares
 * the interstitialAd and dismissCallback fields with InterstitialLoadCallback and
 * InterstitialShowCallback, which store the loaded ad and run the waiting callback once the ad
 * closes.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.internal.client.x1_2;
import com.google.android.gms.ads.internal.client.x_2;
import com.google.android.gms.ads.internal.client.y1_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.w9_2;

import h6.m0_2;
import h6.p_2;
import h6.t0_2;
import h6.t_2;
import h6.v_2;
import h6.z_2;

import h7.cj;
import h7.ej;
import h7.jm;
import h7.mm;
import h7.zb;
import h7.zc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Static helpers hold the banner and native logic. One instance, returned by getInstance, keeps
 * the interstitial state across calls.
 */
@SuppressLint("MissingPermission")
public class AdManager {
    /**
     * InterstitialLoadCallback sets this on a successful load and sets it to null on a failed one.
     * showInterstitial shows it for adNetwork "0" and "2"; when it is null, the callback runs at
     * once instead.
     */
    public k6.a_2 interstitialAd;
    /**
     * showInterstitial raises this only when adsEnabled is "1", because && short-circuits, and an
     * ad is tried only when the new value is a multiple of interstitialInterval. Starting from 1
     * with an interval of 3, the counter reaches 3 on the second call, then 6 on the fifth and 9
     * on the eighth. An interval of 0 makes the % throw ArithmeticException.
     */
    public static int showCounter = 1;

    /**
     * Each MAX interstitial request replaces this with a new non-cancelable dialog, which the
     * listener dismisses on load, failure or hide.
     */
    public static ProgressDialog loadingDialog;

    /**
     * Holds the callback of the latest showInterstitial call. The path that finishes the attempt
     * runs it and then sets this to null, so InterstitialShowCallback runs it at most once.
     */
    public DismissCallback dismissCallback;

    /**
     * Created on the first getInstance call. The static load methods never read it.
     */
    public static AdManager instance = null;

    /**
     * Tells the caller it may go on after an interstitial attempt, whether the ad was shown and
     * closed, skipped, or failed.
     */
    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Registers each child view of the inflated layout with adView, then copies each field of
     * nativeAd into it. A null body, call-to-action, rating or advertiser makes that view
     * INVISIBLE, so it keeps its space, while a null icon makes the icon view GONE. It then works
     * with nativeAd.f() as the video controller.
     */
    public static void populateNativeAdView(o6.b_2 nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.f());
        if (nativeAd.b() == null) {
            // Each optional field sets visibility in both branches, so a recycled view never keeps
            // a stale state.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        if (nativeAd.e() == null) {
            // Only the icon uses GONE, which gives its space to the neighbouring views.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((cj) nativeAd.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // h() returns a boxed number; floatValue is called only after the null check, so a missing
        // rating cannot throw here.
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs after every view has been registered and filled.
        adView.setNativeAd(nativeAd);
        // f() is the same object given to setMediaContent above. It is cast to z_2, and
        // requireNonNull throws NullPointerException when it is null.
        z_2 videoController = (z_2) nativeAd.f();

        Objects.requireNonNull(videoController);
        // When a.b0() returns non-null, it is passed to b.b. A RemoteException is only logged, so
        // binding still finishes.
        try {
            if (videoController.a.b0() != null) {
                videoController.b.b(videoController.a.b0());
            }
        } catch (RemoteException e) {
            mm.e("Exception occurred while getting video controller", e);
        }

        b6.n_2 controller = videoController.b;
        boolean hasMediaContent;
        // Reads controller.b while holding the lock object controller.a. A NoOpDismissCallback is
        // passed to controller.a(...) only when that field is set.
        synchronized (controller.a) {
            hasMediaContent = controller.b != null;
        }
        if (hasMediaContent) {
            controller.a(new NoOpDismissCallback());
        }
    }

    /**
     * Fills adContainer with one banner. It first installs a b6.l_2 configuration in the v_2
     * object, then gates on adsEnabled. adNetwork "0", and even bannerCount values under "2", add
     * a b6.g_2 view sized by buildAdSize and show the container at once. "1", and odd counts under
     * "2", add a MaxAdView that shows the container only after it loads.
     */
    public static void loadBanner(Activity activity, final FrameLayout adContainer) {
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        ArrayList<String> testDeviceIdsList = new ArrayList<>();
        testDeviceIdsList.clear();
        testDeviceIdsList.addAll(testDeviceIds);
        b6.l_2 configuration = new b6.l_2(-1, -1, null, testDeviceIdsList);

        v_2 mobileAds = v_2.c();
        Objects.requireNonNull(mobileAds);
        // The new configuration replaces mobileAds.g while mobileAds.e is held. This applies on
        // every call, even when ads are disabled below.
        synchronized (mobileAds.e) {
            b6.l_2 previous = mobileAds.g;
            mobileAds.g = configuration;
            if (mobileAds.f != null) {
                Objects.requireNonNull(previous);
            }
        }
        // Any adsEnabled value other than "1" leaves the container untouched.
        if (PhStudio_SplashActivity.adsEnabled.equals("1")) {
            if (!PhStudio_SplashActivity.adNetwork.equals("0")) {

                if (PhStudio_SplashActivity.adNetwork.equals("1")) {

                    // A MAX banner id of "000" hides the container without creating a view or
                    // loading.
                    if (PhStudio_SplashActivity.maxBannerId.equals("000")) {
                        adContainer.setVisibility(View.GONE);
                    } else {
                        final MaxAdView adView = new MaxAdView(PhStudio_SplashActivity.maxBannerId, activity);

                        adView.setListener(new MaxAdViewAdListener() {
                            @Override
                            public void onAdExpanded(final MaxAd ad) {
                            }

                            @Override
                            public void onAdCollapsed(final MaxAd ad) {

                            }

                            @Override
                            public void onAdLoaded(final MaxAd ad) {
                                // The container becomes visible only once a banner has arrived.
                                adContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdDisplayed(final MaxAd ad) {
                            }

                            @Override
                            public void onAdHidden(final MaxAd ad) {

                            }

                            @Override
                            public void onAdClicked(final MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                                // On failure the container collapses, so no empty space is left
                                // where the banner would be.
                                adContainer.setVisibility(View.GONE);
                                Log.e("applovin", "onNativeAdLoadFailed: banner=>" + error.getMessage());
                            }

                            @Override
                            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                            }
                        });

                        // The height is 90 dp on tablets and 50 dp otherwise, then converted to
                        // pixels. For example, a phone at density 3 gets 150 px.
                        int adDimension = AppLovinSdkUtils.isTablet(activity) ? 90 : 50;
                        int height = AppLovinSdkUtils.dpToPx(activity, adDimension);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                        adView.setLayoutParams(layoutParams);


                        // The view is attached before loadAd, so onAdLoaded only has to reveal the
                        // container.
                        adContainer.addView(adView);

                        adView.loadAd();
                    }

                } else if (PhStudio_SplashActivity.adNetwork.equals("2")) {
                    // Alternate between AdMob and AppLovin on each call.
                    ++PhStudio_SplashActivity.bannerCount;
                    // bannerCount is raised before the test. After the increment, even values take
                    // the b6.g_2 path and odd values take the MAX path.
                    if (PhStudio_SplashActivity.bannerCount % 2 == 0) {
                        b6.g_2 adView = new b6.g_2(activity);
                        adView.setAdUnitId(PhStudio_SplashActivity.admobBannerId);
                        // Old children are removed first, so repeated calls leave only one banner
                        // in the container.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);

                        // The size is computed after the view is attached. If the container has
                        // not been laid out yet, its width is 0 and buildAdSize falls back to the
                        // display width.
                        b6.e_2 adSize = buildAdSize(activity, adContainer);

                        adView.setAdSize(adSize);
                        // This path shows the container before the request finishes, unlike the
                        // MAX path.
                        adContainer.setVisibility(View.VISIBLE);

                        b6.d_2 adRequest = new b6.d_2(new b6.d_2.a_2());
                        adView.a(adRequest);

                    } else {
                        // Odd counts use the same MAX flow as adNetwork "1", including hiding the
                        // container for a "000" id.
                        if (PhStudio_SplashActivity.maxBannerId.equals("000")) {
                            adContainer.setVisibility(View.GONE);
                        } else {
                            final MaxAdView adView = new MaxAdView(PhStudio_SplashActivity.maxBannerId, activity);

                            adView.setListener(new MaxAdViewAdListener() {
                                @Override
                                public void onAdExpanded(final MaxAd ad) {
                                }

                                @Override
                                public void onAdCollapsed(final MaxAd ad) {

                                }

                                @Override
                                public void onAdLoaded(final MaxAd ad) {
                                    adContainer.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAdDisplayed(final MaxAd ad) {
                                }

                                @Override
                                public void onAdHidden(final MaxAd ad) {

                                }

                                @Override
                                public void onAdClicked(final MaxAd ad) {

                                }

                                @Override
                                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                                    adContainer.setVisibility(View.GONE);
                                    Log.e("applovin", "onNativeAdLoadFailed: banner=>" + error.getMessage());
                                }

                                @Override
                                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                                }
                            });

                            int adDimension = AppLovinSdkUtils.isTablet(activity) ? 90 : 50;
                            int height = AppLovinSdkUtils.dpToPx(activity, adDimension);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                            adView.setLayoutParams(layoutParams);


                            adContainer.addView(adView);

                            adView.loadAd();
                        }

                    }
                }
            } else {
                // adNetwork "0" always uses the b6.g_2 banner, with the unit id taken from
                // admobBannerId.
                b6.g_2 adView = new b6.g_2(activity);
                adView.setAdUnitId(PhStudio_SplashActivity.admobBannerId);
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // Sized the same way as the even-count branch under "2".
                b6.e_2 adSize = buildAdSize(activity, adContainer);

                adView.setAdSize(adSize);
                adContainer.setVisibility(View.VISIBLE);

                b6.d_2 adRequest = new b6.d_2(new b6.d_2.a_2());
                adView.a(adRequest);

            }
        }
    }

    /**
     * Returns a b6.e_2 whose width is the container width in dp and whose height scales with that
     * width. The height is held between 50 dp and the smaller of 90 dp and 15% of the screen
     * height. If screen metrics can't be read, it returns b6.e_2.q instead. The d flag is set on
     * whichever size is returned.
     */
    public static b6.e_2 buildAdSize(Activity context, final FrameLayout adContainer) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // getWidth is in pixels and is 0 before layout, which is the case the fallback to the
        // display width covers.
        float scale = adContainer.getWidth();
        if (scale == 0) {
            scale = widthPixels;
        }

        // The pixel width is divided by density and truncated. For example, 1080 px at density
        // 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (scale / density);

        b6.e_2 defaultSize = b6.e_2.i;
        Handler mainHandler = fe.b;
        // The application context's resources are preferred when one exists, so the height
        // reflects the whole screen.
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // For example, 2340 px at density 2.75 is 850.9, which rounds to 851 dp.
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        b6.e_2 adSize;
        // -1 marks missing metrics, and in that case no width-based size is built.
        if (screenHeightDp == -1) {
            adSize = b6.e_2.q;
        } else {
            // Height follows the ad width, capped at 90 dp and 15% of the screen height, at least 50 dp.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            // Wide slots scale the 728x90 ratio. For example, 800 dp gives round(98.9) = 99, which
            // the 90 dp cap then reduces to 90.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                // For example, 392 dp gives round(392/320*50) = round(61.25) = 61. With maxHeight
                // min(90, round(851*0.15) = 128) = 90, the result is 392x61.
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The 50 dp floor is applied last, so it wins over a small cap. For example, a 300 dp
            // screen gives maxHeight 45, and the final height is still 50.
            adSize = new b6.e_2(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        // In the fallback case this sets d on the static b6.e_2.q object itself.
        adSize.d = true;
        return adSize;
    }


    /**
     * Loads one native ad into adContainer when adsEnabled is "1". For "0", and even nativeCount
     * values under "2", it builds a loader, registers a callback that inflates
     * R.layout.village_native and fills it through populateNativeAdView, then starts the load
     * either on jm.b or on the calling thread. For "1", and odd counts, a MaxNativeAdLoader
     * supplies its own view. Any other adNetwork value does nothing.
     */
    @SuppressLint("MissingPermission")
    public static void loadNativeAd(Activity activity, FrameLayout adContainer) {
        if (PhStudio_SplashActivity.adsEnabled.equals("1")) {

            if (PhStudio_SplashActivity.adNetwork.equals("0")) {
                String adUnitId = PhStudio_SplashActivity.admobNativeId;
                h6.c_2 clientFactory = h6.d_2.f.b;
                w9_2 adapterCreator = new w9_2();
                Objects.requireNonNull(clientFactory);
                // The builder from d(activity, false) is cast to x_2 so that A1, O2 and j can be
                // called on it.
                x_2 loaderBuilder = (x_2) new com.google.android.gms.ads.internal.client.f_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
                try {
                    loaderBuilder.A1(new ej(new o6.b_2.c_2() {
                        @Override
                        public void b(o6.b_2 nativeAd) {
                            // The container keeps its earlier content until a new ad has been
                            // inflated and populated.
                            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.village_native, null);
                            populateNativeAdView(nativeAd, adView);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);

                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }));
                } catch (RemoteException e) {
                    // If registering the callback fails, the failure is only logged and the loader
                    // is still built and loaded.
                    mm.h("Failed to add google native ad listener", e);
                }
                b6.a_2 adListener = new b6.a_2() {
                    @Override
                    public void b(com.google.android.gms.ads.e_2 loadAdError) {
                    }
                };
                try {
                    loaderBuilder.O2(new m0_2(adListener));
                } catch (RemoteException e) {
                    mm.h("Failed to set AdListener.", e);
                }
                b6.c_2 adLoader;
                try {
                    // If j() throws RemoteException, an adLoader is built around new x1_2(new
                    // y1_2()) instead, so the request code below always has a loader to call.
                    adLoader = new b6.c_2(activity, loaderBuilder.j(), t0_2.a);
                } catch (RemoteException e) {
                    mm.e("Failed to build AdLoader.", e);
                    adLoader = new b6.c_2(activity, new x1_2(new y1_2()), t0_2.a);
                }
                h6.o_2 testDeviceIds = new h6.o_2();
                testDeviceIds.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                p_2 adRequest = new p_2(testDeviceIds);
                // zb.a runs with the loader's context before the flags below are read.
                zb.a(adLoader.b);
                // The load goes to the jm.b executor as a t_2 task only when zc.c.h() and the flag
                // read through zb.R8 are both true. The return then skips the direct F1 call.
                if (((Boolean) zc.c.h()).booleanValue()) {
                    if (((Boolean) h6.f_2.d.c.a(zb.R8)).booleanValue()) {
                        jm.b.execute(new t_2(adLoader, adRequest));
                        return;
                    }
                }
                try {
                    // Otherwise the request is converted by adLoader.a and passed to F1 on the
                    // calling thread. A RemoteException is only logged.
                    adLoader.c.F1(adLoader.a.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    mm.e("Failed to load ad.", e);
                }

            } else if (PhStudio_SplashActivity.adNetwork.equals("1")) {

                // A MAX native id of "000" hides the container without loading.
                if (PhStudio_SplashActivity.maxNativeId.equals("000")) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    // Each call creates a new loader, and loadAd below starts it.
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(PhStudio_SplashActivity.maxNativeId, activity);
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                            // Add ad view to view.
                            adContainer.removeAllViews();
                            adContainer.addView(nativeAdView);
                            adContainer.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                            // A failed MAX load collapses the container.
                            adContainer.setVisibility(View.GONE);
                            Log.e("applovin", "onNativeAdLoadFailed: native=>" + error.getMessage());
                        }

                        @Override
                        public void onNativeAdClicked(final MaxAd ad) {
                            // Optional click callback
                        }
                    });
                    nativeAdLoader.loadAd();
                }

            } else if (PhStudio_SplashActivity.adNetwork.equals("2")) {

                // Alternate between AppLovin and AdMob on each call.
                ++PhStudio_SplashActivity.nativeCount;
                // nativeAdCount is raised before the test. After the increment, even values take
                // the loader path used for "0" and odd values take the MAX path.
                if (PhStudio_SplashActivity.nativeCount % 2 == 0) {

                    String adUnitId = PhStudio_SplashActivity.admobNativeId;
                    h6.c_2 clientFactory = h6.d_2.f.b;
                    w9_2 adapterCreator = new w9_2();
                    Objects.requireNonNull(clientFactory);
                    x_2 loaderBuilder = (x_2) new com.google.android.gms.ads.internal.client.f_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
                    try {
                        loaderBuilder.A1(new ej(new o6.b_2.c_2() {
                            @Override
                            public void b(o6.b_2 nativeAd) {
                                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.village_native, null);
                                populateNativeAdView(nativeAd, adView);
                                adContainer.removeAllViews();
                                adContainer.addView(adView);

                                adContainer.setVisibility(View.VISIBLE);
                            }
                        }));
                    } catch (RemoteException e) {
                        mm.h("Failed to add google native ad listener", e);
                    }
                    b6.a_2 adListener = new b6.a_2() {
                        @Override
                        public void b(com.google.android.gms.ads.e_2 loadAdError) {
                        }
                    };
                    try {
                        loaderBuilder.O2(new m0_2(adListener));
                    } catch (RemoteException e) {
                        mm.h("Failed to set AdListener.", e);
                    }
                    b6.c_2 adLoader;
                    try {
                        adLoader = new b6.c_2(activity, loaderBuilder.j(), t0_2.a);
                    } catch (RemoteException e) {
                        mm.e("Failed to build AdLoader.", e);
                        adLoader = new b6.c_2(activity, new x1_2(new y1_2()), t0_2.a);
                    }
                    h6.o_2 testDeviceIds = new h6.o_2();
                    testDeviceIds.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    p_2 adRequest = new p_2(testDeviceIds);
                    zb.a(adLoader.b);
                    if (((Boolean) zc.c.h()).booleanValue()) {
                        if (((Boolean) h6.f_2.d.c.a(zb.R8)).booleanValue()) {
                            // As in the "0" branch, this return ends the method once the load has
                            // been handed to jm.b.
                            jm.b.execute(new t_2(adLoader, adRequest));
                            return;
                        }
                    }
                    try {
                        adLoader.c.F1(adLoader.a.a(adLoader.b, adRequest));
                    } catch (RemoteException e) {
                        mm.e("Failed to load ad.", e);
                    }
                } else {

                    // Odd counts repeat the MAX flow of adNetwork "1".
                    if (PhStudio_SplashActivity.maxNativeId.equals("000")) {
                        adContainer.setVisibility(View.GONE);
                    } else {
                        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(PhStudio_SplashActivity.maxNativeId, activity);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                // Add ad view to view.
                                adContainer.removeAllViews();
                                adContainer.addView(nativeAdView);
                                adContainer.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                                adContainer.setVisibility(View.GONE);
                                Log.e("applovin", "onNativeAdLoadFailed: native=>" + error.getMessage());
                            }

                            @Override
                            public void onNativeAdClicked(final MaxAd ad) {
                                // Optional click callback
                            }
                        });
                        nativeAdLoader.loadAd();
                    }

                }

            }
        }
    }

    /**
     * Creates the AdManager on the first call and returns the same object after that.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Works out whether to show a full-screen ad and makes sure the caller hears when it may
     * continue. For "0" and "2" it shows the stored interstitialAd when there is one and leaves
     * dismissCallback for InterstitialShowCallback; otherwise the callback runs at once. For "1"
     * it loads a MAX interstitial behind a dialog and runs the callback on failure, when the ad
     * isn't ready, or when it is hidden. Any other adNetwork value returns without running the
     * callback.
     */
    public void showInterstitial(Activity activity, DismissCallback callback) {
        // The callback is stored before any branch, so load and show callbacks can reach it later.
        dismissCallback = callback;
        if (PhStudio_SplashActivity.adsEnabled.equals("1")
                && ++showCounter % PhStudio_SplashActivity.interstitialInterval == 0) {
            if (PhStudio_SplashActivity.adNetwork.equals("0")) {
                // With no loaded ad, the callback runs now and execution falls through to the
                // final line, which clears dismissCallback.
                if (interstitialAd == null || interstitialAd.equals("")) {
                    if (dismissCallback != null) {
                        dismissCallback.onDismissed();
                    }
                } else {
                    // The callback is kept until the interstitial is dismissed.
                    interstitialAd.e(activity);
                    // This return skips the final line, so dismissCallback stays set until
                    // InterstitialShowCallback runs it.
                    return;
                }
            } else if (PhStudio_SplashActivity.adNetwork.equals("1")) {
                loadingDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
                loadingDialog.setMessage("Loading Ads...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // The MAX interstitial is created and loaded only when needed, then shown as soon
                // as onAdLoaded finds it ready.
                final MaxInterstitialAd interstitial = new MaxInterstitialAd(PhStudio_SplashActivity.maxInterstitialId, activity);
                interstitial.setListener(
                        new MaxAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd ad) {
                                // If the ad loaded but isn't ready, the flow ends as if it had
                                // failed: the dialog closes and the callback runs.
                                if (interstitial.isReady()) {
                                    loadingDialog.dismiss();
                                    interstitial.showAd();
                                } else {
                                    loadingDialog.dismiss();

                                    if (callback != null) {
                                        callback.onDismissed();
                                        dismissCallback = null;
                                    }
                                }
                            }

                            @Override
                            public void onAdLoadFailed(String s, MaxError maxError) {
                                // Interstitial ad failed to load

                                loadingDialog.dismiss();

                                // The captured callback parameter is what runs here, after which
                                // the shared field is cleared.
                                if (callback != null) {
                                    callback.onDismissed();
                                    dismissCallback = null;
                                }

                                Log.e("applovin", "onNativeAdLoadFailed: interstitial=>" + maxError.getMessage());
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {
                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                // Interstitial ad is hidden.
                                loadingDialog.dismiss();

                                if (callback != null) {
                                    callback.onDismissed();
                                    dismissCallback = null;
                                }

                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                // Interstitial ad failed to display: the flow goes on as after
                                // it is hidden.
                                onAdHidden(ad);
                            }
                        });
                // This return leaves dismissCallback set, because one of the listener methods
                // above runs the callback later.
                interstitial.loadAd();
                return;
            } else if (PhStudio_SplashActivity.adNetwork.equals("2")) {
                if (interstitialAd == null || interstitialAd.equals("")) {
                    if (dismissCallback != null) {
                        dismissCallback.onDismissed();
                    }
                } else {
                    interstitialAd.e(activity);
                    return;
                }
            } else {
                return;
            }

        } else {
            // On this path callback is called without a null check, so it must not be null.
            callback.onDismissed();
        }
        // Reached only after the callback has already run synchronously, so nothing is left
        // waiting on the field.
        dismissCallback = null;
    }
}
