/*
 * Runs the name-editing flow under Robolectric with native graphics, so bitmaps are drawn, encoded
 * and decoded with real pixels and sizes. A name goes from the picker onto the editor canvas and
 * is saved as a PNG for sharing. Tool buttons open their panels, and text items and stickers are
 * dragged, scaled, rotated, tinted and removed. Gallery pictures pass through the crop screen. The
 * editor keeps its selected text, sticker container and recyclers in static fields, which the
 * tests read directly, and idle() runs queued main-thread work before views are inspected.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import ads.AdManager;
import sticker.StickerView;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NamePickerActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ShareActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_SplashActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFlowTest {

    /**
     * Ad settings are static and outlive any activity, so every test starts with ads off and the
     * interstitial counter back at 1. A test that turns ads on therefore cannot change when later
     * tests see an interstitial.
     */
    @Before
    public void adsOff() {
        PhStudio_SplashActivity.adsEnabled = "0";
        PhStudio_SplashActivity.adNetwork = "1";
        PhStudio_SplashActivity.interstitialInterval = 2;
        AdManager.instance = null;
        AdManager.showCounter = 1;
    }

    /**
     * Reports no active network, so the code takes its offline branch, as the "No Internet" toast
     * checked later shows.
     */
    private static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Runs every task already posted to the main looper, so posted view work is done before the
     * test reads any state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the editor with the same "real_txt" extra the picker sends and settles the looper, so
     * the first text item is on the canvas and selected.
     */
    private static PhStudio_NameEditing editor(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhStudio_NameEditing.class);
        intent.putExtra("real_txt", name);
        PhStudio_NameEditing editor = Robolectric.buildActivity(PhStudio_NameEditing.class, intent).setup().get();
        idle();
        return editor;
    }

    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.realtext)).getText().toString();
    }

    /**
     * Dispatches one touch at x, y in the view's own coordinates, with the down time fixed at 0.
     * Events from obtain come from a shared pool and go back with recycle.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * RecyclerView creates view holders only during layout. Measuring and laying out at an exact
     * 1000 by 1000 makes the holder for the position exist; otherwise
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private static void clickItem(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Turns the checked FileNotFoundException into an AssertionError, so open can be used inside
     * the stream supplier lambda.
     */
    private static FileInputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (java.io.FileNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nameGoesFromPickerOntoTheCanvasAndIsSavedForSharing() throws Exception {
        offline();
        PhStudio_NamePickerActivity picker = Robolectric.buildActivity(PhStudio_NamePickerActivity.class).setup().get();
        // The padded input " Ravi " must arrive trimmed to "Ravi" in the extra checked below.
        picker.nameEdit.setText(" Ravi ");
        picker.findViewById(R.id.txt_create).performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhStudio_NameEditing.class.getName(), open.getComponent().getClassName());
        assertEquals("Ravi", open.getStringExtra("real_txt"));

        PhStudio_NameEditing editor = Robolectric.buildActivity(PhStudio_NameEditing.class, open).setup().get();
        idle();
        assertEquals(1, editor.myStickerFrameView.getChildCount());
        View item = editor.myStickerFrameView.getChildAt(0);
        assertEquals("Ravi", text(item));
        // The first text item is centred on the canvas, selected at once, and shows its delete
        // handle.
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) item.getLayoutParams()).gravity);
        assertSame(item, PhStudio_NameEditing.selectedTextView);
        assertEquals(View.VISIBLE, item.findViewById(R.id.delete_text).getVisibility());

        editor.findViewById(R.id.txt_save).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhStudio_ShareActivity.class.getName(), share.getComponent().getClassName());
        // Both share extras, the path string and the serialized File, must name the same file.
        File png = new File(share.getStringExtra("picture_path"));
        assertEquals(png, share.getSerializableExtra("picture_file"));
        // The picture goes to DCIM/<app name> under external storage, and its name is "IMG_" plus
        // digits plus ".png".
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM", editor.getString(R.string.app_name));
        assertEquals(dir, png.getParentFile());
        assertTrue(png.getName().matches("IMG_\\d+\\.png"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(png));
        // The saved PNG has the same size as the onlySave view, so the whole canvas is captured.
        assertEquals(editor.onlySave.getWidth(), saved.getWidth());
        assertEquals(editor.onlySave.getHeight(), saved.getHeight());
        // The selection marks are cleared before the canvas is drawn.
        assertEquals(View.INVISIBLE, item.findViewById(R.id.delete_text).getVisibility());
    }

    @Test
    public void onlineTheEditorOpensOnceTheInterstitialIsDone() {
        // With ads on and an interval of 1, the first create click is due an interstitial. The
        // editor intent is checked only after idle lets the ad attempt run its course.
        PhStudio_SplashActivity.adsEnabled = "1";
        PhStudio_SplashActivity.interstitialInterval = 1;
        PhStudio_NamePickerActivity picker = Robolectric.buildActivity(PhStudio_NamePickerActivity.class).setup().get();
        picker.nameEdit.setText("Asha");
        picker.findViewById(R.id.txt_create).performClick();
        idle();
        // The ad's loading dialog came and went (the stand-in has no fill), then the editor opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhStudio_NameEditing.class.getName(), open.getComponent().getClassName());
        assertEquals("Asha", open.getStringExtra("real_txt"));
    }

    @Test
    public void emptyNameToastsCancelClearsAndBackLeaves() {
        PhStudio_NamePickerActivity picker = Robolectric.buildActivity(PhStudio_NamePickerActivity.class).setup().get();
        picker.findViewById(R.id.txt_create).performClick();
        // An empty name only shows a toast; no activity is started.
        assertEquals("Please enter your name !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        picker.nameEdit.setText("Asha");
        // Cancel only empties the field; the screen stays open until back is pressed.
        picker.findViewById(R.id.txt_cancel).performClick();
        assertEquals("", picker.nameEdit.getText().toString());

        picker.findViewById(R.id.img_back).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void actionCodesReachTheirPanels() {
        offline();
        PhStudio_NameEditing editor = editor("Ravi");
        // Each row pairs a tool button with the panel it must show. The panel is hidden first, so
        // VISIBLE can only come from that click, and the resource entry name labels a failing pair
        // in the assertion message.
        int[][] buttonToPanel = {
                {R.id.threeD_text, R.id.ll_adjust_3d_text}, {R.id.hide_shadow, R.id.shadow_content_layout},
                {R.id.imgShader_ll, R.id.txt_pattern}, {R.id.gr_ll, R.id.txt_gradient}, {R.id.font_ll, R.id.txt_font},
                {R.id.clr_ll, R.id.txt_color}, {R.id.multiClr_ll, R.id.txt_multiclr}, {R.id.bg_ll, R.id.main_bg},
                {R.id.ll_frame, R.id.main_frame}, {R.id.sticker_ll, R.id.sticker_category_ll}};
        for (int[] pair : buttonToPanel) {
            View panel = editor.findViewById(pair[1]);
            panel.setVisibility(View.GONE);
            editor.findViewById(pair[0]).performClick();
            assertEquals(editor.getResources().getResourceEntryName(pair[0]), View.VISIBLE, panel.getVisibility());
        }
        // Each sticker category loads its set and is the only one highlighted.
        int[] categories = {R.id.ll_cat_king, R.id.ll_cat_hipster, R.id.ll_cat_love, R.id.ll_cat_lines,
                R.id.ll_cat_feather, R.id.ll_cat_angle, R.id.ll_cat_devil, R.id.ll_cat_smily, R.id.ll_cat_lion,
                R.id.ll_cat_flower, R.id.ll_cat_butterfly, R.id.ll_cat_star, R.id.ll_cat_panda,
                R.id.ll_cat_micky_mouse, R.id.ll_cat_ear, R.id.ll_cat_city, R.id.llCatdiwali};
        for (int id : categories) {
            // The adapter is cleared before each click, so the non-null check proves that this
            // category's click set it.
            PhStudio_NameEditing.stickerRecycler.setAdapter(null);
            editor.findViewById(id).performClick();
            assertNotNull(PhStudio_NameEditing.stickerRecycler.getAdapter());
            for (int other : categories) {
                // A highlighted category has any background other than a plain ColorDrawable.
                // Exactly one category, the one just clicked, may be highlighted.
                boolean highlighted = !(editor.findViewById(other).getBackground() instanceof ColorDrawable);
                assertEquals(editor.getResources().getResourceEntryName(other), other == id, highlighted);
            }
        }
        editor.findViewById(R.id.close_sticker_btn).performClick();
        assertEquals(View.GONE, editor.stickerEditLLayout.getVisibility());

        editor.findViewById(R.id.ll_stick_online).performClick();
        // Offline, the online sticker button only shows a toast.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.sticker_pic_ll).performClick();
        // The gallery-picture button starts an activity for result with request code 1.
        assertEquals(1, shadowOf(editor).getNextStartedActivityForResult().requestCode);

        // A tap on the bare canvas drops the text's selection marks.
        editor.findViewById(R.id.main_save_layout).performClick();
        // After the tap the text item is still the static selection, but its delete handle is
        // hidden and the main tools show again.
        assertEquals(View.INVISIBLE, PhStudio_NameEditing.selectedTextView.findViewById(R.id.delete_text).getVisibility());
        assertEquals(View.VISIBLE, editor.mainToolsLayout.getVisibility());
    }

    @Test
    public void addedTextIsDraggedSelectedAndDeleted() {
        PhStudio_NameEditing editor = editor("Ravi");
        View first = editor.myStickerFrameView.getChildAt(0);
        editor.findViewById(R.id.add_text__ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_create).performClick();
        assertEquals("Please Enter Text !", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("Hello");
        dialog.findViewById(R.id.txt_create).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, editor.myStickerFrameView.getChildCount());
        View added = editor.myStickerFrameView.getChildAt(1);
        assertEquals("Hello", text(added));

        // A drag from (10, 10) to (60, 90) is a delta of (50, 80), and the item must move by
        // exactly that from where it stood.
        float x = added.getX();
        float y = added.getY();
        touch(added, MotionEvent.ACTION_DOWN, 10, 10);
        touch(added, MotionEvent.ACTION_MOVE, 60, 90);
        assertEquals(x + 50, added.getX(), 0.01);
        assertEquals(y + 80, added.getY(), 0.01);
        // Dragging also selects: the handle moves from the first item to the dragged one, and the
        // text tools open.
        assertSame(added, PhStudio_NameEditing.selectedTextView);
        assertEquals(View.VISIBLE, added.findViewById(R.id.delete_text).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.delete_text).getVisibility());
        assertEquals(View.VISIBLE, editor.textEditLayout.getVisibility());

        // Deleting the selected item leaves only the first one and brings back the main tools.
        added.findViewById(R.id.delete_text).performClick();
        assertEquals(1, editor.myStickerFrameView.getChildCount());
        assertEquals(View.VISIBLE, editor.mainToolsLayout.getVisibility());

        // Cancel closes the dialog and adds nothing.
        editor.findViewById(R.id.add_text__ll).performClick();
        // Cancel on a fresh dialog closes it without adding anything, so the count stays 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, editor.myStickerFrameView.getChildCount());
    }

    @Test
    public void tiltOpacityAndShadowActOnTheSelectedText() {
        PhStudio_NameEditing editor = editor("Ravi");
        View item = PhStudio_NameEditing.selectedTextView;
        View shadow = item.findViewById(R.id.shadowlayout1);
        ((SeekBar) editor.findViewById(R.id.rotate_seek_x)).setProgress(30);
        ((SeekBar) editor.findViewById(R.id.rotate_seek_y)).setProgress(45);
        assertEquals(30f, item.getRotationX(), 0f);
        assertEquals(45f, item.getRotationY(), 0f);
        ((SeekBar) editor.findViewById(R.id.opacity_seek)).setProgress(51);
        assertEquals(0.2f, item.findViewById(R.id.realtext).getAlpha(), 0.001f);
        assertEquals(0.2f, shadow.getAlpha(), 0.001f);

        editor.findViewById(R.id.hide_shadow).performClick();
        assertEquals(View.VISIBLE, editor.shadow_layout.getVisibility());
        // Each switch click toggles the shadow layer between GONE and VISIBLE and swaps the switch
        // icon to match.
        editor.shadow_switch.performClick();
        assertEquals(View.GONE, shadow.getVisibility());
        assertEquals(R.drawable.ic_shadow_off, shadowOf(editor.shadow_switch.getDrawable()).getCreatedFromResId());
        editor.shadow_switch.performClick();
        assertEquals(View.VISIBLE, shadow.getVisibility());
        assertEquals(R.drawable.ic_shadow_on, shadowOf(editor.shadow_switch.getDrawable()).getCreatedFromResId());
        ((SeekBar) editor.findViewById(R.id.shadow_opacity_seek)).setProgress(153);
        assertEquals(0.6f, shadow.getAlpha(), 0.001f);
        assertEquals(0.2f, item.findViewById(R.id.realtext).getAlpha(), 0.001f);
    }

    @Test
    public void stickerMovesScalesRotatesComesToFrontTakesATintAndIsRemoved() {
        PhStudio_NameEditing editor = editor("Ravi");
        editor.findViewById(R.id.sticker_ll).performClick();
        // Two taps add two stickers, and the first one stays at index 0 of the container.
        clickItem(PhStudio_NameEditing.stickerRecycler, 0);
        clickItem(PhStudio_NameEditing.stickerRecycler, 1);
        RelativeLayout container = PhStudio_NameEditing.stickerContainer;
        assertEquals(2, container.getChildCount());
        StickerView sticker = (StickerView) container.getChildAt(0);
        idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();

        View image = sticker.findViewById(R.id.img_draw);
        // The image is dragged from (100, 100) to (150, 130). The margins become 50 and 30, which
        // is the drag delta from starting margins of 0.
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 150, 130);
        assertEquals(50, params.leftMargin);
        assertEquals(30, params.topMargin);
        // Touching a sticker is its click: the tint strip opens for it and a tint colours it.
        assertEquals(View.VISIBLE, PhStudio_NameEditing.tintRecycler.getVisibility());
        assertEquals(View.GONE, editor.mainToolsLayout.getVisibility());
        clickItem(PhStudio_NameEditing.tintRecycler, 2);
        int[] tints = editor.getResources().getIntArray(R.array.picker_colors);
        assertEquals(tints[2], sticker.getColor());

        // Layout is settled before the centre is computed from the sticker's size.
        idle();
        int[] parent = new int[2];
        container.getLocationOnScreen(parent);
        // The sticker's centre on screen is the container's screen origin plus its margins plus
        // half its size; rotation is taken about this point.
        int cx = parent[0] + params.leftMargin + sticker.getWidth() / 2;
        int cy = parent[1] + params.topMargin + sticker.getHeight() / 2;
        View rotate = sticker.findViewById(R.id.btn_rotate);
        // Down 100 px right of the centre is 0°; moving to 100 px below it is 90°, since y grows
        // downward. That quarter turn is the 90 expected.
        touch(rotate, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(rotate, MotionEvent.ACTION_MOVE, cx, cy + 100);
        assertEquals(90f, sticker.getRotation(), 0f);

        int height = sticker.getHeight();
        View scale = sticker.findViewById(R.id.btn_scale);
        // Dragging the scale handle from (0, 0) to (100, 100) grows the height by twice the
        // vertical drag: 2 × 100 = 200.
        touch(scale, MotionEvent.ACTION_DOWN, 0, 0);
        touch(scale, MotionEvent.ACTION_MOVE, 100, 100);
        assertEquals(height + 200, params.height);
        // The height follows the vertical drag alone.
        touch(scale, MotionEvent.ACTION_MOVE, 100, 0);
        assertEquals(height, params.height);

        // A click on btn_flip moves the sticker from index 0 to the last index, where it is drawn
        // on top of the other sticker.
        sticker.findViewById(R.id.btn_flip).performClick();
        assertSame(sticker, container.getChildAt(1));
        // Remove detaches this sticker from the container and leaves the other one.
        sticker.findViewById(R.id.btn_remove).performClick();
        assertEquals(1, container.getChildCount());
        assertNull(sticker.getParent());
    }

    @Test
    public void galleryPictureIsCroppedIntoASticker() throws Exception {
        PhStudio_NameEditing editor = editor("Ravi");
        editor.findViewById(R.id.sticker_pic_ll).performClick();
        cropFromGallery(editor);

        assertEquals(1, PhStudio_NameEditing.stickerContainer.getChildCount());
        assertTrue(PhStudio_NameEditing.stickerContainer.getChildAt(0) instanceof StickerView);
    }

    @Test
    public void galleryPictureIsCroppedIntoTheBackground() throws Exception {
        PhStudio_NameEditing editor = editor("Ravi");
        // The background is cleared first, so a non-null drawable later can only come from the
        // cropped picture.
        PhStudio_NameEditing.backgroundImage.setImageDrawable(null);
        editor.findViewById(R.id.bg_ll).performClick();
        RecyclerView.Adapter backgrounds = PhStudio_NameEditing.bgRecycler.getAdapter();
        // The first entry's holder is created and bound by hand, without layout, using view type
        // 0; position 0 is the entry that starts the gallery pick.
        RecyclerView.ViewHolder gallery = backgrounds.onCreateViewHolder(PhStudio_NameEditing.bgRecycler, 0);
        backgrounds.onBindViewHolder(gallery, 0);
        gallery.itemView.performClick();
        cropFromGallery(editor);

        // Polls up to 100 times, 20 ms apart (about 2 s), and idles the looper each round. The
        // background is not set within a single idle after the crop result arrives.
        for (int i = 0; i < 100 && PhStudio_NameEditing.backgroundImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(PhStudio_NameEditing.backgroundImage.getDrawable());
    }

    // Answers the gallery pick the editor started with a picture, then lets the crop screen it
    // opens crop that picture and hands its result back.
    private static void cropFromGallery(PhStudio_NameEditing editor) throws Exception {
        // A 60 by 40 ARGB PNG in the cache dir serves as the picked picture.
        File picture = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture is read through a registered stream: Robolectric's file descriptors cannot
        // be closed on this JDK.
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(Uri.fromFile(picture), () -> open(picture));
        // The pick must be answered first, because the editor starts the crop request only after
        // it receives the picture.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The crop request must target UCropActivity. Once built and set up, that activity sets a
        // result intent, which is handed back under the crop request's intent.
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }
}
