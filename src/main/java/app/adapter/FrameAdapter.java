/*
 * Binds the frame picker, with two labelled cells first and then the bundled frame drawables. A
 * click reports the drawable id, or 0 for the two labelled cells, along with the position that
 * tells those two apart.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Frame choices: 0 online, 1 none, then the bundled frames (value is the drawable).
 */
public class FrameAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    public final Activity activity;
    public final OptionListener listener;
    public final TypedArray frames;

    public FrameAdapter(Activity activity, OptionListener listener) {
        this.activity = activity;
        this.listener = listener;
        // frame_images entries are resolved to drawable ids with getResourceId at bind time.
        frames = activity.getResources().obtainTypedArray(R.array.frame_images);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        // Position 2 maps to frames[0], and position 5 to frames[3]. Positions 0 and 1 get 0.
        final int frame = position < 2 ? 0 : frames.getResourceId(position - 2, 0);
        // Labels only the first two cells, clearing the text of recycled cells.
        holder.text.setText(position < 2 ? activity.getResources().getStringArray(R.array.frame_labels)[position] : "");
        // A resource id of 0 leaves the ImageView with no drawable, so the labelled cells show
        // only text.
        holder.image.setImageResource(frame);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(frame, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The two labelled cells plus every frame.
        return 2 + frames.length();
    }
}
