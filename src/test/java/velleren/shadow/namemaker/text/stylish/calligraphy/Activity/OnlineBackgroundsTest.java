/*
 * Drives the online background and frame screens end to end. Categories go into the static
 * GradientUtils lists with image URLs served by a local OnlineContent server. The editor's
 * NameEditingCallback then opens the screen, and the first thumbnail of the first page is tapped.
 * Setup and teardown clear both static lists and teardown stops the server, so categories from one
 * test never reach the next.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ads.BackgroundStoreFragment;
import ads.GradientUtils;
import ads.ImageItem;
import ads.ItemCategory;
import app.ui.NameEditingCallback;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

@RunWith(RobolectricTestRunner.class)
public class OnlineBackgroundsTest {
    private OnlineContent content;

    @Before
    public void setUp() throws Exception {
        content = new OnlineContent();
        GradientUtils.backgrounds.clear();
        GradientUtils.patterns.clear();
    }

    @After
    public void tearDown() {
        content.stop();
        GradientUtils.backgrounds.clear();
        GradientUtils.patterns.clear();
    }

    /**
     * Builds a category with a single image at url, which is enough for one thumbnail on its page.
     */
    private static ItemCategory category(String name, String url) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(url));
        return new ItemCategory(name, items);
    }

    /** Opens the screen the editor's list starts (mode 2 = backgrounds, 3 = frames) with the first page's grid laid out. */
    private static <T extends androidx.fragment.app.FragmentActivity> T open(Class<T> type, int mode, int position) throws Exception {
        PhStudio_NameEditing editor = OnlineContent.editor();
        new NameEditingCallback(editor, mode).onOptionSelected(0, position);
        // The screen is started from the intent the callback actually sent, so its extras come
        // from the real caller rather than from the test.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View firstThumb(androidx.fragment.app.FragmentActivity screen) throws Exception {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        // The first fragment the manager holds is taken as the first tab's page.
        RecyclerView grid = ((BackgroundStoreFragment) page).recyclerView;
        // Thumbnails appear only after loading, so this waits until the grid has a child.
        OnlineContent.waitUntil(() -> grid.getChildCount() > 0);
        return grid.getChildAt(0);
    }

    @Test
    public void pickedBackgroundIsDownloadedAsTheEditorsBackground() throws Exception {
        GradientUtils.backgrounds.add(category("Nature", content.serve("/bg/1.png", OnlineContent.png(12))));
        GradientUtils.backgrounds.add(category("City", content.serve("/bg/2.png", OnlineContent.png(5))));
        // Mode 2, position 1 opens the background screen, and both categories become tabs in the
        // order they were added.
        PhStudio_BackGroundActivity screen = open(PhStudio_BackGroundActivity.class, 2, 1);
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals("City", screen.tabLayout.getTabAt(1).getText());
        assertEquals(View.GONE, screen.noDataText.getVisibility());
        View thumb = firstThumb(screen);
        assertNotNull(((android.widget.ImageView) thumb).getDrawable());

        // Tapping downloads the full image and finishes the screen. The editor's background then
        // holds the 12-pixel-wide Nature image; the distinct widths (12 versus 5) show which file
        // was used.
        thumb.performClick();
        OnlineContent.waitUntil(screen::isFinishing);
        assertEquals(12, ((BitmapDrawable) PhStudio_NameEditing.backgroundImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void onlineFramesListPatternsAndAFailedDownloadToasts() throws Exception {
        // The category points at a path that is never served, so the server answers 404 and the
        // download fails.
        GradientUtils.patterns.add(category("Floral", content.url("/missing.png")));
        PhStudio_PatternActivity screen = open(PhStudio_PatternActivity.class, 3, 0);
        assertEquals("Online Frames", ((android.widget.TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Floral", screen.tabLayout.getTabAt(0).getText());

        firstThumb(screen).performClick();
        OnlineContent.waitUntil(screen::isFinishing);
        // Even after the failure the screen finishes, leaving the toast Unable To Use.
        assertEquals("Unable To Use", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCategoriesShowsNoDataAndBackCloses() {
        // Started without the editor's intent and with empty lists, the screen shows no tabs and
        // makes its no-data text visible.
        PhStudio_BackGroundActivity screen = Robolectric.buildActivity(PhStudio_BackGroundActivity.class).setup().get();
        assertEquals(0, screen.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
