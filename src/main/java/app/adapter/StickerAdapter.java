/*
 * Lists the images in one asset folder, shown through Glide. A click decodes the chosen asset and
 * hands the bitmap to the editor's addTextSticker, which places it on the canvas.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;

import sticker.TextStickerView;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * The images of one sticker set, the asset folder named set. A pick puts the image on the canvas.
 */
public class StickerAdapter extends RecyclerView.Adapter<PickerHolder> {
    /**
     * This class never reads or writes it; it is public static state for other code.
     */
    public static TextStickerView selectedSticker;
    public final PhStudio_NameEditing activity;
    public final String set;
    public final String[] stickers;

    public StickerAdapter(PhStudio_NameEditing activity, String set) throws IOException {
        this.activity = activity;
        this.set = set;
        // The file names inside the asset folder, read once. A folder with no files gives an empty
        // list of cells.
        stickers = activity.getAssets().list(set);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, int position) {
        // Set "hearts" with file "a.png" gives "hearts/a.png".
        final String path = set + "/" + stickers[position];
        // The android_asset URL prefix lets Glide read the file from the app's assets.
        Glide.with(activity).load("file:///android_asset/" + path).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set is bundled with the app, so a failed read is only printed.
                try {
                    // Decodes the full-size bitmap at click time, not the thumbnail Glide shows.
                    activity.addTextSticker(BitmapFactory.decodeStream(activity.getAssets().open(path)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per file listed in the folder.
        return stickers.length;
    }
}
