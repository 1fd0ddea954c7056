/*
 * A movable, resizable, rotatable sticker: an inflated layout holding an image plus handle
 * buttons, sized on creation to a square half the screen width. Touch listeners on the image,
 * scale handle and rotate handle each record a starting state on ACTION_DOWN and then rewrite the
 * layout params or rotation on every ACTION_MOVE. The three handlers share the
 * touchOffsetX/touchOffsetY fields, whose meaning depends on which handler last saw a down event.
 * The parent must be a RelativeLayout, since every handler that reads the parent casts it to one.
 */
package sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class StickerView extends RelativeLayout {

    public RelativeLayout stickerLayout;
    public int touchOffsetX , touchOffsetY ,centerX,centerY;
    public Activity activity;
    public RelativeLayout parentLayout;
    /**
     * Static, so every StickerView shares one copy; the latest scale gesture in any sticker
     * overwrites it.
     */
    public static int initialWidth, initialHeight;
    public Button removeButton;
    public Button rotateButton;

    public Button scaleButton;
    public Button flipButton;
    public float initialRotation;
    public int initialLeftMargin, initialTopMargin;

    public View ringView;
    public ImageView imageView;
    public int color;

    @SuppressLint("ClickableViewAccessibility")
    public StickerView(Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ph_studio_sticker_view, this, true);
        stickerLayout = findViewById(R.id.relative_sticker);
        removeButton = findViewById(R.id.btn_remove);
        rotateButton = findViewById(R.id.btn_rotate);
        scaleButton = findViewById(R.id.btn_scale);
        flipButton = findViewById(R.id.btn_flip);
        ringView = findViewById(R.id.btn_ring);
        imageView = findViewById(R.id.img_draw);
        // Must be set before getScreenSizeInPixels is called below, because that method reads this
        // field to reach the window manager.
        this.activity = activity;
        this.touchOffsetX = 0;
        this.touchOffsetY = 0;
        this.centerX = 0;
        this.centerY = 0;
        int[] dim = getScreenSizeInPixels();
        // Replaces the inflated inner layout with the view itself, so every handler moves, scales,
        // rotates or removes the whole StickerView.
        this.stickerLayout = this;
        // Square sticker whose side is half the screen width; on a 1080-pixel-wide screen each
        // side is 540.
        this.setLayoutParams(new RelativeLayout.LayoutParams(dim[0] / 2, dim[0] / 2));


        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flip handle only raises this sticker above its siblings in the parent; it
                // does not mirror the image.
                bringToFront();
            }
        });

        // Returning true consumes ACTION_DOWN, which is what keeps the following ACTION_MOVE
        // events coming to this listener.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout.LayoutParams switchLayoutParams = (RelativeLayout.LayoutParams) stickerLayout.getLayoutParams();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerLayout.performClick();
                    // Touching the image shows all handles; hideControls is the matching call that
                    // hides them again.
                    flipButton.setVisibility(VISIBLE);
                    removeButton.setVisibility(VISIBLE);
                    rotateButton.setVisibility(VISIBLE);
                    scaleButton.setVisibility(VISIBLE);
                    ringView.setVisibility(VISIBLE);

                    // Stores the finger's distance from the sticker's top-left. Raw x 500 with
                    // leftMargin 200 gives an offset of 300, so a later move to raw x 550 sets
                    // leftMargin to 250.
                    touchOffsetX = (int) (event.getRawX() - switchLayoutParams.leftMargin);
                    touchOffsetY = (int) (event.getRawY() - switchLayoutParams.topMargin);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    int rx = (int) event.getRawX();
                    int ry = (int) event.getRawY();
                    parentLayout = (RelativeLayout) getParent();

                    // Keep the sticker roughly within the bounds of the parent layout.
                    if (rx - touchOffsetX > -(stickerLayout.getWidth() * 10 / 9) && rx - touchOffsetX < (parentLayout.getWidth() - (parentLayout.getWidth() / 9))) {
                        switchLayoutParams.leftMargin = rx - touchOffsetX;
                    }

                    if (ry - touchOffsetY > -(stickerLayout.getHeight() * 10 / 9) && ry - touchOffsetY < (parentLayout.getHeight() - (parentLayout.getHeight() / 9))) {
                        switchLayoutParams.topMargin = ry - touchOffsetY;
                    }
                    // Large negative right and bottom margins let the sticker reach past the
                    // parent's right and bottom edges without being squeezed by the
                    // RelativeLayout.
                    switchLayoutParams.rightMargin = -1000;
                    switchLayoutParams.bottomMargin = -1000;

                    stickerLayout.setLayoutParams(switchLayoutParams);
                }
                Log.e("PPP", "onTouch: " + action);
                stickerLayout.invalidate();
                return true;
            }
        });


        scaleButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int newX = (int) event.getRawX();
                int newY = (int) event.getRawY();
                RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) stickerLayout.getLayoutParams();

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {

                    // Here the shared offsets hold the raw down point, not a distance from the
                    // sticker's corner as in the drag handler.
                    touchOffsetX = newX;
                    touchOffsetY = newY;
                    initialWidth = stickerLayout.getWidth();
                    initialHeight = stickerLayout.getHeight();
                    int[] location = new int[2];
                    stickerLayout.getLocationOnScreen(location);
                    initialLeftMargin = parms.leftMargin;
                    initialTopMargin = parms.topMargin;

                } else if (action == MotionEvent.ACTION_MOVE) {
                    int currentX = newX;
                    int currentY = newY;

                    int dx = currentX - touchOffsetX;
                    int dy = currentY - touchOffsetY;

                    // Calculate the angle between initial touch and current touch
                    float beta = (float) Math.toDegrees(Math.atan2(dy, dx));
                    if (beta < 0) {
                        beta += 360; // Ensure beta is within [0, 360]
                    }

                    // Calculate the distance of the current touch from the initial touch
                    double distance = Math.sqrt(dx * dx + dy * dy);

                    // Project that distance onto the sticker's current rotation
                    int distanceX = (int) (Math.cos(Math.toRadians(beta - stickerLayout.getRotation())) * distance);

                    // Adjust initial width and height based on how far the touch has moved
                    int newWidth = initialWidth + distanceX * 2;
                    int newHeight = initialHeight + dy * 2;
                    // Each dimension is applied only while it stays above 150 pixels; a smaller
                    // result leaves that dimension and its margin unchanged.
                    if (newWidth > 150) {
                        parms.width = newWidth;
                        parms.leftMargin = (int) ((float) initialLeftMargin - distanceX);
                    }

                    if (newHeight > 150) {
                        parms.height = newHeight;
                        parms.topMargin = (int) ((float) initialTopMargin - dy);
                    }

                    stickerLayout.setLayoutParams(parms);

                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    stickerLayout.performLongClick();
                }
                stickerLayout.invalidate();
                return true;
            }
        });


        rotateButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) stickerLayout.getLayoutParams();
                parentLayout = (RelativeLayout) getParent();


                int[] mParentLocation = new int[2];
                parentLayout.getLocationOnScreen(mParentLocation);
                // Calculate the horizontal and vertical co-ordinates relative to the parent layout.
                int newX = (int) event.getRawX() - mParentLocation[0];
                int newY = (int) event.getRawY() - mParentLocation[1];


                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {

                    initialRotation = stickerLayout.getRotation();

                    // Calculates center position of the sticker
                    centerX = parms.leftMargin + (getWidth() / 2);
                    centerY = parms.topMargin + (getHeight() / 2);

                    // Calculates initial angle of rotor after its initial touch in screen.
                    touchOffsetX = newX - centerX;
                    // The y difference is flipped so that up is positive, as atan2 expects for a
                    // standard angle.
                    touchOffsetY = centerY - newY;

                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Calculates final angle after latest touch event in screen while dragging the rotor
                    double beta = Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX)) - Math.toDegrees(Math.atan2((centerY - newY), (newX - centerX)));
                    int degree = (int) beta;

                    stickerLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // Rotates whole layout with respect to rotor rotation angle
                    stickerLayout.setRotation((initialRotation + degree) % 360);
                }
                stickerLayout.invalidate();
                return true;
            }
        });


        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentLayout = (RelativeLayout) getParent();
                // The parent's click runs before the removal, while this sticker is still one of
                // its children.
                parentLayout.performClick();
                parentLayout.removeView(stickerLayout);
            }
        });
    }

    /**
     * Returns the display's width and height in pixels as a two-element array, width first; only
     * the width is used for the starting size.
     */
    private int[] getScreenSizeInPixels() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int[] array = new int[2];
        array[0] = displaymetrics.widthPixels;
        array[1] = displaymetrics.heightPixels;
        return array;
    }

    @SuppressLint("WrongConstant")
    public void hideControls() {
        flipButton.setVisibility(GONE);
        removeButton.setVisibility(GONE);
        rotateButton.setVisibility(GONE);
        scaleButton.setVisibility(GONE);
        ringView.setVisibility(GONE);
    }


    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        try
        {
            // Multiplies the image by the colour, which tints light areas and leaves black black.
            // The field is updated only if the filter call did not throw, so getColor returns the
            // last colour that was applied.
            this.imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            this.color = color;
        }catch (Exception e){}
    }

    public void setImage(Bitmap bitmap){
        this.imageView.setImageBitmap(bitmap);
    }

}
