/*
 * Covers the saved-creation flow. A 4 by 4 PNG is written to the app's DCIM folder, and the
 * creations list opens it on PhStudio_ShareActivity. That screen's buttons share to WhatsApp, go
 * home, go back, or delete after a confirmation dialog. Deletion is tested through the dialog and
 * by calling DeleteConfirmListener directly while offline, including the case of a file already
 * gone.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.DeleteConfirmListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCreationsTest {

    static File savedImage() throws Exception {
        // The folder is external storage's DCIM plus the app name, the place the creations screen
        // is expected to list from.
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        // Every call writes the same name, IMG_1.png, so a second call overwrites the first file.
        File png = new File(dir, "IMG_1.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return png;
    }

    static PhStudio_ShareActivity share(File png) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhStudio_ShareActivity.class).putExtra("picture_path", png.getAbsolutePath());
        return Robolectric.buildActivity(PhStudio_ShareActivity.class, intent).setup().get();
    }

    static AlertDialog askDelete(PhStudio_ShareActivity share) {
        share.findViewById(R.id.txt_delete).performClick();
        // The delete button is expected to open an AlertDialog; the cast fails if any other kind
        // of dialog is shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void creationOpensOnShareScreenWhichSharesAndDeletesIt() throws Exception {
        File png = savedImage();
        PhStudio_MyCreation creations = Robolectric.buildActivity(PhStudio_MyCreation.class).setup().get();
        RecyclerView list = creations.findViewById(R.id.rvCreation);
        // Item 0 is bound by hand and is expected to be the file just written.
        RecyclerView.ViewHolder item = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(item, 0);
        item.itemView.performClick();
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertEquals(PhStudio_ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(png.getAbsolutePath(), open.getStringExtra("picture_path"));

        PhStudio_ShareActivity share = Robolectric.buildActivity(PhStudio_ShareActivity.class, open).setup().get();
        share.findViewById(R.id.txt_whatsapp).performClick();
        // The WhatsApp button starts a chooser. Its wrapped send intent targets the com.whatsapp
        // package and carries a content URI under the app's own provider authority.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + share.getPackageName() + ".provider", uri.getScheme() + "://" + uri.getAuthority());

        // online: the interstitial (none with ads off) comes first, then the file goes
        askDelete(share).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the tap queued on the main looper, so the file is gone, the screen
        // is finishing and the toast is shown before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(png.exists());
        assertTrue(share.isFinishing());
        assertEquals("Deleted SuccessFully", ShadowToast.getTextOfLatestToast());

        // A fresh creations screen over the now empty folder must show its no-record text.
        creations = Robolectric.buildActivity(PhStudio_MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tvNoRecord).getVisibility());
    }

    @Test
    public void homeAndBack() throws Exception {
        PhStudio_ShareActivity share = share(savedImage());
        share.findViewById(R.id.txt_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(PhStudio_MainActivity.class.getName(), home.getComponent().getClassName());
        // Home must start the main screen with FLAG_ACTIVITY_CLEAR_TOP and finish the share
        // screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());

        // A new share screen is needed because the first one is already finishing.
        share = share(savedImage());
        share.findViewById(R.id.txt_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void noKeepsTheFile() throws Exception {
        File png = savedImage();
        PhStudio_ShareActivity share = share(png);
        // The negative button leaves the file in place and keeps the screen open.
        askDelete(share).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(png.exists());
        assertFalse(share.isFinishing());
    }

    @Test
    public void offlineDeleteClosesTheScreen() throws Exception {
        File png = savedImage();
        PhStudio_ShareActivity share = share(png);
        // With no active network, the listener is called directly with the positive button and a
        // null dialog.
        shadowOf(share.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new DeleteConfirmListener(share, png).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertFalse(png.exists());
        assertTrue(share.isFinishing());
        assertEquals("Deleted SuccessFully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAMissingFileSaysSo() throws Exception {
        File png = savedImage();
        PhStudio_ShareActivity share = share(png);
        // The file is removed first, so the listener finds nothing to delete, toasts File Does Not
        // Exist? and keeps the screen open.
        png.delete();
        shadowOf(share.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new DeleteConfirmListener(share, png).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("File Does Not Exist?", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }
}
