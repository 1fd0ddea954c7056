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

    /**
     * i is ignored.
     */
    public SplashResponseHandler(PhStudio_SplashActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PhStudio_SplashActivity splash = this.activity;
        String currentKey = PhStudio_SplashActivity.serverUrl;

        splash.startActivity(new Intent(splash, PhStudio_MainActivity.class));
        splash.finish();
    }

    @Override
    public void onResponse(String response) {
        PhStudio_SplashActivity splash = this.activity;
        String json = (String) response;
        String currentKey = PhStudio_SplashActivity.serverUrl;

        try {
            // getString throws on a missing key, which stops the remaining fields. They keep their
            // old values, and showNextScreen runs from the catch.
            JSONObject config = new JSONObject(json);
            PhStudio_SplashActivity.serverUrl = config.getString("banner_key");
            PhStudio_SplashActivity.appVersion = config.getString("interstitial_key");
            PhStudio_SplashActivity.admobNativeId = config.getString("native_key");
            PhStudio_SplashActivity.appStatus = config.getString("app_open_ads");
            PhStudio_SplashActivity.maxNativeId = config.getString("fb_native");
            PhStudio_SplashActivity.interstitialAdUnitId = config.getString("fb_interstitial");
            PhStudio_SplashActivity.maxBannerId = config.getString("fb_banner");
            // A non-numeric "counter" throws NumberFormatException, which the catch does not
            // handle.
            PhStudio_SplashActivity.interstitialInterval = Integer.parseInt(config.getString("counter"));
            PhStudio_SplashActivity.adsEnabled = config.getString("adswitch");
            PhStudio_SplashActivity.interstitialEnabled = config.getString("splashswitch");
            // parseBoolean gives true only for "true", ignoring case; anything else gives false.
            NetworkUtils.ironAppKey = Boolean.parseBoolean(config.getString("iron_app_key"));
            NetworkUtils.ironUserId = config.getString("iron_user_id");
            String adTypeName = config.getString("adtype");
            String typeCode;

            // Any adtype other than admob, facebook or both leaves adNetwork unchanged.
            if (adTypeName.equals("admob")) {
                typeCode = "0";
                PhStudio_SplashActivity.adNetwork = typeCode;
            } else if (adTypeName.equals("facebook")) {
                typeCode = "1";
                PhStudio_SplashActivity.adNetwork = typeCode;
            } else if (adTypeName.equals("both")) {
                typeCode = "2";
                PhStudio_SplashActivity.adNetwork = typeCode;
            }

            new Queen_AppOpenManager((PhStudio_Myapplication) splash.getApplication());
            AdManager adManager = AdManager.getInstance();
            MobileAds.a(splash, new SdkInitListener(adManager));
            b6.d_2.a_2 requestBuilder = new b6.d_2.a_2();
            b6.d_2 request = new b6.d_2(requestBuilder);
            // appVersion holds the "interstitial_key" value read above and is passed here as the
            // ad unit id.
            k6.a_2.b(
                    splash,
                    PhStudio_SplashActivity.appVersion,
                    request,
                    new InterstitialLoadCallback(adManager)
            );

            // Both success and a JSON failure continue through showNextScreen. Only the error path
            // opens the main screen directly.
            splash.showNextScreen();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(
                    "splash",
                    "onResponse: " + e.getLocalizedMessage()
            );
            splash.showNextScreen();
        }
    }
}
