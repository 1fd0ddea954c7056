/*
 * Loads the image named by the path extra with Glide, then wires seven buttons to
 * ShareClickListener instances that differ only in their action number and share this activity as
 * context. removeEntry is the only helper here that touches the media store: it looks up the file
 * by its path and deletes the matching row by ID.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import app.ui.ShareClickListener;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Shows a saved image (the "picture_path" extra) with buttons to share it, go home, go back or
 * delete it.
 */
public class PhStudio_ShareActivity extends AppCompatActivity {
    /**
     * Path of the image on screen, from the intent; null when the extra is absent.
     */
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_share_screen);
        filePath = getIntent().getStringExtra("picture_path");
        Glide.with(this).load(filePath).into((ImageView) findViewById(R.id.img_share));

        // The numbers are ShareClickListener's actions.
        findViewById(R.id.txt_share).setOnClickListener(new ShareClickListener(this, 0));
        // In order share, Instagram, Facebook, WhatsApp, home, back, delete take actions 0 to 6.
        findViewById(R.id.txt_instagram).setOnClickListener(new ShareClickListener(this, 1));
        findViewById(R.id.txt_facebook).setOnClickListener(new ShareClickListener(this, 2));
        findViewById(R.id.txt_whatsapp).setOnClickListener(new ShareClickListener(this, 3));
        findViewById(R.id.txt_home).setOnClickListener(new ShareClickListener(this, 4));
        findViewById(R.id.txt_back).setOnClickListener(new ShareClickListener(this, 5));
        findViewById(R.id.txt_delete).setOnClickListener(new ShareClickListener(this, 6));
    }

    // Drops a deleted file's row from the media index, when it has one, so gallery apps stop
    // listing it.
    public void removeEntry(File file) {
        // Selects only the _ID column of rows whose DATA column equals the file's absolute path,
        // compared as an exact string.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()}, null);
        // A null cursor means the query returned nothing usable; there is no cursor to close.
        if (cursor == null) {
            return;
        }
        // Only the first matching row is deleted. moveToFirst returns false when no row matches,
        // and the index is then left as it was.
        if (cursor.moveToFirst()) {
            getContentResolver().delete(ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), null, null);
        }
        // Reached on both the match and the no-match paths.
        cursor.close();
    }
}
