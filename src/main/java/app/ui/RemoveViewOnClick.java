package app.ui;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;

/**
 * Click handler that takes one view off the sticker frame and returns to the main tools.
 */
public final class RemoveViewOnClick implements View.OnClickListener {
    public final PhStudio_NameEditing activity;
    public final View view;

    public RemoveViewOnClick(PhStudio_NameEditing activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        try {
            activity.myStickerFrameView.removeView(view);
            // The text editor hides and the main tools show.
            activity.textEditLayout.setVisibility(View.GONE);
            activity.mainToolsLayout.setVisibility(View.VISIBLE);
            // Throws on an empty addedTexts. The catch only prints it, and the view has already been
            // removed.
            activity.addedTexts.remove(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
