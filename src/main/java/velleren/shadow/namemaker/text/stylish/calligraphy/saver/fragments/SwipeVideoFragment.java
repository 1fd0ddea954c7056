/*
 * Builds one page of the video pager. Glide draws the file into an image view, and the fragment
 * handles taps on that view itself by starting the player with the file's path under the
 * "playpath" extra.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_PlayVideoActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * One page of the video viewer: the video's frame. A tap plays it in PhStudio_PlayVideoActivity.
 */
public class SwipeVideoFragment extends Fragment implements View.OnClickListener {
    public String path;
    /**
     * Used for the Glide request and as the Intent's package context; the fragment's own
     * startActivity launches the screen.
     */
    public Context context;

    public SwipeVideoFragment(String path, Context context) {
        this.path = path;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saver_swipe, container, false);
        ImageView frame = view.findViewById(R.id.img_saver_swipe);
        // Glide is bound to the passed context's lifecycle, not to this page's.
        Glide.with(context).load(new File(path)).into(frame);
        frame.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View clicked) {
        // Started from the fragment: context is the application's, which cannot start a screen
        // in the viewer's task.
        startActivity(new Intent(context, PhStudio_PlayVideoActivity.class).putExtra("playpath", path));
    }
}
