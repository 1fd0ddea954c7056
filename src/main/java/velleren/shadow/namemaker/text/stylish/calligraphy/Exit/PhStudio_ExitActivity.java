/*
 * Ties the two buttons of the exit prompt to its two outcomes.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Opened by Back on the home screen, which finishes itself: yes leaves the app, no opens home again.
 */
public class PhStudio_ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_exit_screen);

        findViewById(R.id.txt_exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this screen and every activity below it in the task that
                // shares its affinity, so there is nothing left to return to.
                finishAffinity();
            }
        });
        findViewById(R.id.txt_exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new home instance is started, then finish removes the prompt, so Back from
                // home does not come back here.
                startActivity(new Intent(PhStudio_ExitActivity.this, PhStudio_MainActivity.class));
                finish();
            }
        });
    }
}
