/*
 * Covers app start and the home screen with the network reported as down and HTTP(S) sent through
 * a closed local proxy. The tests check splash timing and the permission path, parsing of the
 * remote config into static ad fields, and the home buttons. They also cover feed parsing, the
 * exit screen, and how AdManager paces interstitials. Ad settings live in static fields, so they
 * are reset before and after each test. Time moves forward with idleFor on the main looper instead
 * of real sleeps, so the splash delay is checked to within 100 ms.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import ads.GradientUtils;
import ads.InterstitialLoadCallback;
import ads.NetworkUtils;
import app.ui.SplashResponseHandler;
import callbacks.ActivityCallback;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MyCreation;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NamePickerActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_UpdateApp;
import velleren.shadow.namemaker.text.stylish.calligraphy.Exit.PhStudio_ExitActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @BeforeClass
    public static void noRemoteHosts() {
        // The home screen queues its content request: it goes to a closed local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    @Before
    public void offline() {
        // Runs before every test, so connectivity checks always see no network.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Runs both before and after each test, so values a test sets, such as those parsed from the
     * config, never leak into later test classes that read the same statics.
     */
    @Before
    @After
    public void adDefaults() {
        PhStudio_SplashActivity.adsEnabled = "0";
        PhStudio_SplashActivity.interstitialEnabled = "0";
        PhStudio_SplashActivity.adNetwork = "1";
        PhStudio_SplashActivity.interstitialInterval = 2;
        AdManager.instance = null;
        AdManager.showCounter = 1;
    }

    /**
     * Moves the main looper clock forward by ms and runs every task that falls due in that window.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the class name of the next started activity, or null. Each call takes one intent off
     * the queue, so consecutive calls follow the order of the clicks.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void offlineLaunchReachesHomeAfterTheDelay() {
        PhStudio_SplashActivity splash = Robolectric.buildActivity(PhStudio_SplashActivity.class).setup().get();
        // Nothing has started at 2400 ms and home has started by 2500 ms, so the splash delay lies
        // between the two.
        idle(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(PhStudio_MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedStoragePermissionStillReachesHome() {
        // The activity is built without setup, so onCreate does not run and the permission request
        // is the only thing it starts.
        PhStudio_SplashActivity splash = Robolectric.buildActivity(PhStudio_SplashActivity.class).get();
        splash.requestStoragePermissions();
        Intent dexter = shadowOf(splash).getNextStartedActivity();
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // Both requested permissions come back denied; the splash must still move on to home after
        // the usual delay.
        ask.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(2500);
        assertEquals(PhStudio_MainActivity.class.getName(), next(splash));
    }

    @Test
    public void updateButtonOpensTheStoreListing() {
        PhStudio_UpdateApp update = Robolectric.buildActivity(PhStudio_UpdateApp.class).setup().get();
        update.findViewById(R.id.txt_upadete).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + update.getPackageName(), store.getDataString());
        // Sending the user to the store listing leaves the update screen open.
        assertFalse(update.isFinishing());
    }

    @Test
    public void configJsonSetsFieldsTriesTheInterstitialThenHome() {
        PhStudio_SplashActivity splash = Robolectric.buildActivity(PhStudio_SplashActivity.class).get();
        // The handler is called directly with a full config body. Each key lands in a static
        // field: for example, "counter" "3" becomes interstitialInterval 3 and "iron_app_key"
        // "TRUE" sets ironAppKey.
        new SplashResponseHandler(splash, 0).onResponse("{\"banner_key\":\"b\",\"interstitial_key\":\"i\","
                + "\"native_key\":\"n\",\"app_open_ads\":\"o\",\"fb_native\":\"fn\",\"fb_interstitial\":\"fi\","
                + "\"fb_banner\":\"fb\",\"counter\":\"3\",\"adswitch\":\"1\",\"splashswitch\":\"1\","
                + "\"iron_app_key\":\"TRUE\",\"iron_user_id\":\"u\",\"adtype\":\"facebook\"}");
        assertEquals("b", PhStudio_SplashActivity.admobBannerId);
        assertEquals("i", PhStudio_SplashActivity.admobInterstitialId);
        assertEquals("n", PhStudio_SplashActivity.admobNativeId);
        assertEquals("o", PhStudio_SplashActivity.appOpenAdId);
        // The fb_native, fb_interstitial and fb_banner keys fill the max* ids, not fields named
        // after their keys.
        assertEquals("fn", PhStudio_SplashActivity.maxNativeId);
        assertEquals("fi", PhStudio_SplashActivity.maxInterstitialId);
        assertEquals("fb", PhStudio_SplashActivity.maxBannerId);
        assertEquals(3, PhStudio_SplashActivity.interstitialInterval);
        assertEquals("1", PhStudio_SplashActivity.adNetwork);
        assertTrue(NetworkUtils.ironAppKey);
        assertEquals("u", NetworkUtils.ironUserId);
        // A successful config does not open home at once; home waits for the same delay as an
        // offline launch.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2500);
        // adtype facebook: the MAX interstitial is tried behind its dialog, fails, and home opens.
        assertFalse(AdManager.loadingDialog.isShowing());
        assertEquals(PhStudio_MainActivity.class.getName(), next(splash));
    }

    @Test
    public void configErrorOpensHomeAtOnce() {
        PhStudio_SplashActivity splash = Robolectric.buildActivity(PhStudio_SplashActivity.class).get();
        // An error response opens home at once, with no delay, and finishes the splash.
        new SplashResponseHandler(splash, 1).onErrorResponse(new VolleyError("refused"));
        assertEquals(PhStudio_MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void malformedConfigStillReachesTheNextScreen() {
        PhStudio_SplashActivity splash = Robolectric.buildActivity(PhStudio_SplashActivity.class).get();
        // A body with only banner_key must still lead to home after the delay, so an incomplete
        // config cannot leave the app stuck on the splash.
        new SplashResponseHandler(splash, 0).onResponse("{\"banner_key\":\"x\"}");
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2500);
        assertEquals(PhStudio_MainActivity.class.getName(), next(splash));
    }

    @Test
    public void homeButtonsStartTheirIntents() throws Exception {
        // Each test has its own external cache dir: FileProvider forgets the roots it cached.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PhStudio_MainActivity main = Robolectric.buildActivity(PhStudio_MainActivity.class).setup().get();
        String pkg = main.getPackageName();

        main.findViewById(R.id.ll_share_app).performClick();
        // Sharing first writes temp.png under the external cache's .temp folder, then offers it as
        // a content URI from the "<package>.provider" authority inside a chooser.
        assertTrue(new File(main.getExternalCacheDir() + "/.temp/temp.png").isFile());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(pkg + ".provider", stream.getAuthority());

        main.findViewById(R.id.ll_name_art).performClick();
        assertEquals(PhStudio_NamePickerActivity.class.getName(), next(main));
        main.findViewById(R.id.ll_creation).performClick();
        assertEquals(PhStudio_MyCreation.class.getName(), next(main));
        main.findViewById(R.id.txt_privacy).performClick();
        assertEquals("https://studio-policy.example/privacypolicy", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.ll_rateApp).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, rate.getDataString());
    }

    @Test
    public void feedFillsTheListsAndAMalformedOneLeavesThemEmpty() {
        PhStudio_MainActivity main = Robolectric.buildActivity(PhStudio_MainActivity.class).setup().get();
        // A "names" value that is a string and not a list leaves every list empty, not partly
        // filled.
        new ActivityCallback(main).onResponse("{\"names\":\"not a list\"}");
        assertTrue(GradientUtils.names.isEmpty());
        assertTrue(GradientUtils.backgrounds.isEmpty());

        // In a well-formed feed, each top-level array fills the matching static list in
        // GradientUtils. Category objects keep their name and item URLs, and sticker categories
        // keep their zipUrl.
        new ActivityCallback(main).onResponse("{\"names\":[\"Ava\",\"Noah\"],\"fonts\":[\"f1.ttf\"],"
                + "\"colors\":[\"FF0000\"],\"shapes\":[\"s1\"],"
                + "\"backgrounds\":[{\"name\":\"Nature\",\"items\":[\"http://h/1.jpg\",\"http://h/2.jpg\"]}],"
                + "\"patterns\":[{\"name\":\"Frames\",\"items\":[\"http://h/p.png\"]}],"
                + "\"stickerCategories\":[{\"name\":\"love\",\"url\":\"http://h/t.png\",\"zipUrl\":\"http://h/love.zip\"}]}");
        assertEquals("Noah", GradientUtils.names.get(1));
        assertEquals("f1.ttf", GradientUtils.fonts.get(0));
        assertEquals("FF0000", GradientUtils.colors.get(0));
        assertEquals("s1", GradientUtils.shapes.get(0));
        assertEquals("Nature", GradientUtils.backgrounds.get(0).name);
        assertEquals("http://h/2.jpg", GradientUtils.backgrounds.get(0).items.get(1).url);
        assertEquals("http://h/p.png", GradientUtils.patterns.get(0).items.get(0).url);
        assertEquals("http://h/love.zip", GradientUtils.stickerCategories.get(0).zipUrl);
    }

    @Test
    public void backOnHomeOpensExitAndBothAnswersWork() {
        PhStudio_MainActivity main = Robolectric.buildActivity(PhStudio_MainActivity.class).setup().get();
        // Back on home opens the exit screen and finishes home, so answering "no" has to start
        // home again.
        main.onBackPressed();
        assertEquals(PhStudio_ExitActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());

        PhStudio_ExitActivity leave = Robolectric.buildActivity(PhStudio_ExitActivity.class).setup().get();
        // "Yes" only finishes the exit screen and starts nothing; "no" starts home and finishes.
        leave.findViewById(R.id.txt_exit_yes).performClick();
        assertTrue(leave.isFinishing());
        assertNull(shadowOf(leave).getNextStartedActivity());

        PhStudio_ExitActivity stay = Robolectric.buildActivity(PhStudio_ExitActivity.class).setup().get();
        stay.findViewById(R.id.txt_exit_no).performClick();
        assertEquals(PhStudio_MainActivity.class.getName(), next(stay));
        assertTrue(stay.isFinishing());
    }

    @Test
    public void showInterstitialFollowsTheCounterAndCallsBackAtOnceWithAdsOff() {
        final ArrayList<Integer> shown = new ArrayList<>();
        final ArrayList<Integer> calledBack = new ArrayList<>();
        AdManager adManager = AdManager.getInstance();
        // A held AdMob interstitial: showing it keeps the callback for its dismissal.
        adManager.interstitialAd = new k6.a_2() {
            @Override
            public void c(b6.h_2 callback) {
            }

            @Override
            public void e(Activity activity) {
                shown.add(AdManager.showCounter);
            }
        };
        PhStudio_SplashActivity.adsEnabled = "1";
        PhStudio_SplashActivity.adNetwork = "0";
        PhStudio_SplashActivity.interstitialInterval = 3;
        // The counter starts at 1 and each call with ads on advances it. Calls 2 and 5 raise it to
        // 3 and 6, multiples of the interval, and show the ad, so their callbacks stay held. Calls
        // 1, 3, 4 and 6 call back at once, which gives shown [3, 6] and calledBack [1, 3, 4, 6].
        for (int call = 1; call <= 6; call++) {
            final int c = call;
            adManager.showInterstitial(null, new AdManager.DismissCallback() {
                @Override
                public void onDismissed() {
                    calledBack.add(c);
                }
            });
        }
        assertEquals("[3, 6]", shown.toString());
        assertEquals("[1, 3, 4, 6]", calledBack.toString());

        // With ads off the callback runs at once and the counter stays at 7: the six calls raised
        // it from 1 to 7, and this one leaves it alone.
        PhStudio_SplashActivity.adsEnabled = "0";
        calledBack.clear();
        adManager.showInterstitial(null, new AdManager.DismissCallback() {
            @Override
            public void onDismissed() {
                calledBack.add(7);
            }
        });
        assertEquals("[7]", calledBack.toString());
        assertEquals(7, AdManager.showCounter);
    }

    @Test
    public void heldInterstitialThatFailsToShowCallsBackOnce() {
        final ArrayList<b6.h_2> showCallback = new ArrayList<>();
        final ArrayList<String> calledBack = new ArrayList<>();
        AdManager adManager = AdManager.getInstance();
        // The loaded interstitial gets its show callback from the load callback, then fails to show.
        new InterstitialLoadCallback(adManager).b(new k6.a_2() {
            @Override
            public void c(b6.h_2 callback) {
                showCallback.add(callback);
            }

            @Override
            public void e(Activity activity) {
                showCallback.get(0).b(new com.google.android.gms.ads.a_2("Ad failed to show."));
            }
        });
        PhStudio_SplashActivity.adsEnabled = "1";
        PhStudio_SplashActivity.adNetwork = "0";
        PhStudio_SplashActivity.interstitialInterval = 1;
        adManager.showInterstitial(null, new AdManager.DismissCallback() {
            @Override
            public void onDismissed() {
                calledBack.add("delete");
            }
        });
        // The failed show calls back exactly once. A later a() on the same kept callback adds
        // nothing, so the dismiss callback never runs twice.
        assertEquals("[delete]", calledBack.toString());
        showCallback.get(0).a();
        assertEquals("[delete]", calledBack.toString());
    }
}
