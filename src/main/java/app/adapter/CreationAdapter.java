/*
 * Shows the saved creation images from a list of file paths. On a click it forwards that image's
 * path to an ActivityCallback, which opens the share screen.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import callbacks.ActivityCallback;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * The saved images of my creations. A pick goes to listener with the image's path.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    public final Activity activity;
    /**
     * The caller owns this list. Changes to it show only after the adapter is told to refresh.
     */
    public final ArrayList<String> paths;
    /**
     * The constructor does not set this; the caller must assign it before any item is clicked.
     */
    public ActivityCallback listener;

    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public class CreationHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CreationHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_creation);
        }
    }

    @Override
    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the cell to the parent to RecyclerView.
        return new CreationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_creation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationHolder holder, final int position) {
        // Glide loads the path into the recycled ImageView, replacing any earlier load bound to
        // that view.
        Glide.with(activity).load(paths.get(position)).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the path string as-is, not the position.
                listener.onItemClick(paths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per path.
        return paths.size();
    }
}
