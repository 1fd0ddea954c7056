/*
 * Binds the five sticker category buttons. Each button's index becomes one runMenuAction code.
 */
package app.ui;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * Sticker category buttons 0..4 (feather, angle, devil, smily, lion), which load their sets
 * through runMenuAction codes 21..25.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final PhStudio_NameEditing activity;
    public final int n;

    public CategoryClickListener(PhStudio_NameEditing activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public final void onClick(View clicked) {
        // n=0 gives 21, and n=4 gives 25.
        activity.runMenuAction(21 + n);
    }
}
