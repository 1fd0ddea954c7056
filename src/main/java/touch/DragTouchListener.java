/*
 * Makes a touched text item the only selected one and drags it with the finger. Each touch looks
 * the item up by tag in the editor's text frame. On touch-down it clears every item's border and
 * delete icon, marks this one and turns on text tools. On moves it places the item at the raw
 * finger point plus the stored offset.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * Touch on a text item: it becomes the selected text (border, delete icon, text tools) and
 * follows the finger. The item is looked up in the text frame by its tag.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final PhStudio_NameEditing activity;
    public final String tag;
    /**
     * The item position minus the finger position at touch-down, in screen pixels.
     */
    public float offsetX, offsetY;

    public DragTouchListener(PhStudio_NameEditing activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Looked up again on every event, not kept from construction.
        View item = activity.myStickerFrameView.findViewWithTag(tag);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Every child is assumed to contain ll_view1 and delete_text.
            for (int i = 0; i < activity.myStickerFrameView.getChildCount(); i++) {
                activity.myStickerFrameView.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                activity.myStickerFrameView.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
            }
            // Static, so the editor's text tools act on this item.
            PhStudio_NameEditing.selectedTextView = item;
            item.findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_textview);
            item.findViewById(R.id.delete_text).setVisibility(View.VISIBLE);
            activity.setTextEditMode(true);
            // The finger's offset from the item's corner, kept while dragging.
            offsetX = item.getX() - event.getRawX();
            offsetY = item.getY() - event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Item x 100 with finger at 300 gives an offset of -200; moving the finger to 350 puts
            // x at 150.
            item.setX(event.getRawX() + offsetX);
            item.setY(event.getRawY() + offsetY);
        }
        // Consuming every event keeps the move events coming to this listener.
        return true;
    }
}
