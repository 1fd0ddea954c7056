/*
 * The shared cell of the editor's picker lists: an image and a text, inflated from one layout.
 * Every picker adapter here creates it from its parent in onCreateViewHolder, then fills only the
 * parts it needs.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * One cell of the editor's picker lists: an image and a text over it, either may stay empty.
 */
public class PickerHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView text;

    public PickerHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params, but not attached to it; RecyclerView
        // adds the cell itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_picker_item, parent, false));
        // Both views are looked up once here and reused on every bind.
        image = itemView.findViewById(R.id.img_item);
        text = itemView.findViewById(R.id.txt_item);
    }
}
