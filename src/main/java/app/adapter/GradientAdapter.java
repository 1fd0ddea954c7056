/*
 * Previews each bundled gradient on the text being edited. The static gradient helper builds the
 * shader from the two parallel colour arrays, and the editor can use it to apply the gradient that
 * a click reports by position.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * The bundled gradients, each shown on the text being edited. A pick hands its position on.
 */
public class GradientAdapter extends RecyclerView.Adapter<PickerHolder> {
    public interface OptionListener {
        void onOptionSelected(int value, int position);
    }

    public final Activity activity;
    public final String text;
    public final OptionListener listener;

    public GradientAdapter(Activity activity, String text, OptionListener listener) {
        this.activity = activity;
        this.text = text;
        this.listener = listener;
    }

    // The gradient at position runs from its start colour at the top of the text to its end colour
    // at the text size below.
    public static Shader gradient(TextView textView, int position) {
        Resources resources = textView.getResources();
        // A vertical gradient from y=0 to the text size: the start colour at the top, the end
        // colour getTextSize() pixels down, clamped below that. gradient_start and gradient_end
        // are read at the same index, so gradient_end needs at least as many entries.
        return new LinearGradient(0, 0, 0, textView.getTextSize(), resources.getIntArray(R.array.gradient_start)[position],
                resources.getIntArray(R.array.gradient_end)[position], Shader.TileMode.CLAMP);
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(parent);
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, final int position) {
        holder.text.setText(text);
        // The shader goes on the TextView's own paint. Each bind replaces the one a recycled
        // holder carried.
        holder.text.getPaint().setShader(gradient(holder.text, position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the index that gradient() takes.
                listener.onOptionSelected(position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from gradient_start alone.
        return activity.getResources().getIntArray(R.array.gradient_start).length;
    }
}
