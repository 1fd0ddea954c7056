/*
 * Exercises the name editor's pickers under Robolectric. Each test opens PhStudio_NameEditing with
 * the text Ann, then either taps a tool panel and binds a list item by hand, or calls
 * NameEditingCallback.onOptionSelected directly with a mode and a position. Assertions read the
 * editor's static views (selected text, background, frame, sticker container) and the intents the
 * activity started. So these modes and positions pin down the callback's contract: 1 pattern, 2
 * background, 3 frame, 4 font, 5 colour, 6 multi-colour.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.NameEditingCallback;
import sticker.StickerView;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_BackGroundActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_PatternActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

@RunWith(RobolectricTestRunner.class)
public class EditorPickersTest {
    PhStudio_NameEditing editing;
    TextView realText;

    @Before
    public void openEditor() {
        // The real_txt extra gives the editor its first text, which the multi-colour check later
        // expects back unchanged as Ann.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhStudio_NameEditing.class).putExtra("real_txt", "Ann");
        editing = Robolectric.buildActivity(PhStudio_NameEditing.class, intent).setup().get();
        // The realtext child of the editor's static selectedTextView is the view that the
        // text-targeting choices below restyle.
        realText = PhStudio_NameEditing.selectedTextView.findViewById(R.id.realtext);
    }

    // Binds the list's item at position as RecyclerView would and taps it.
    static void pick(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // View type 0 is assumed for every list; creating and binding the holder by hand avoids
        // waiting for a layout pass to create children.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    static void offline(Activity activity) {
        // A null active network makes the app's connectivity check see no connection, and the
        // online choices must then toast instead of starting a screen.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void toolPanelsRestyleTheCanvas() {
        editing.findViewById(R.id.clr_ll).performClick();
        // Position 4 of the colour list is expected to be 0xFF1E88E5, so reordering that list's
        // colours breaks this check.
        pick(PhStudio_NameEditing.colorRecycler, 4);
        assertEquals(0xFF1E88E5, realText.getCurrentTextColor());

        editing.findViewById(R.id.gr_ll).performClick();
        // Gradient position 0 must install a LinearGradient shader on the text's Paint rather than
        // change its colour.
        pick(PhStudio_NameEditing.grRecyler, 0);
        assertTrue(realText.getPaint().getShader() instanceof LinearGradient);

        editing.findViewById(R.id.bg_ll).performClick();
        // Background position 33 is expected to be a plain colour, so the background view gets a
        // ColorDrawable of 0xFFE53935.
        pick(PhStudio_NameEditing.bgRecycler, 33);
        assertEquals(0xFFE53935, ((ColorDrawable) PhStudio_NameEditing.backgroundImage.getBackground()).getColor());

        editing.findViewById(R.id.ll_frame).performClick();
        pick(PhStudio_NameEditing.frameRecycler, 2);
        assertNotNull(PhStudio_NameEditing.frameImage.getDrawable());

        editing.findViewById(R.id.sticker_ll).performClick();
        pick(PhStudio_NameEditing.stickerRecycler, 1);
        // Child 0 is read, so this relies on the container holding no sticker before the pick.
        StickerView sticker = (StickerView) PhStudio_NameEditing.stickerContainer.getChildAt(0);
        assertNotNull(((ImageView) sticker.findViewById(R.id.img_draw)).getDrawable());
    }

    @Test
    public void backgroundChoices() throws Exception {
        // Mode 2 is the background options. The first argument carries a drawable id or colour
        // when the option needs one and 0 otherwise; the second is the tapped position.
        NameEditingCallback backgrounds = new NameEditingCallback(editing, 2);
        backgrounds.onOptionSelected(0, 0);
        // Position 0 must start an activity for result with request code 2.
        assertEquals(2, shadowOf(editing).getNextStartedActivityForResult().requestCode);

        // Position 1 opens the online background screen with status bg, because the shadow network
        // is connected by default.
        backgrounds.onOptionSelected(0, 1);
        Intent online = shadowOf(editing).getNextStartedActivity();
        assertEquals(PhStudio_BackGroundActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("bg", online.getStringExtra("status"));

        // With a drawable id, position 3 sets the image asynchronously. The loop idles the main
        // looper for up to 100 rounds of 20 ms, about 2 seconds, until the drawable arrives.
        backgrounds.onOptionSelected(R.drawable.bg_img_1, 3);
        for (int i = 0; i < 100 && PhStudio_NameEditing.backgroundImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(PhStudio_NameEditing.backgroundImage.getDrawable());
        // Setting an image background must also set shadowHidden on the editor.
        assertTrue(editing.shadowHidden);

        // Position 2 clears the image and leaves a black ColorDrawable behind.
        backgrounds.onOptionSelected(0, 2);
        assertNull(PhStudio_NameEditing.backgroundImage.getDrawable());
        assertEquals(0xFF000000, ((ColorDrawable) PhStudio_NameEditing.backgroundImage.getBackground()).getColor());

        // a colour: background, new texts' colour and every text's shadow tint
        backgrounds.onOptionSelected(0xFF1E88E5, 37);
        // The colour must reach three places at once: the background view, the editor's textColor
        // for new texts, and an SRC_ATOP filter on the selected text's shadow; shadowHidden is
        // then cleared.
        assertEquals(0xFF1E88E5, ((ColorDrawable) PhStudio_NameEditing.backgroundImage.getBackground()).getColor());
        assertEquals(0xFF1E88E5, editing.textColor);
        ImageView shadow = PhStudio_NameEditing.selectedTextView.findViewById(R.id.shadow_img);
        assertEquals(new PorterDuffColorFilter(0xFF1E88E5, PorterDuff.Mode.SRC_ATOP), shadow.getColorFilter());
        assertTrue(!editing.shadowHidden);
    }

    @Test
    public void frameChoices() {
        // Mode 3 is frames: position 3 with an id sets the frame image, position 1 clears it, and
        // position 0 opens the online pattern screen.
        NameEditingCallback frames = new NameEditingCallback(editing, 3);
        frames.onOptionSelected(R.drawable.frame_img_2, 3);
        assertNotNull(PhStudio_NameEditing.frameImage.getDrawable());
        frames.onOptionSelected(0, 1);
        assertNull(PhStudio_NameEditing.frameImage.getDrawable());
        frames.onOptionSelected(0, 0);
        assertEquals(PhStudio_PatternActivity.class.getName(), shadowOf(editing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineChoicesOfflineSayNoInternet() {
        // Offline, neither the online background (mode 2, position 1) nor the online frame (mode
        // 3, position 0) may start an activity; each must toast No Internet.
        offline(editing);
        new NameEditingCallback(editing, 2).onOptionSelected(0, 1);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // The reset stops the second check from passing on the first call's toast.
        ShadowToast.reset();
        new NameEditingCallback(editing, 3).onOptionSelected(0, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editing).getNextStartedActivity());
    }

    @Test
    public void textChoicesActOnTheSelectedText() {
        // Mode 1 applies a drawable as a pattern, which shows up as a BitmapShader on the text's
        // Paint.
        new NameEditingCallback(editing, 1).onOptionSelected(R.drawable.pattern_img_2, 1);
        assertTrue(realText.getPaint().getShader() instanceof BitmapShader);

        Typeface before = realText.getTypeface();
        // Mode 4 swaps the typeface; only a change of instance is checked, not which font was
        // chosen.
        new NameEditingCallback(editing, 4).onOptionSelected(1, 1);
        assertNotSame(before, realText.getTypeface());

        // a colour replaces the pattern
        new NameEditingCallback(editing, 5).onOptionSelected(0xFF8E24AA, 2);
        assertNull(realText.getPaint().getShader());
        assertEquals(0xFF8E24AA, realText.getCurrentTextColor());

        // Mode 6 with option 3 gives each of Ann's three letters its own ForegroundColorSpan,
        // starting 0xFFE53935 then 0xFF1E88E5, while the characters themselves stay the same.
        new NameEditingCallback(editing, 6).onOptionSelected(3, 3);
        assertEquals("Ann", realText.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) realText.getText()).getSpans(0, 3, ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(0xFFE53935, spans[0].getForegroundColor());
        assertEquals(0xFF1E88E5, spans[1].getForegroundColor());

        // a colour after multi-colour drops its spans
        new NameEditingCallback(editing, 5).onOptionSelected(0xFF43A047, 3);
        // SpannedString.valueOf works whether getText returns spanned text or not, so a span count
        // of zero means the multi-colour spans are gone.
        assertEquals(0, SpannedString.valueOf(realText.getText()).getSpans(0, 3, ForegroundColorSpan.class).length);
        assertEquals(0xFF43A047, realText.getCurrentTextColor());
    }

    @Test
    public void colorizeCyclesTheColours() {
        // Colours go letter by letter and wrap around the array. With two colours, a, b and c take
        // mc_red, mc_blue, mc_red, written as lowercase hex font tags.
        assertEquals("<font color=#e53935>a</font><font color=#1e88e5>b</font><font color=#e53935>c</font>",
                editing.colorize("abc", new int[]{R.color.mc_red, R.color.mc_blue}));
        // Empty text yields an empty string, with no tag at all.
        assertEquals("", editing.colorize("", new int[]{R.color.mc_red}));
    }

    @Test
    public void everyStickerSetTheEditorUsesHasImages() throws Exception {
        // These are the set names the editor uses. Each must give exactly 2 images in
        // StickerAdapter; the assertion message is the set's name.
        String[] sets = {"diwali", "king", "hipster", "love", "lines", "feather", "angle", "devil", "smily", "lion",
                "flower", "butterfly", "star", "panda", "micky_mouse", "ear", "city"};
        for (String set : sets) {
            assertEquals(set, 2, new StickerAdapter(editing, set).getItemCount());
        }
    }
}
