package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import sticker.StickerView;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * The sticker tint strip. A pick tints the sticker last clicked, which rides on the strip's tag.
 */
public class TintAdapter extends RecyclerView.Adapter<PickerHolder> {
    public final Activity activity;
    public final int[] colors;

    public TintAdapter(Activity activity) {
        this.activity = activity;
        colors = activity.getResources().getIntArray(R.array.picker_colors);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        holder.image.setBackgroundColor(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StickerView) PhStudio_NameEditing.tintRecycler.getTag()).setColor(colors[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
