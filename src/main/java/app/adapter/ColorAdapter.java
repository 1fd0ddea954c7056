/*
 * Binds one swatch per entry of picker_colors. A click reports the colour int as the value, with
 * its position. TintAdapter reuses this list with its own listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * The text colours. A pick hands on the colour as value.
 */
public class ColorAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    public final Activity activity;
    public final OptionListener listener;
    public final int[] colors;

    public ColorAdapter(Activity activity, OptionListener listener) {
        this.activity = activity;
        this.listener = listener;
        colors = activity.getResources().getIntArray(R.array.picker_colors);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        // The swatch is a view background only; no image or text is set.
        holder.image.setBackgroundColor(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The colour is read again from the array when clicked, using the position
                // captured at bind time.
                listener.onOptionSelected(colors[position], position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows picker_colors, so adding a colour to that array needs no change here.
        return colors.length;
    }
}
