/*
 * Lists the bundled fonts, each previewing the text being edited in that typeface. The static path
 * helper maps a font index to its asset path, so the editor can load the same typeface that a
 * click reports by position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * The bundled fonts (assets/fonts), each shown on the text being edited. A pick hands its
 * position on.
 */
public class FontAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    public final Activity activity;
    /**
     * The preview text drawn in every cell.
     */
    public final String text;
    public final OptionListener listener;

    public FontAdapter(Activity activity, String text, OptionListener listener) {
        this.activity = activity;
        this.text = text;
        this.listener = listener;
    }

    // Asset path of the font at position, e.g. "fonts/f14.otf".
    public static String path(Context context, int position) {
        // The index into font_names is both the adapter position and the value a click reports.
        return "fonts/" + context.getResources().getStringArray(R.array.font_names)[position];
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        holder.text.setText(text);
        // A new Typeface is built from assets on every bind, including each time a cell is
        // recycled.
        holder.text.setTypeface(Typeface.createFromAsset(activity.getAssets(), path(activity, position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Value and position are the same index, which path() turns back into the font.
                listener.onOptionSelected(position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the length of font_names, so each index path() gets is within range.
        return activity.getResources().getStringArray(R.array.font_names).length;
    }
}
