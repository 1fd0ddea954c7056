/*
 * Shows the update screen, whose button opens this app's store listing.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_UpdateApp extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ph_studio_update_app);

        // The update button opens the app's store listing, as Rate App on the home screen does.
        findViewById(R.id.txt_upadete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL ends with the runtime package name; for example, it ends in
                // id=com.example.app when getPackageName returns com.example.app. ACTION_VIEW lets
                // the store app or a browser handle it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                                .append(getPackageName()).toString())));
            }
        });
    }
}
