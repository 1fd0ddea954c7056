/*
 * Reuses the colour swatch list for tinting stickers. Its listener sets the picked colour on the
 * StickerView that ActionClickListener stored in the strip's tag when a sticker was clicked.
 */
package app.adapter;

import android.app.Activity;

import sticker.StickerView;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * The sticker tint strip: the text colours, where a pick tints the sticker last clicked, which
 * rides on the strip's tag.
 */
public class TintAdapter extends ColorAdapter {
    public TintAdapter(Activity activity) {
        // The cast expects the tag to hold a StickerView, so a sticker must be clicked before a
        // colour is picked.
        super(activity, new OptionListener() {
            @Override
            public void onOptionSelected(int value, int position) {
                ((StickerView) PhStudio_NameEditing.tintRecycler.getTag()).setColor(value);
            }
        });
    }
}
