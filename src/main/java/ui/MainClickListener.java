/*
 * Maps each home button's own index to a different handleItemClick index, so the buttons' order on
 * screen and the activity's numbering can differ.
 */
package ui;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;

/**
 * The home screen's buttons: 0 share app, 1 name art, 2 my creations, 3 privacy, 4 rate app, each
 * handed to the activity's handleItemClick index.
 */
public class MainClickListener implements View.OnClickListener {
    public final PhStudio_MainActivity activity;
    public final int button;

    public MainClickListener(PhStudio_MainActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Example: button 2 calls handleItemClick(4). Index 2 is never passed, and a button
        // outside 0 to 4 does nothing, since the switch has no default.
        switch (button) {
            case 0:
                activity.handleItemClick(1);
                break;
            case 1:
                activity.handleItemClick(3);
                break;
            case 2:
                activity.handleItemClick(4);
                break;
            case 3:
                activity.handleItemClick(5);
                break;
            case 4:
                activity.handleItemClick(6);
                break;
        }
    }
}
