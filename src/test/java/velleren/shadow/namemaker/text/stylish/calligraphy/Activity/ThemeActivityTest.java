/*
 * Drives the online theme screen for each theme type and checks what reaches the editor. Each test
 * puts one served image into the shared background or pattern list, then opens the screen with a
 * "status" extra. It checks the title, taps the first entry and waits for the screen to finish.
 * The result is then read from the editor's static views. Because the lists are static, setUp and
 * tearDown clear them around every test, and tearDown also stops the local content server.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ads.GradientUtils;
import ads.ImageItem;
import ads.ItemCategory;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private OnlineContent content;

    @Before
    public void setUp() throws Exception {
        content = new OnlineContent();
        // The lists are cleared before each test so that an entry left by an earlier test can
        // never appear as the first item this test taps.
        GradientUtils.backgrounds.clear();
        GradientUtils.patterns.clear();
        OnlineContent.editor();
    }

    @After
    public void tearDown() {
        // Stops serving before the lists are cleared, so the next test starts with no live server
        // and empty lists.
        content.stop();
        GradientUtils.backgrounds.clear();
        GradientUtils.patterns.clear();
    }

    /**
     * Wraps one URL in a single-item category named "Any", so the screen's first entry is always
     * that image.
     */
    private static void add(ArrayList<ItemCategory> list, String url) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(url));
        list.add(new ItemCategory("Any", items));
    }

    /** Opens the list for the type, checks its title, picks its first image and waits for the screen to close. */
    private static PhStudio_ThemeActivity pickFirst(String status, String title) throws Exception {
        PhStudio_ThemeActivity screen = Robolectric.buildActivity(PhStudio_ThemeActivity.class,
                new Intent().putExtra("status", status)).setup().get();
        assertEquals(title, screen.titleView.getText().toString());
        // The list fills after setup returns, so the test waits for the first child; without the
        // wait, getChildAt(0) could be null and the click would throw.
        OnlineContent.waitUntil(() -> screen.themeList.getChildCount() > 0);
        screen.themeList.getChildAt(0).performClick();
        // The screen finishes only after the chosen theme has been applied, so the assertions
        // after this call see the editor's final state.
        OnlineContent.waitUntil(screen::isFinishing);
        return screen;
    }

    /**
     * Reads the bitmap width. Each test serves a PNG of a different width (7, 6 or 5), and a
     * matching width shows that its own image reached the editor. This throws ClassCastException
     * if the drawable is not a BitmapDrawable.
     */
    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void backgroundThemeBecomesTheEditorsBackground() throws Exception {
        add(GradientUtils.backgrounds, content.serve("/bg.png", OnlineContent.png(7)));
        pickFirst("bg", "Online Background");
        assertEquals(7, width(PhStudio_NameEditing.backgroundImage));
    }

    @Test
    public void patternThemeShadesTheSelectedText() throws Exception {
        add(GradientUtils.patterns, content.serve("/pattern.png", OnlineContent.png(6)));
        pickFirst("pattern", "Online Pattern");
        TextView text = PhStudio_NameEditing.selectedTextView.findViewById(R.id.realtext);
        // The pattern is applied as a BitmapShader on the paint of the realtext view inside the
        // selected text item, not as a drawable.
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void frameThemeBecomesTheEditorsFrame() throws Exception {
        PhStudio_ThemeActivity screen = Robolectric.buildActivity(PhStudio_ThemeActivity.class,
                new Intent().putExtra("status", "frame")).setup().get();
        assertEquals("Online Frame", screen.titleView.getText().toString());
        // The feed has no frame list, so the screen shows its empty label.
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        // There is no list entry to tap, so the apply listener is built directly for index 0 and
        // its dismissal is fired by hand, which starts the download and apply.
        new ThemeApplyListener(screen, content.serve("/frame.png", OnlineContent.png(5)), "frame", 0).onDismissed();
        OnlineContent.waitUntil(screen::isFinishing);
        assertEquals(5, width(PhStudio_NameEditing.frameImage));
    }

    @Test
    public void failedThemeDownloadToastsAndCloses() throws Exception {
        // url only yields an address, and nothing was passed to serve for this path, so the
        // download fails.
        add(GradientUtils.backgrounds, content.url("/missing.png"));
        pickFirst("bg", "Online Background");
        assertEquals("Unable To Use", ShadowToast.getTextOfLatestToast());
    }
}
