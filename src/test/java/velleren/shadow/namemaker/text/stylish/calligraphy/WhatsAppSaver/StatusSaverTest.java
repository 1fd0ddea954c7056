/*
 * Drives the status-saver screens under Robolectric against real files. Each test seeds
 * PhStudio_WhatMainActivity.statusesDir, builds activities through setup and idles the main looper
 * so fragments and their lists settle. It then clicks rows or buttons and checks the intents the
 * activity queued, the latest toast and the files on disk. Tests chain screens by handing each
 * captured intent to the next buildActivity, so the extras checked are the ones the app itself
 * wrote. The @Before step empties both shared status folders so counts from one test never leak
 * into the next.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_PlayVideoActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SavedActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeImageActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeVideoActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.ImagesFragment;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.SavedImagesFragment;
import velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments.VideosFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * Deletes only direct entries. listFiles gives null for a folder that does not exist yet,
     * which the loop guard turns into a no-op, and a non-empty subfolder survives because
     * File.delete fails on it.
     */
    @Before
    public void emptyStatusFolders() {
        for (File dir : new File[]{PhStudio_WhatMainActivity.statusesDir, PhStudio_WhatMainActivity.mediaStatusesDir}) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * Creates the folder on first use and writes the file's own name as its content, so a copy can
     * be matched to its source (a.jpg holds the five bytes of "a.jpg"). It returns the absolute
     * path that the swipe tests pass as list extras.
     */
    private static String putStatus(String name) throws IOException {
        File file = new File(PhStudio_WhatMainActivity.statusesDir, name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock, so posted
     * fragment commits and adapter updates land before a test reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so fragments committed during setup are attached. It then matches the exact
     * runtime class, so asking for ImagesFragment never returns a subclass. The cast needs every
     * class asked for to be ImagesFragment or extend it, and no match fails with the class name.
     */
    private static ImagesFragment list(FragmentActivity activity, Class<?> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return (ImagesFragment) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the intent the click started, or null if it started none; a row that is not laid out
     * gives a null view holder and a NullPointerException.
     */
    private static Intent pick(FragmentActivity activity, ImagesFragment fragment, int position) {
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainScreenListsStatusesUnderTheirTabsAndAPickOpensTheSwipeScreenThere() throws IOException {
        putStatus("a.jpg");
        putStatus("b.jpg");
        putStatus("c.mp4");
        // Four files give two images and one video, so the .nomedia entry is counted in neither
        // tab.
        putStatus(".nomedia");
        PhStudio_WhatMainActivity main = Robolectric.buildActivity(PhStudio_WhatMainActivity.class).setup().get();

        ImagesFragment images = list(main, ImagesFragment.class);
        assertEquals(2, images.recyclerView.getAdapter().getItemCount());
        assertEquals(1, list(main, VideosFragment.class).recyclerView.getAdapter().getItemCount());

        // Picking row 1 must pass position 1 and the very list the fragment shows, so the swipe
        // screen opens on the same item.
        Intent swipe = pick(main, images, 1);
        assertEquals(PhStudio_SwipeImageActivity.class.getName(), swipe.getComponent().getClassName());
        assertEquals(1, swipe.getIntExtra("imgposition", -1));
        assertEquals(images.paths, swipe.getStringArrayListExtra("imglist"));

        // Selecting the third tab must move the pager to page 2, so the tabs and the pager are
        // linked.
        main.tabLayout.getTabAt(2).select();
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void emptyStatusFoldersShowEmptyLists() {
        PhStudio_WhatMainActivity main = Robolectric.buildActivity(PhStudio_WhatMainActivity.class).setup().get();
        // Adapters exist and report zero rows even when the folders hold nothing.
        assertEquals(0, list(main, ImagesFragment.class).recyclerView.getAdapter().getItemCount());
        assertEquals(0, list(main, VideosFragment.class).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void downloadSavesTheShownImageAndTheSavedScreenListsAndDeletesIt() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(putStatus("a.jpg"));
        paths.add(putStatus("b.jpg"));
        Intent open = new Intent().putStringArrayListExtra("imglist", paths).putExtra("imgposition", 1);
        PhStudio_SwipeImageActivity swipe = Robolectric.buildActivity(PhStudio_SwipeImageActivity.class, open).setup().get();
        // The download acts on the shown position, 1, so b.jpg is copied; reading "b.jpg" back
        // from the copy shows it came from the seeded status.
        swipe.findViewById(R.id.img_download).performClick();

        File saved = new File(Environment.getExternalStorageDirectory() + "/DCIM/WhatsAppSaver/b.jpg");
        assertEquals("b.jpg", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Download SuccessFull...!", ShadowToast.getTextOfLatestToast());

        // The saved button goes through the interstitial, which never fills, to the saved screen.
        PhStudio_WhatMainActivity main = Robolectric.buildActivity(PhStudio_WhatMainActivity.class).setup().get();
        main.savedButton.performClick();
        Intent savedScreen = shadowOf(main).getNextStartedActivity();
        assertEquals(PhStudio_SavedActivity.class.getName(), savedScreen.getComponent().getClassName());

        PhStudio_SavedActivity savedActivity = Robolectric.buildActivity(PhStudio_SavedActivity.class, savedScreen).setup().get();
        ImagesFragment savedImages = list(savedActivity, SavedImagesFragment.class);
        // Exactly one saved image is expected: the copy just made.
        assertEquals(1, savedImages.recyclerView.getAdapter().getItemCount());
        Intent viewSaved = pick(savedActivity, savedImages, 0);
        assertTrue(viewSaved.getBooleanExtra("isDeleteVisible", false));

        PhStudio_SwipeImageActivity viewer = Robolectric.buildActivity(PhStudio_SwipeImageActivity.class, viewSaved).setup().get();
        // With isDeleteVisible set, the same img_download button deletes the saved file, shows a
        // toast and finishes the viewer instead of downloading.
        viewer.findViewById(R.id.img_download).performClick();
        assertFalse(saved.exists());
        assertEquals("Deleted SuccessFully", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareSendsAChooserWithAContentUri() throws Exception {
        // Robolectric gives each test its own external storage, so the file goes there (the saved
        // folder) and FileProvider forgets the roots an earlier test cached.
        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/WhatsAppSaver/a.jpg");
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Reads FileProvider's private static sCache by reflection. Clearing it makes the next URI
        // lookup rebuild its roots from this test's storage, and a renamed field would fail here
        // with NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        PhStudio_SwipeImageActivity swipe = Robolectric.buildActivity(PhStudio_SwipeImageActivity.class,
                new Intent().putStringArrayListExtra("imglist", paths)).setup().get();
        swipe.findViewById(R.id.img_share).performClick();

        Intent chooser = shadowOf(swipe).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share must carry a content URI, not a file path, inside a chooser wrapping
        // ACTION_SEND.
        assertEquals("content", uri.getScheme());
    }

    @Test
    public void aVideoOpensThePlayerWithItsPathAndItsEndGoesBack() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(putStatus("c.mp4"));
        PhStudio_SwipeVideoActivity swipe = Robolectric.buildActivity(PhStudio_SwipeVideoActivity.class,
                new Intent().putStringArrayListExtra("vidlist", paths)).setup().get();
        // Flushes work posted during setup before the click looks up img_saver_swipe.
        idle();
        swipe.findViewById(R.id.img_saver_swipe).performClick();
        Intent play = shadowOf(swipe).getNextStartedActivity();
        assertEquals(PhStudio_PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(paths.get(0), play.getStringExtra("playpath"));

        PhStudio_PlayVideoActivity player = Robolectric.buildActivity(PhStudio_PlayVideoActivity.class, play).setup().get();
        assertEquals(paths.get(0), shadowOf(player.videoView).getVideoPath());
        // Fires the completion listener directly with a null player, so the app's listener must
        // not touch its argument; the player must then finish.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}
