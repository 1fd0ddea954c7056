/*
 * Walks the app's chain of screens under Robolectric: each pass builds the activity named by the
 * current intent through its full setup, collects the visible texts under its content view,
 * advances the main looper's clock three seconds so timed work posted during setup can run, and
 * then follows the first activity that screen started. The loop ends once a screen starts none.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): starts the manifest's launcher activity as Android does, offline, lets
 * the splash run and prints each screen reached with the texts it shows.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Offline, so the splash fetches no config; the home screen's content request goes to a
        // closed local port.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        Application app = RuntimeEnvironment.getApplication();
        // With a null active network, getActiveNetworkInfo tells the app there is no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Resolves the manifest's launcher activity; if the package has none, this is null and the
        // loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("start (offline): " + app.getClass().getSimpleName());
        while (intent != null) {
            // Each followed intent must name an explicit component whose class is an Activity, or
            // getComponent, forName or asSubclass throws here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ArrayList<String> texts = new ArrayList<>();
            collectTexts(activity.findViewById(android.R.id.content), texts);
            System.out.println("screen: " + screen.getSimpleName() + " shows " + texts);
            // Only work due within these three seconds runs; anything scheduled later is never
            // reached.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            // Pops only the first queued start, so further intents this screen started are not
            // followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, ArrayList<String> texts) {
        // Only the view's own visibility counts, so a visible TextView inside a hidden group is
        // still listed; Buttons and other TextView subclasses are included, in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
