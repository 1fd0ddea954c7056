/*
 * Lists the files saved in the app-named folder under DCIM on external storage, shown in a
 * RecyclerView. onResume rebuilds the path list every time the screen becomes visible, so a return
 * to the screen picks up files that have been added or removed. onCreate only sets up the layout,
 * banner and back button. onResume relies on the recyclerView that onCreate finds. When no paths
 * are found, a no-records message replaces the list.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ui.BackClickListener;

import callbacks.ActivityCallback;

import app.adapter.CreationAdapter;

import ads.AdManager;

import java.io.File;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_MyCreation extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public CreationAdapter adapter;
    /**
     * Holds the absolute paths of the files found. It is cleared and refilled on every resume, and
     * duplicate paths are skipped.
     */
    public ArrayList<String> creationPaths = new ArrayList<>();
    public File[] files;

    @Override
    public void onResume() {
        super.onResume();
        creationPaths.clear();
        try {
            // The folder name comes from the app_name string resource. If that path is missing or
            // is not a directory, the list stays empty.
            File saveDir = new File(Environment.getExternalStorageDirectory() + "/DCIM", getResources().getString(R.string.app_name));

            if (saveDir.isDirectory()) {
                // listFiles returns null when the folder cannot be read. The loop then throws, the
                // catch below absorbs it, and the list is left with whatever was added so far.
                files = saveDir.listFiles();
                for (File file : files) {
                    if (!creationPaths.contains(file.getAbsolutePath())) {
                        creationPaths.add(file.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
        if (creationPaths.size() > 0) {
            findViewById(R.id.tvNoRecord).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A fresh adapter is built on each resume from the current paths. Its listener is then
            // set to an ActivityCallback holding this activity.
            adapter = new CreationAdapter(this, creationPaths);
            recyclerView.setAdapter(adapter);
            adapter.listener = new ActivityCallback(this);
        } else {
            findViewById(R.id.tvNoRecord).setVisibility(View.VISIBLE);
            findViewById(R.id.rvCreation).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_saved_screen);
        AdManager.loadBanner(PhStudio_MyCreation.this, findViewById(R.id.fl_banner));

        recyclerView = findViewById(R.id.rvCreation);

        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));
    }

}
