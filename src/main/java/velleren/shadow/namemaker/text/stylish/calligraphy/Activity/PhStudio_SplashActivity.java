/*
 * Launch screen. It builds an API address, posts this app's package name to it to fetch remote
 * configuration, and then moves on after a fixed delay. The static fields hold ad unit ids, the ad
 * network choice and on/off flags, with default values that stay in place unless other code
 * changes them; the response handlers created in fetchConfig receive this activity. On Android 13
 * and later, onCreate goes straight to a network check; on older versions it first asks for
 * storage permissions through Dexter. showNextScreen waits 2.5 seconds. It then opens the update
 * screen, or it opens the main screen through OpenMainCallback, either directly or after an
 * interstitial, depending on the ad flags.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.OpenMainCallback;
import app.ui.SplashResponseHandler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ads.AdManager;
import ads.InterstitialAdListener;
import ads.NetworkUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import interstitial.AdHolder;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import retry.PermissionRetryRunnable;

public class PhStudio_SplashActivity extends AppCompatActivity {
    public static String admobBannerId = "";
    public static String admobNativeId = "";
    public static String admobInterstitialId = "";
    public static String appOpenAdId = "";
    public static String maxBannerId = "000";
    public static String maxNativeId = "000";
    public static String maxInterstitialId = "000";
    /**
     * Selects the interstitial path in showNextScreen. "0" and "2" use the interstitial held by
     * AdManager, "1" loads an AppLovin MAX interstitial, and any other value returns without
     * opening another screen.
     */
    public static String adNetwork = "1";
    public static int bannerCount = 0;
    public static int nativeCount = 1;
    /**
     * An interstitial is tried only when both flags equal the string "1". Any other value,
     * including the default "0", opens the main screen directly.
     */
    public static String adsEnabled = "0";
    public static String interstitialEnabled = "0";
    public static int interstitialInterval = 2;
    /**
     * Set in onCreate, so onCreate must run before fetchConfig.
     */
    public String apiUrl;

    /**
     * Sends a POST with a single form field, app_package, set to this app's package name.
     * SplashResponseHandler tagged 0 handles a successful reply and tag 1 handles errors; both
     * hold this activity.
     */
    public final void fetchConfig() {
        StringRequest request = new StringRequest(
                Request.Method.POST, apiUrl, new SplashResponseHandler(this, 0), new SplashResponseHandler(this, 1)) {

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("app_package", getPackageName());
                return map;
            }

        };

        // Sets a 75000 ms timeout, 1 retry and a backoff multiplier of 1.0. Volley grows the
        // timeout by timeout × multiplier before retrying, so the second attempt may wait up to
        // 150000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.SplashTheme);
        setContentView(R.layout.ph_studio_launch_screen);
        // The builder starts empty, so apiUrl is the decoded text followed by "/api.php".
        StringBuilder urlBuilder = new StringBuilder();

        // Each add supplies one character of a Base64 text, and list order gives the character
        // order.
        ArrayList<String> encodedParts = new ArrayList<>();
        encodedParts.add("a");
        encodedParts.add("H");
        encodedParts.add("R");
        encodedParts.add("0");

        encodedParts.add("c");
        encodedParts.add("H");
        encodedParts.add("M");
        encodedParts.add("6");

        encodedParts.add("L");
        encodedParts.add("y");
        encodedParts.add("9");
        encodedParts.add("k");

        encodedParts.add("Y");
        encodedParts.add("n");
        encodedParts.add("R");
        encodedParts.add("1");

        encodedParts.add("b");
        encodedParts.add("H");
        encodedParts.add("N");
        encodedParts.add("p");

        encodedParts.add("L");
        encodedParts.add("n");
        encodedParts.add("h");
        encodedParts.add("5");

        encodedParts.add("e");
        encodedParts.add("i");
        encodedParts.add("9");
        encodedParts.add("h");

        encodedParts.add("Z");
        encodedParts.add("G");
        encodedParts.add("R");
        encodedParts.add("t");

        encodedParts.add("b");
        encodedParts.add("2");
        encodedParts.add("J");
        encodedParts.add("f");

        encodedParts.add("b");
        encodedParts.add("G");
        encodedParts.add("F");
        encodedParts.add("0");

        encodedParts.add("a");
        encodedParts.add("G");
        encodedParts.add("l");
        encodedParts.add("5");

        encodedParts.add("Y");
        encodedParts.add("S");
        encodedParts.add("8");
        encodedParts.add("=");


        // The parts are joined in list order and Base64-decoded as UTF-8. Reordering, adding or
        // dropping any part changes the value appended to the API address.
        final StringBuffer encodedBuffer = new StringBuffer();
        for (int i = 0; i < encodedParts.size(); i++) {
            encodedBuffer.append(encodedParts.get(i));
        }
        String encodedText = encodedBuffer.toString();
        // Base64.decode throws IllegalArgumentException on malformed input, which would stop
        // onCreate.
        byte[] decodedBytes = Base64.decode(encodedText, Base64.DEFAULT);
        String decodedText = new String(decodedBytes, StandardCharsets.UTF_8);
        String apiPath = "/api.php";
        apiUrl = urlBuilder.append(decodedText).append(apiPath).toString();

        // TIRAMISU is API level 33. On these versions the storage permission request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                fetchConfig();
            } else {
                // When offline, no configuration is fetched, so the static fields keep their
                // defaults.
                showNextScreen();
            }
        } else {
            requestStoragePermissions();
        }
    }

    public final void showNextScreen() {
        // Handler() binds to the current thread's looper, which here is the main thread. The
        // runnable fires after 2500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the runnable fires, not when it is posted.
                if (NetworkUtils.updateRequired) {
                    startActivity(new Intent(PhStudio_SplashActivity.this, PhStudio_UpdateApp.class));
                    finish();

                } else {
                    PhStudio_SplashActivity activity = PhStudio_SplashActivity.this;
                    AdManager adManager = AdManager.getInstance();
                    OpenMainCallback openMain = new OpenMainCallback(activity);
                    // The callback is stored before any branch, so the paths that read
                    // adManager.dismissCallback find openMain there.
                    adManager.dismissCallback = openMain;

                    // While an interstitial is shown or loading, the callback stays set for its dismissal.
                    if (!adsEnabled.equals("1") || !interstitialEnabled.equals("1")) {
                        // With ads or interstitials off, the main screen opens at once and the
                        // stored callback is cleared at the end.
                        openMain.onDismissed();
                    } else {
                        if (adNetwork.equals("0")) {
                            AdHolder googleInterstitial = adManager.interstitialAd;
                            // When no interstitial is held, the stored callback, which is
                            // openMain, runs right away.
                            if (googleInterstitial == null || googleInterstitial.equals("")) {
                                AdManager.DismissCallback callback = adManager.dismissCallback;
                                if (callback != null) {
                                    callback.onDismissed();
                                }
                            } else {
                                // The return skips the clearing at the end, so the callback stays
                                // stored for when the ad is closed.
                                adManager.interstitialAd.show(activity);
                                return;
                            }
                        } else if (adNetwork.equals("1")) {
                            // The loading dialog is static and cannot be cancelled. It is shown
                            // while the MAX interstitial loads.
                            AdManager.loadingDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
                            AdManager.loadingDialog.setMessage("Loading Ads...");
                            AdManager.loadingDialog.setCancelable(false);
                            AdManager.loadingDialog.show();

                            MaxInterstitialAd appLovinInterstitial = new MaxInterstitialAd(maxInterstitialId, activity);
                            // The listener receives the manager, the ad and openMain, and the
                            // return keeps the stored callback in place.
                            appLovinInterstitial.setListener(new InterstitialAdListener(adManager, appLovinInterstitial, openMain));
                            appLovinInterstitial.loadAd();
                            return;

                        } else if (adNetwork.equals("2")) {
                            AdHolder googleInterstitial = adManager.interstitialAd;
                            if (googleInterstitial == null || googleInterstitial.equals("")) {
                                AdManager.DismissCallback callback = adManager.dismissCallback;
                                if (callback != null) {
                                    callback.onDismissed();
                                }
                            } else {
                                adManager.interstitialAd.show(activity);
                                return;
                            }
                        } else {
                            // Nothing runs for an unknown network value, and dismissCallback stays
                            // set to openMain.
                            return;
                        }
                    }

                    // This is reached only after the main screen was opened synchronously.
                    // Clearing the callback keeps it from running a second time.
                    adManager.dismissCallback = null;
                }
            }
        }, 2500L);
    }

    /**
     * Requests read and write storage. Without them (denied, or refused at once on Android 11
     * and 12) the app goes on as on Android 13 and later.
     */
    public void requestStoragePermissions() {
        // Both permissions are asked for together, and onPermissionsChecked runs with one combined
        // report.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // When the device is online, the config is fetched whether or not the
                        // permissions were granted. The outcome differs only offline: a delayed
                        // retry if granted, or straight on to showNextScreen if not.
                        if (report.areAllPermissionsGranted()) {
                            if (NetworkUtils.isNetworkAvailable(PhStudio_SplashActivity.this)) {
                                fetchConfig();
                            } else {
                                // When granted but offline, PermissionRetryRunnable runs after
                                // 3000 ms. It receives the activity.
                                new Handler().postDelayed(new PermissionRetryRunnable(PhStudio_SplashActivity.this), 3000);
                            }


                        } else if (NetworkUtils.isNetworkAvailable(PhStudio_SplashActivity.this)) {
                            fetchConfig();
                        } else {
                            showNextScreen();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request to the system dialog without showing any rationale
                        // UI first.
                        token.continuePermissionRequest();
                    }
                }).check();

    }
}
