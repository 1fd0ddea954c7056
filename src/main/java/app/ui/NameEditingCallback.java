/*
 * Reacts to a pick in any of the editing screen's option lists, and the constructor's mode fixes
 * which list it serves. For backgrounds it changes the shared background image and the shadow
 * layouts of every sticker child. For frames it changes the shared frame image or opens a pattern
 * screen. For text it delegates to restyleText, which works on the static selected text view. The
 * activity's static views and public fields are the state shared with the editing screen.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.adapter.BackgroundAdapter;
import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;
import app.adapter.FrameAdapter;
import app.adapter.GradientAdapter;
import app.adapter.ImgShaderAdapter;
import app.adapter.MultiColorAdapter;
import ads.NetworkUtils;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_BackGroundActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_PatternActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * One listener serves several adapters. Mode 2 handles background choices, modes 0, 1, 4, 5 and 6
 * restyle the selected text, and any other mode handles frame choices.
 */
public final class NameEditingCallback implements GradientAdapter.OptionListener, ImgShaderAdapter.OptionListener, BackgroundAdapter.OptionListener, FrameAdapter.OptionListener, FontAdapter.OptionListener, ColorAdapter.OptionListener, MultiColorAdapter.OptionListener {
    /**
     * Fixed at construction, it picks the branch both in onOptionSelected and, for text picks, in
     * restyleText.
     */
    public final int mode;
    public final PhStudio_NameEditing activity;

    public NameEditingCallback(PhStudio_NameEditing activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int value, int position) {
        switch (mode){
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
                restyleText(value, position);
                break;

            case 2:
                PhStudio_NameEditing editing = this.activity;
                // In the background list, positions 0 to 32 are image actions or pictures and show
                // the hide-shadow layout; higher positions are plain colours. For example,
                // position 33 with value 0xFFFF0000 paints the background red, stores red as
                // textColor and tints every sticker shadow red.
                if (position <= 32) {
                    editing.hideShadowLayout.setVisibility(View.VISIBLE);
                    editing.shadow_layout.setVisibility(View.GONE);
                    editing.shadowHidden = true;
                    if (position == 0) {
                        try {
                            // Position 0 asks the activity to pick an image, passing 2 through to
                            // pickImage. Any exception is only printed.
                            editing.pickImage(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (position == 1) {
                        // Position 1 opens PhStudio_BackGroundActivity with extra status set to
                        // bg, but only when NetworkUtils.isOnline is true; otherwise it shows a
                        // toast.
                        if (NetworkUtils.isOnline(this.activity)) {
                            Intent intent = new Intent(this.activity, PhStudio_BackGroundActivity.class);
                            intent.putExtra("status", "bg");
                            this.activity.startActivity(intent);
                        } else {
                            Toast.makeText(this.activity, "No Internet", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        // The drawable is cleared first so the color shows.
                        PhStudio_NameEditing.backgroundImage.setImageDrawable(null);
                        PhStudio_NameEditing.backgroundImage.setBackgroundColor(Color.BLACK);
                    } else {

                        // Positions 3 to 32 make every sticker's shadow layout visible again. They
                        // then load the drawable resource value into the shared background image
                        // through Glide.
                        for (int index = 0; index < this.activity.myStickerFrameView.getChildCount(); ++index) {
                            this.activity.myStickerFrameView.getChildAt(index).findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
                        }

                        RequestManager requestManager = Glide.with(editing);
                        // Boxing to Integer selects Glide's resource-id load overload.
                        Integer resource = value;
                        requestManager.load(resource).into(PhStudio_NameEditing.backgroundImage);
                    }
                } else {
                    // The colour is also stored as textColor, which SaveTextOnClick uses for newly
                    // added text. shadowHidden goes false while both shadow layouts are hidden.
                    editing.textColor = value;
                    editing.shadowHidden = false;
                    editing.hideShadowLayout.setVisibility(View.GONE);
                    editing.shadow_layout.setVisibility(View.GONE);
                    PhStudio_NameEditing.backgroundImage.setImageDrawable(null);
                    PhStudio_NameEditing.backgroundImage.setBackgroundColor(value);
                    for (int index = 0; index < this.activity.myStickerFrameView.getChildCount(); ++index) {
                        // Each sticker child's shadow image takes the colour as a tint, and its
                        // shadowlayout1 is made visible.
                        View shadowImage = this.activity.myStickerFrameView.getChildAt(index).findViewById(R.id.shadow_img);
                        ((ImageView) shadowImage).setColorFilter(value);
                        this.activity.myStickerFrameView.getChildAt(index).findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
                    }

                }
                break;
            default:
                editing = this.activity;
                // In the frame list, position 0 opens PhStudio_PatternActivity when online, and
                // position 1 clears the frame with resource id 0. Every later position shows value
                // as the frame drawable.
                if (position == 0) {
                    if (NetworkUtils.isOnline(this.activity)) {
                        editing.startActivity(new Intent(editing, PhStudio_PatternActivity.class));
                    } else {
                        Toast.makeText(editing, "No Internet", Toast.LENGTH_SHORT).show();
                    }
                } else if (position == 1) {
                    PhStudio_NameEditing.frameImage.setImageResource(0);
                } else {
                    PhStudio_NameEditing.frameImage.setImageResource(value);
                }
                break;
        }
    }

    // Applies a text pick to the selected text item: 0 a gradient, 1 a tiled pattern (value is its
    // drawable), 4 a font, 5 a colour (value) and 6 a multi-colour palette. Colours drop any
    // shader first, because a shader paints over the text colour.
    public void restyleText(int value, int position) {
        // Both views are found inside the static selected text view, so a pick applies to
        // whichever text item was last selected. flipedtext gets the same shader or font as
        // realtext, but colour picks (modes 5 and 6) change realtext only.
        TextView realText = PhStudio_NameEditing.selectedTextView.findViewById(R.id.realtext);
        TextView flipText = PhStudio_NameEditing.selectedTextView.findViewById(R.id.flipedtext);
        switch (mode) {
            case 0:
                // A separate gradient is built for each view, because GradientAdapter.gradient
                // takes the view as input along with the position.
                realText.getPaint().setShader(GradientAdapter.gradient(realText, position));
                flipText.getPaint().setShader(GradientAdapter.gradient(flipText, position));
                break;
            case 1:
                // value is a drawable resource id. One decoded bitmap backs two BitmapShaders,
                // tiled with REPEAT on both axes so the pattern fills text of any size.
                Bitmap pattern = BitmapFactory.decodeResource(activity.getResources(), value);
                realText.getPaint().setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                flipText.getPaint().setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                break;
            case 4:
                // The position picks an asset path through FontAdapter.path, and the one Typeface
                // is shared by both views.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), FontAdapter.path(activity, position));
                realText.setTypeface(typeface);
                flipText.setTypeface(typeface);
                break;
            case 5:
                realText.getPaint().setShader(null);
                // Resetting the text to its plain string drops any colour spans a palette pick in
                // mode 6 left behind, so the single colour reaches every character.
                realText.setText(realText.getText().toString());
                realText.setTextColor(value);
                break;
            default:
                realText.getPaint().setShader(null);
                // colorize builds HTML from the plain text and the palette at this position, and
                // Html.fromHtml turns it into styled text. position must be a valid index into
                // MultiColorAdapter.PALETTES.
                realText.setText(Html.fromHtml(activity.colorize(realText.getText().toString(), MultiColorAdapter.PALETTES[position])));
                break;
        }
        // Invalidating both views forces a redraw, since changing a Paint's shader does not
        // request one by itself.
        realText.invalidate();
        flipText.invalidate();
    }
}
