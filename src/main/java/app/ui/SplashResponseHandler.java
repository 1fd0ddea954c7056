/*
 * Receives the splash screen's remote configuration as a JSON string and copies each setting into
 * static fields of PhStudio_SplashActivity and NetworkUtils. After parsing, it constructs
 * Queen_AppOpenManager with the application. It then passes the AdManager singleton to
 * SdkInitListener and to InterstitialLoadCallback, the latter together with the configured
 * interstitial id. Whether parsing succeeds or fails, the splash then moves on through
 * showNextScreen.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.MobileAds;

import ads.AdManager;
import ads.InterstitialLoadCallback;
import ads.NetworkUtils;
import ads.SdkInitListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils.Queen_AppOpenManager;
import velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils.PhStudio_Myapplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the splash config request. onErrorResponse is the error path and goes straight to the
 * main screen; onResponse parses settings, then continues.
 */
public final class SplashResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final PhStudio_SplashActivity activity;

    public SplashResponseHandler(PhStudio_SplashActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No static ad field is set on this path, so each keeps whatever value it already had.
        activity.startActivity(new Intent(activity, PhStudio_MainActivity.class));
        activity.finish();
    }

    @Override
    public void onResponse(String response) {
        try {
            // Every key is read with getString, which throws JSONException when the key is
            // missing. So one absent key stops all later assignments, while the earlier ones stay
            // set.
            JSONObject config = new JSONObject(response);
            PhStudio_SplashActivity.admobBannerId = config.getString("banner_key");
            PhStudio_SplashActivity.admobInterstitialId = config.getString("interstitial_key");
            PhStudio_SplashActivity.admobNativeId = config.getString("native_key");
            PhStudio_SplashActivity.appOpenAdId = config.getString("app_open_ads");
            PhStudio_SplashActivity.maxNativeId = config.getString("fb_native");
            PhStudio_SplashActivity.maxInterstitialId = config.getString("fb_interstitial");
            PhStudio_SplashActivity.maxBannerId = config.getString("fb_banner");
            // counter arrives as a string and is parsed here. A non-numeric value throws
            // NumberFormatException, which is not a JSONException and so escapes this method's
            // catch.
            PhStudio_SplashActivity.interstitialInterval = Integer.parseInt(config.getString("counter"));
            PhStudio_SplashActivity.adsEnabled = config.getString("adswitch");
            PhStudio_SplashActivity.interstitialEnabled = config.getString("splashswitch");
            // parseBoolean gives true only for the text true, in any letter case; every other
            // value yields false.
            NetworkUtils.ironAppKey = Boolean.parseBoolean(config.getString("iron_app_key"));
            NetworkUtils.ironUserId = config.getString("iron_user_id");
            String adTypeName = config.getString("adtype");

            // Any adtype other than admob, facebook or both leaves adNetwork unchanged.
            if (adTypeName.equals("admob")) {
                PhStudio_SplashActivity.adNetwork = "0";
            } else if (adTypeName.equals("facebook")) {
                PhStudio_SplashActivity.adNetwork = "1";
            } else if (adTypeName.equals("both")) {
                PhStudio_SplashActivity.adNetwork = "2";
            }

            // These steps run only when every key parsed; a parse failure jumps to the catch and
            // skips them.
            new Queen_AppOpenManager((PhStudio_Myapplication) activity.getApplication());
            AdManager adManager = AdManager.getInstance();
            MobileAds.a(activity, new SdkInitListener(adManager));
            b6.d_2.a_2 requestBuilder = new b6.d_2.a_2();
            b6.d_2 request = new b6.d_2(requestBuilder);
            k6.a_2.b(
                    activity,
                    PhStudio_SplashActivity.admobInterstitialId,
                    request,
                    new InterstitialLoadCallback(adManager)
            );

            // showNextScreen is called on both paths, so a bad config still moves the splash on,
            // only without this ad setup.
            activity.showNextScreen();
        } catch (JSONException e) {
            // The failure is printed and also logged under the splash tag with its message.
            e.printStackTrace();
            Log.e(
                    "splash",
                    "onResponse: " + e.getLocalizedMessage()
            );
            activity.showNextScreen();
        }
    }
}
