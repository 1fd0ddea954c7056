/*
 * Tests the online sticker store. A pack in GradientUtils.stickerCategories points at a thumbnail
 * and a zip served by OnlineContent. PhStudio_StickerTheme lists the pack, downloads and extracts
 * the zip on a tap, shows its stickers, and returns the chosen one to the editor as a byte array.
 * Other cases cover a failed download, a zip sent without a length, a zip lacking a folder, and an
 * entry whose path climbs out of the target folder. The static category list is cleared around
 * each test, and teardown stops the server.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.AdManager;
import ads.GradientUtils;
import ads.StickerCategory;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

@RunWith(RobolectricTestRunner.class)
public class StickerThemeTest {
    private OnlineContent content;

    @Before
    public void setUp() throws Exception {
        content = new OnlineContent();
        GradientUtils.stickerCategories.clear();
    }

    @After
    public void tearDown() {
        content.stop();
        GradientUtils.stickerCategories.clear();
    }

    /**
     * Every pack is named FLOWERS and uses the same served 4-pixel thumbnail; only its zip URL
     * varies between tests.
     */
    private void addPack(String zipUrl) throws IOException {
        StickerCategory pack = new StickerCategory();
        pack.name = "FLOWERS";
        pack.url = content.serve("/thumb.png", OnlineContent.png(4));
        pack.zipUrl = zipUrl;
        GradientUtils.stickerCategories.add(pack);
    }

    /**
     * Waits until the store list binds its first row, then returns that row's name label.
     */
    private static TextView packName(PhStudio_StickerTheme store) throws Exception {
        RecyclerView list = store.findViewById(R.id.rv_themestore_2);
        OnlineContent.waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(R.id.txt_catname);
    }

    @Test
    public void downloadedStickerGoesBackToTheEditorsCanvas() throws Exception {
        addPack(content.serve("/packs/flowers.zip", OnlineContent.zip("flowers/a.png", "9", "flowers/b.png", "6")));
        PhStudio_NameEditing editor = OnlineContent.editor();
        // Menu action 45 must open the store for result with request code 202.
        editor.runMenuAction(45);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(202, request.requestCode);
        PhStudio_StickerTheme store = Robolectric.buildActivity(PhStudio_StickerTheme.class, request.intent).setup().get();
        TextView name = packName(store);
        // The pack name FLOWERS is shown as Flowers.
        assertEquals("Flowers", name.getText().toString());

        name.performClick();
        OnlineContent.waitUntil(() -> store.themeLayout.getVisibility() == View.VISIBLE);
        // Both entries sit in a folder inside the zip, so both are listed as local sticker files.
        assertEquals(2, store.localStickerPaths.size());
        // Back (the screen's button) leaves the sticker list for the store.
        store.findViewById(R.id.img_back).performClick();
        assertEquals(View.VISIBLE, store.storeLayout.getVisibility());
        assertEquals(View.GONE, store.themeLayout.getVisibility());

        // The second tap shows the stickers again; the wait also needs both rows bound before the
        // first row's download button is tapped.
        name.performClick();
        RecyclerView stickers = store.findViewById(R.id.rv_themestore);
        OnlineContent.waitUntil(() -> store.themeLayout.getVisibility() == View.VISIBLE && stickers.getChildCount() == 2);
        // Choosing a sticker finishes the store with RESULT_OK and puts the image bytes under
        // stickerBitmap.
        stickers.getChildAt(0).findViewById(R.id.txt_download).performClick();
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        Intent result = shadowOf(store).getResultIntent();
        assertNotNull(result.getByteArrayExtra("stickerBitmap"));

        int onCanvas = PhStudio_NameEditing.stickerContainer.getChildCount();
        // adCounter is reset to 0 so counting of delivered stickers starts fresh before the
        // interstitial rule below is checked.
        PhStudio_NameEditing.adCounter = 0;
        // Feeding the store's result back to the editor must add exactly one sticker view to the
        // canvas.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(onCanvas + 1, PhStudio_NameEditing.stickerContainer.getChildCount());

        // Online, every third sticker goes through the interstitial first (ads on, none loaded:
        // it calls back at once, and only then is the sticker added).
        PhStudio_SplashActivity.adsEnabled = "1";
        // Ads are switched on with network 0 and an interval of 1 only inside this block, and the
        // finally restores the values the other tests run with.
        PhStudio_SplashActivity.adNetwork = "0";
        PhStudio_SplashActivity.interstitialInterval = 1;
        int shows = AdManager.showCounter;
        try {
            shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
            // The second delivery shows nothing; the third raises showCounter by 1. All three
            // stickers still end up on the canvas.
            assertEquals(shows, AdManager.showCounter);
            shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
            assertEquals(shows + 1, AdManager.showCounter);
            assertEquals(onCanvas + 3, PhStudio_NameEditing.stickerContainer.getChildCount());
        } finally {
            PhStudio_SplashActivity.adsEnabled = "0";
            PhStudio_SplashActivity.adNetwork = "1";
            PhStudio_SplashActivity.interstitialInterval = 2;
        }
    }

    @Test
    public void failedPackDownloadToasts() throws Exception {
        // This zip path is never served, so the download gets a 404.
        addPack(content.url("/packs/gone.zip"));
        PhStudio_StickerTheme store = Robolectric.buildActivity(PhStudio_StickerTheme.class).setup().get();
        packName(store).performClick();
        // The toast is polled for because the download fails off the main thread; afterwards the
        // store layout is still the visible one.
        OnlineContent.waitUntil(() -> "Fail To Get Sticker".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, store.storeLayout.getVisibility());
    }

    @Test
    public void packWithoutALengthIsReadWholeAndOneWithoutItsFolderListsNothing() throws Exception {
        String chunkedUrl = content.serve("/packs/stars.zip", OnlineContent.zip("stars/a.png", "5"));
        // Marking the path chunked makes the server send no Content-Length, so the store has to
        // read until the stream ends.
        content.chunked.add("/packs/stars.zip");
        addPack(chunkedUrl);
        PhStudio_StickerTheme store = Robolectric.buildActivity(PhStudio_StickerTheme.class).setup().get();
        TextView name = packName(store);
        name.performClick();
        OnlineContent.waitUntil(() -> store.themeLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, store.localStickerPaths.size());
        assertEquals(View.GONE, store.findViewById(R.id.txt_no_data).getVisibility());

        // Back returns to the store before the same pack's zip URL is swapped for one with a.png
        // at the zip's root.
        store.onBackPressed();
        GradientUtils.stickerCategories.get(0).zipUrl = content.serve("/packs/loose.zip", OnlineContent.zip("a.png", "5"));
        name.performClick();
        OnlineContent.waitUntil(() -> store.themeLayout.getVisibility() == View.VISIBLE);
        // A file at the zip's root, outside any folder, is not listed, so the list is empty and
        // txt_no_data shows.
        assertEquals(0, store.localStickerPaths.size());
        assertEquals(View.VISIBLE, store.findViewById(R.id.txt_no_data).getVisibility());
    }

    @Test
    public void entryEscapingTheFolderIsRefused() throws Exception {
        PhStudio_StickerTheme store = Robolectric.buildActivity(PhStudio_StickerTheme.class).setup().get();
        // extractZip is called directly on a local file, without any network step.
        File dir = new File(store.getFilesDir(), "stickers");
        File zip = new File(store.getFilesDir(), "evil.zip");
        try (FileOutputStream out = new FileOutputStream(zip)) {
            out.write(OnlineContent.zip("../escaped.png", "3"));
        }
        // The entry ../escaped.png would resolve outside dir, so extraction must throw IOException
        // and leave no file one level up.
        assertThrows(IOException.class, () -> store.extractZip(zip, dir));
        assertFalse(new File(store.getFilesDir(), "escaped.png").exists());
    }
}
