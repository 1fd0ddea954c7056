/*
 * Sends every editor button to one listener, which holds the activity and an int code. Three codes
 * are special: 16 records a clicked sticker for tinting, 6 saves behind an interstitial, and 26
 * goes straight to action 45. Every other code is mapped through the MENU_ACTIONS table and passed
 * to runMenuAction.
 */
package app.ui;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * One listener for the editor's buttons: n is the code each view is bound with in onCreate, and it
 * maps to the runMenuAction code of that view's panel or action. 16 is a sticker's own click.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Index = binder code, value = runMenuAction code: 0..6 frame, font, sticker panel, colour,
    // multi-colour, gallery sticker, save; 7..15 3D, shadow, shadow switch, add text, pattern,
    // close stickers, canvas tap, gradient, background; 17 king, 18..25 flower, butterfly, star,
    // panda, micky_mouse, ear, city, diwali; 27..29 hipster, love, lines.
    private static final int[] MENU_ACTIONS = {10, 11, 12, 13, 14, 15, 16, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0,
            17, 26, 27, 28, 29, 30, 31, 32, 33, 0, 18, 19, 20};

    public final PhStudio_NameEditing activity;
    /**
     * Fixed for the listener's life; it picks both the switch case and the table entry.
     */
    public final int n;

    public ActionClickListener(PhStudio_NameEditing activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public final void onClick(View clicked) {
        // The cases are checked before the table, so the table's entries at 6, 16 and 26 are never
        // used.
        switch (n) {
            case 16:
                // The clicked StickerView rides on the tint strip's tag for TintAdapter;
                // hideStickerTint hides the strip again.
                PhStudio_NameEditing.tintRecycler.setTag(clicked);
                PhStudio_NameEditing.tintRecycler.setVisibility(View.VISIBLE);
                activity.mainToolsLayout.setVisibility(View.GONE);
                break;
            case 6:
                // Saving waits for the interstitial, as showAdThen runs the action on dismissal.
                activity.showAdThen(16);
                break;
            // 45 lies outside the table's mapping, so it is sent directly.
            case 26:
                activity.runMenuAction(45);
                break;
            default:
                // n must be in 0..29. For example, n=7 reads MENU_ACTIONS[7]=1, the font panel,
                // and n=17 reads 26.
                activity.runMenuAction(MENU_ACTIONS[n]);
                break;
        }
    }
}
