/*
 * Defers adding a bitmap as a text sticker until an ad is dismissed. The AdManager calls
 * onDismissed, which hands the held bitmap to the editing screen's addTextSticker.
 */
package app.ui;

import android.graphics.Bitmap;

import ads.AdManager;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

public class BitmapApplyCallback implements AdManager.DismissCallback {
    public final PhStudio_NameEditing editing;
    public final Bitmap bitmap;

    public BitmapApplyCallback(PhStudio_NameEditing editing, Bitmap bitmap) {
        this.editing = editing;
        this.bitmap = bitmap;
    }

    @Override
    public void onDismissed() {
        editing.addTextSticker(bitmap);
    }
}
