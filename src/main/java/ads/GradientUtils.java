/*
 * Shared static state for the app's screens, plus one text shader helper. ActivityCallback appends
 * feed entries to these lists in place, and other screens read them through the same static
 * references. There is no copying and no locking, so whatever is in a list at read time is what a
 * screen shows.
 */
package ads;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The content lists the home screen fills from the content feed, read by the editor and the
 * online screens, and the text shader helper.
 */
public class GradientUtils {
    /**
     * Each string list gets one element per entry of the matching feed array, in feed order.
     */
    public static ArrayList<String> names = new ArrayList<>();
    public static ArrayList<String> fonts = new ArrayList<>();
    public static ArrayList<String> colors = new ArrayList<>();
    public static ArrayList<String> shapes = new ArrayList<>();
    /**
     * Each ItemCategory holds a name and the ImageItems built from its "items" URLs.
     */
    public static ArrayList<ItemCategory> backgrounds = new ArrayList<>();
    public static ArrayList<ItemCategory> patterns = new ArrayList<>();
    public static ArrayList<StickerCategory> stickerCategories = new ArrayList<>();

    /**
     * A shader of one colour (hex without '#', e.g. "FFFFFF") over the text's height.
     */
    public static Shader createShader(TextView textView, String hex) {
        // The '#' is prefixed here, so a hex that already starts with '#' gives "##..." and
        // Color.parseColor rejects it.
        int color = Color.parseColor("#" + hex);
        // Both ends use the same colour, so the "gradient" is flat: "FF0000" paints the whole text
        // red. CLAMP keeps that colour below getTextSize() as well.
        return new LinearGradient(0, 0, 0, textView.getTextSize(), color, color, Shader.TileMode.CLAMP);
    }
}
