/*
 * Lists the bundled pattern images used to fill text. Each cell shows its pattern, and a click
 * reports that pattern's drawable id along with its position.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * The bundled text patterns. A pick hands on the pattern's drawable as value.
 */
public class ImgShaderAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    public final Activity activity;
    public final OptionListener listener;
    public final TypedArray patterns;

    public ImgShaderAdapter(Activity activity, OptionListener listener) {
        this.activity = activity;
        this.listener = listener;
        // pattern_images entries are resolved to drawable ids when each cell is bound.
        patterns = activity.getResources().obtainTypedArray(R.array.pattern_images);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        // A 0 default is returned if an entry is not a resource.
        final int pattern = patterns.getResourceId(position, 0);
        holder.image.setImageResource(pattern);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable id, not the index, is the value.
                listener.onOptionSelected(pattern, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per pattern_images entry.
        return patterns.length();
    }
}
