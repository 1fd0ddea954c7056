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
        PhStudio_NameEditing editing = this.activity;
        View target = this.view;
        int stickerIdCounter = PhStudio_NameEditing.stickerIdCounter;
        try {
            editing.myStickerFrameView.removeView(target);
            // 8 is View.GONE and 0 is View.VISIBLE, so the text editor hides and the main tools
            // show.
            editing.textEditLayout.setVisibility(8);
            editing.mainToolsLayout.setVisibility(0);
            // Throws on an empty addedTexts. The catch only prints it, and the view has already been
            // removed.
            editing.addedTexts.remove(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
