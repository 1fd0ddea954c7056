/*
 * Draws a bitmap at an offset inside this view. In edit mode it also draws a frame and a delete
 * square. A touch-down in that square calls onDeleteClick; any other touch-down calls onEdit, then
 * onTop. Moves shift the offset by the finger's travel, and every event stores the touch point for
 * the next delta.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker drawn by this view itself. In edit mode it shows a frame and, at its top-left
 * corner, a delete square. Touches are reported to the OperationListener and drag the bitmap.
 */
public class TextStickerView extends View {
    // Side of the delete square, in pixels.
    private static final int DELETE_SIZE = 48;

    /**
     * Must be set with setBitmap before the first draw, since onDraw reads its size.
     */
    public Bitmap bitmap;
    public boolean inEdit;
    public OperationListener operationListener;
    /**
     * left/top place the bitmap inside this view; lastX/lastY are the previous touch point in view
     * coordinates.
     */
    public float left, top, lastX, lastY;
    private final Paint paint = new Paint();

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(TextStickerView textStickerView);

        void onTop(TextStickerView textStickerView);
    }

    public TextStickerView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        // The same white paint draws both the frame stroke and the filled delete square.
        paint.setStrokeWidth(4f);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public boolean getEditMode() {
        return inEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null Paint draws the bitmap with default settings.
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            // The style is switched per shape because one Paint serves both: an outline for the
            // frame, a fill for the square.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, left + DELETE_SIZE, top + DELETE_SIZE, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only when in edit mode. With left=100, top=50, a touch at (120,70) gives 20 and 20,
            // both under 48, so the sticker is deleted.
            if (inEdit && event.getX() - left < DELETE_SIZE && event.getY() - top < DELETE_SIZE
                    && event.getX() >= left && event.getY() >= top) {
                operationListener.onDeleteClick();
                return true;
            }
            // Any touch outside the square, or outside edit mode, selects this sticker first and
            // then raises it.
            operationListener.onEdit(this);
            operationListener.onTop(this);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves by the change since the last event: lastX 200 and X 210 move left by 10.
            left += event.getX() - lastX;
            top += event.getY() - lastY;
            invalidate();
        }
        // Also set on ACTION_DOWN, so the first move is measured from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Every event is consumed, which keeps the move events coming to this view.
        return true;
    }
}
