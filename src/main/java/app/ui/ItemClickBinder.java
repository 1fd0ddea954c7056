/*
 * Makes a layout's clicks go to an ActionClickListener that carries the editing activity and the
 * index n.
 */
package app.ui;

import android.widget.LinearLayout;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

public final class ItemClickBinder {

    public static void bind(PhStudio_NameEditing activity, int n, LinearLayout item) {
        item.setOnClickListener(new ActionClickListener(activity, n));
    }
}
