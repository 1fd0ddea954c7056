/*
 * Screen where the user types a name. onCreate loads a banner and attaches PickerClickListener
 * instances to three views: tag 0 on the back image, 1 on the cancel text and 2 on the create
 * text. Each listener receives this activity, so what a tag does is decided in
 * PickerClickListener; nameEdit and createText are public, so code holding the activity can reach
 * them.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PickerClickListener;

import ads.AdManager;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_NamePickerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView createText;
    public EditText nameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_screen_name);
        AdManager.loadBanner(PhStudio_NamePickerActivity.this, findViewById(R.id.fl_banner));

        findViewById(R.id.img_back).setOnClickListener(new PickerClickListener(this, 0));
        this.nameEdit = findViewById(R.id.edt_name);
        this.createText = findViewById(R.id.txt_create);
        findViewById(R.id.txt_cancel).setOnClickListener(new PickerClickListener(this, 1));
        this.createText.setOnClickListener(new PickerClickListener(this, 2));
    }

}
