/*
 * Lists media files from a set of folders in a three-column grid and opens a viewer at the tapped
 * item. Three hooks, getFolders, isWanted and getOpenIntent, decide which folders, which file
 * names and which screen. Subclasses override only these; the scan in onResume, the adapter and
 * the click handling stay shared. paths is the one list they all read: onResume refills it, the
 * adapter sizes and binds from it, and getOpenIntent passes it on with the tapped index.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_SwipeImageActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * IMAGES tab: the pictures in both status folders. A pick opens the whole list on the swipe
 * screen at that position. The other lists of the saver are this one with other folders, file
 * types or screens.
 */
public class ImagesFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Absolute paths, in folder order and then in listFiles order within each folder. The field is
     * never reassigned, so the adapter always reads the same list object.
     */
    public ArrayList<String> paths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saver_list, container, false);
        recyclerView = view.findViewById(R.id.rv_saver_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter is set once and reads paths live, so refilling the list needs only a notify.
        recyclerView.setAdapter(new MediaAdapter());
        return view;
    }

    /**
     * The folders are read again on each return, so what was saved or deleted meanwhile shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        paths.clear();
        // Both folders go into one list, so files from either folder appear in a single grid.
        for (File folder : getFolders()) {
            File[] files = folder.listFiles();
            // listFiles returns null when the folder is missing, unreadable or not a directory;
            // such a folder adds nothing.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (isWanted(file.getName())) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // recyclerView was set in onCreateView, which the fragment lifecycle runs before onResume.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public File[] getFolders() {
        return new File[]{PhStudio_WhatMainActivity.statusesDir, PhStudio_WhatMainActivity.mediaStatusesDir};
    }

    public boolean isWanted(String name) {
        // Matching is case-sensitive: "a.jpg" passes and "A.JPG" does not.
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    public Intent getOpenIntent(int position) {
        Intent intent = new Intent(getActivity(), PhStudio_SwipeImageActivity.class);
        // The viewer gets the whole list, so it can page past the tapped file.
        intent.putStringArrayListExtra("imglist", paths);
        intent.putExtra("imgposition", position);
        return intent;
    }

    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_saver_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            // Glide draws a video's first frame as well as a picture.
            Glide.with(ImagesFragment.this).load(new File(paths.get(position))).into(holder.thumb);
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView thumb;

            public MediaViewHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_saver_thumb);
                thumb.setOnClickListener(this);
            }

            @Override
            public void onClick(View clicked) {
                // getAdapterPosition gives the holder's current index into paths, looked up at tap
                // time rather than stored at bind time.
                startActivity(getOpenIntent(getAdapterPosition()));
            }
        }
    }
}
