/*
 * Binds the background picker, a grid with three labelled cells first, then bundled images, then
 * flat colours. Every cell reports an int value plus its adapter position, and the listener tells
 * the three labelled cells apart by position, since all of them pass 0.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Background choices: 0 gallery, 1 online, 2 black, 3..32 the bundled images (value is the
 * drawable), then the colours (value is the colour).
 */
public class BackgroundAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    public final Activity activity;
    public final String type;
    public final OptionListener listener;
    public final TypedArray images;
    public final int[] colors;

    public BackgroundAdapter(Activity activity, String type, OptionListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        // bg_images is read as a TypedArray so that each entry can be resolved to a drawable id at
        // bind time.
        images = activity.getResources().obtainTypedArray(R.array.bg_images);
        colors = activity.getResources().getIntArray(R.array.picker_colors);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        // Stays 0 for positions 0..2. The gallery, online and black cells therefore differ only by
        // position.
        int value = 0;
        // Only the first three cells get a label; every other cell clears its text, because
        // holders are recycled.
        holder.text.setText(position < 3 ? activity.getResources().getStringArray(R.array.bg_labels)[position] : "");
        // Reset first, since a recycled holder may still carry the image or colour of a different
        // cell.
        holder.image.setImageDrawable(null);
        holder.image.setBackgroundColor(position == 2 ? 0xFF000000 : 0);
        // Position 5, for example, reads images[2] and passes that drawable id as the value.
        if (position >= 3 && position <= 32) {
            value = images.getResourceId(position - 3, 0);
            holder.image.setImageResource(value);
        } else if (position > 32) {
            // Colours start after the 30 image positions: position 33 is colors[0], and 34 is
            // colors[1].
            value = colors[position - 33];
            holder.image.setBackgroundColor(value);
        }
        // A final copy, so the click handler gets the value worked out for this bind.
        final int choice = value;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(choice, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Three fixed cells, plus one cell per image and one per colour.
        return 3 + images.length() + colors.length;
    }
}
