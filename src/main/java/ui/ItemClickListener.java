/*
 * A tap starts one of three flows, chosen by which adapter field is non-null, checked in the order
 * store, sticker, theme. Store and theme taps pass their work to a listener given to
 * AdManager.showInterstitial. A local sticker tap instead encodes the file as PNG and returns it
 * to the calling screen as the activity result, then finishes. Each branch casts the tapped view's
 * context to the screen it expects, so the listener must sit on views inflated by that activity.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import ads.AdManager;
import ads.StickerCategory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_StickerTheme;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ThemeActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.StickerDownloadListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.ThemeApplyListener;

/**
 * A pick in one of three lists: a sticker pack of the store (downloaded after the interstitial),
 * an unpacked sticker (handed back to the editor) or an online theme (applied after the
 * interstitial). Only the adapter it was made for is set.
 */
public class ItemClickListener implements View.OnClickListener {
    /**
     * Exactly one of these three is set, by whichever constructor was used; the other two stay
     * null, and onClick branches on that.
     */
    public PhStudio_StickerTheme.StoreCategoryAdapter storeAdapter;
    public PhStudio_StickerTheme.LocalStickerAdapter stickerAdapter;
    public PhStudio_ThemeActivity.ThemeAdapter themeAdapter;
    /**
     * Index into the list of whichever adapter is set, fixed when the listener is bound.
     */
    public final int position;

    public ItemClickListener(PhStudio_StickerTheme.StoreCategoryAdapter adapter, int position) {
        this.storeAdapter = adapter;
        this.position = position;
    }

    public ItemClickListener(PhStudio_StickerTheme.LocalStickerAdapter adapter, int position) {
        this.stickerAdapter = adapter;
        this.position = position;
    }

    public ItemClickListener(PhStudio_ThemeActivity.ThemeAdapter adapter, int position) {
        this.themeAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (storeAdapter != null) {
            PhStudio_StickerTheme activity = (PhStudio_StickerTheme) view.getContext();
            StickerCategory category = storeAdapter.categories.get(position);
            // The pack keeps its file name in the app's sticker folder and is unpacked beside it.
            String zipName = category.zipUrl.substring(category.zipUrl.lastIndexOf("/") + 1);
            // The target is a stickers folder under the app's private files dir; nothing here
            // creates that folder.
            File target = new File(new File(activity.getFilesDir(), "stickers"), zipName);
            AdManager.getInstance().showInterstitial(activity,
                    new StickerDownloadListener(activity, category.zipUrl, target));
        } else if (stickerAdapter != null) {
            // The editor reads the sticker back from the "stickerBitmap" PNG bytes (request 202).
            Activity activity = (Activity) view.getContext();
            Bitmap sticker = BitmapFactory.decodeFile(stickerAdapter.paths.get(position));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Quality 100 is ignored for PNG, which is lossless; the whole image travels as bytes
            // inside the result Intent.
            sticker.compress(Bitmap.CompressFormat.PNG, 100, png);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("stickerBitmap", png.toByteArray()));
            // Finishing hands the RESULT_OK intent back to the screen that started this one for a
            // result.
            activity.finish();
        } else {
            PhStudio_ThemeActivity activity = (PhStudio_ThemeActivity) view.getContext();
            // "bg" lists ImageItems, the other types plain addresses (as ThemeAdapter does).
            String url = themeAdapter.themeType.equals("bg")
                    ? themeAdapter.themes.get(position).url : themeAdapter.paths.get(position);
            // This is the same showInterstitial entry the store branch uses, so store packs and
            // themes go through one ad path.
            AdManager.getInstance().showInterstitial(activity,
                    new ThemeApplyListener(activity, url, themeAdapter.themeType, position));
        }
    }
}
