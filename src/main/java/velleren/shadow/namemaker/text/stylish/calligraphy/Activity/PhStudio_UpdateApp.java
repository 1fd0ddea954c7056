package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.BackClickListener;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_UpdateApp extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ph_studio_update_app);

        // The update button gets the same BackClickListener used by the back buttons on the other
        // screens.
        findViewById(R.id.txt_upadete).setOnClickListener(new BackClickListener(this));
    }
}
