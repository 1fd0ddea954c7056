/*
 * Previews each multi-colour palette on a fixed sample word, using the editor's colorize to build
 * styled HTML. A click reports the palette's row index, which the editor uses to apply the same
 * palette to its text.
 */
package app.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Colour palettes that colorize cycles over the letters. A pick hands its position on.
 */
public class MultiColorAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    // Colour resources, as colorize takes them.
    public static final int[][] PALETTES = {
            {R.color.mc_red, R.color.mc_orange, R.color.mc_yellow, R.color.mc_green, R.color.mc_blue, R.color.mc_purple},
            {R.color.mc_blue, R.color.mc_pink},
            {R.color.mc_green, R.color.mc_purple, R.color.mc_orange},
            {R.color.mc_red, R.color.mc_blue},
            {R.color.mc_yellow, R.color.mc_pink, R.color.mc_green}};

    /**
     * Typed as the editor itself, since colorize is called on it.
     */
    public final PhStudio_NameEditing activity;
    public final OptionListener listener;

    public MultiColorAdapter(PhStudio_NameEditing activity, OptionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        // colorize returns HTML, which Html.fromHtml turns into styled text for the preview.
        holder.text.setText(Html.fromHtml(activity.colorize("Abcdef", PALETTES[position])));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row index into PALETTES is both value and position.
                listener.onOptionSelected(position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per palette row.
        return PALETTES.length;
    }
}
