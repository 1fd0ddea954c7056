/*
 * Builds one pager page from a file path and an activity passed to its constructor; the page
 * inflates a single image view and has Glide fill it from the file.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * One page of the image viewer: the image at path.
 */
public class SwipeImageFragment extends Fragment {
    public String path;
    public Activity activity;

    public SwipeImageFragment(String path, Activity activity) {
        this.path = path;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saver_swipe, container, false);
        ImageView image = view.findViewById(R.id.img_saver_swipe);
        // Glide is bound to the activity passed in, not to this fragment, so the request follows
        // the activity's lifecycle rather than the page's.
        Glide.with(activity).load(new File(path)).into(image);
        return view;
    }
}
