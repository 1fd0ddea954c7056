/*
 * Runs the name-art editor screen: it binds the layout's views, places the text passed in the
 * intent as the first draggable text layer, and wires seek bars, panel buttons and category tabs.
 * runMenuAction is the central switch that shows and hides tool panels, fills picker grids with
 * fresh adapters, opens the text dialog, or renders the canvas and saves it. Image picks go from
 * pickImage to onActivityResult, then through uCrop and back to onActivityResult. cropTarget
 * carries the choice between adding the crop as a sticker and loading it as the background across
 * that round trip. Many view and counter fields are static, so every instance of the activity
 * shares them. A saved picture is written under DCIM and handed to the share screen.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;
import app.ui.BitmapApplyCallback;
import app.ui.CategoryClickListener;
import app.ui.DialogCancelListener;
import app.ui.ItemClickBinder;
import app.ui.NameEditingCallback;
import app.ui.RemoveViewOnClick;
import app.ui.SaveTextOnClick;

import app.adapter.BackgroundAdapter;
import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;
import app.adapter.FrameAdapter;
import app.adapter.GradientAdapter;
import app.adapter.ImgShaderAdapter;
import app.adapter.MultiColorAdapter;
import app.adapter.StickerAdapter;
import app.adapter.TintAdapter;

import ads.AdManager;
import ads.GradientUtils;
import ads.NetworkUtils;

import touch.DragTouchListener;
import sticker.StickerView;
import sticker.TextStickerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils.PhStudio_Myapplication;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

@SuppressLint({"WrongConstant"})
public class PhStudio_NameEditing extends AppCompatActivity  {
    // The static fields below are shared by every instance of this activity and keep their values
    // across re-creation. onCreate reassigns the view fields and the two lists, but nothing in
    // this class resets the counters.
    public static RecyclerView grRecyler;
    public static RecyclerView stickerRecycler;
    public static ImageView backgroundImage;
    public static ImageView frameImage;
    // This is the text layer that the rotation and opacity seek bars, the shadow toggle, and the
    // font and gradient panels act on. onCreate sets it only when text arrives with the intent, so
    // it can be null or still point at a layer from an earlier instance.
    public static View selectedTextView;
    // It is incremented before each new StickerView takes it as its id, so the first sticker gets
    // id 1. hideStickerControls finds stickers again through these ids.
    public static int stickerIdCounter;
    public static int textStickerCount;
    // It counts sticker results from the online theme screen, but only while the device is
    // connected. Every third counted result shows an interstitial first.
    public static int adCounter;
    public static int adShowCount;
    public static RelativeLayout stickerContainer;
    public static ArrayList<View> addedViews;
    // This is the order list for text stickers: onTop moves a sticker to its end and onDeleteClick
    // removes it.
    public static ArrayList<View> stickerViews;
    // This is the root view that action 16 renders into the saved bitmap, background included.
    public static RelativeLayout onlySave;
    public static RecyclerView bgRecycler;
    public static RecyclerView frameRecycler;
    public static RecyclerView colorRecycler;
    public static RecyclerView multiColorRecycler;
    public static RecyclerView tintRecycler;
    public static RecyclerView fontRecycler;
    public LinearLayout lionCategory;
    public LinearLayout mickuMcategory;
    public LinearLayout pandaCategory;
    public LinearLayout smileyCategory;
    public LinearLayout starLayout;
    public LinearLayout diwali;
    public LinearLayout featherCategory;
    public LinearLayout lineCategory;
    public LinearLayout loveCategory;
    public LinearLayout adjust3dLayout;
    // It holds the decoded image from the latest crop result, and is set to null when decoding
    // throws.
    public Bitmap croppedBitmap;
    // Only this text sticker has edit mode switched on by onEdit. Actions 7 and 16 switch it off
    // again.
    public TextStickerView currentTextSticker;
    public SeekBar opacitySeek;
    public RecyclerView shadeerRecyler;
    public LinearLayout stickerEditLLayout;
    public Uri croppedUri;
    public SeekBar rotateSeekX;
    public SeekBar rotateSeekY;
    public LinearLayout shadow_layout;
    public SeekBar shadowOpacitySeek;
    public LinearLayout stickerCategory;
    public LinearLayout stickerLayout;
    public LinearLayout stickerPicLayout;
    public LinearLayout textEditLayout;
    public LinearLayout ps3Dlayout;
    public LinearLayout addTextLayout;
    public LinearLayout bgLayout;
    public LinearLayout mainToolsLayout;
    public LinearLayout gradientTxt;
    public LinearLayout layoutFrame;
    public LinearLayout patternTxt;
    public LinearLayout colourTxt;
    public ImageView stickerClose;
    public LinearLayout fontTxt;
    public LinearLayout colorLayout;
    public LinearLayout multiClrTxt;
    public LinearLayout multiColorLayout;
    public LinearLayout backlayout;
    public TextView saveText;
    public LinearLayout frameLayout;
    public FrameLayout myStickerFrameView;
    public LinearLayout fontLayout;
    public LinearLayout gradientLayout;
    public LinearLayout hideShadowLayout;
    public LinearLayout imageShaderLayout;
    public ImageView shadow_switch;
    public LinearLayout angleCategory;
    public LinearLayout butterCategory;
    public LinearLayout cityCategory;
    public LinearLayout devilCategory;
    public LinearLayout earCategory;
    public LinearLayout flowerCategory;
    public LinearLayout hipsterCategory;
    public LinearLayout kingCategory;
    public LinearLayout stickerOnline;
    // When true, addText creates new text with its shadow group hidden and skips the colour
    // filter.
    public boolean shadowHidden;
    public int textColor;
    // It holds "1" while a sticker crop is in flight and "2" while a background crop is in flight.
    // It keeps its last value after the crop is used.
    public String cropTarget;
    // It gets one entry per addText call, so its size counts the texts added in this instance.
    public List<Integer> addedTexts;

    // The empty cropTarget matches neither crop flow until a pick sets it.
    public PhStudio_NameEditing() {
        shadowHidden = false;
        textColor = Color.BLACK;
        cropTarget = "";
        addedTexts = new ArrayList<>();
    }

    // This places a bitmap on the canvas. If a text sticker in the container is in edit mode, its
    // bitmap is replaced. Otherwise a TextStickerView with listeners is built and a new
    // StickerView carrying the bitmap is added to the container.
    public void addTextSticker(Bitmap bitmap) {
        boolean bool = false;
        // Only the first TextStickerView found in edit mode is updated; the break ends the search
        // there.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof TextStickerView
                    && ((TextStickerView) stickerContainer.getChildAt(i)).getEditMode()) {
                TextStickerView stickertextview = (TextStickerView) stickerContainer.getChildAt(i);
                stickertextview.bitmap = bitmap;
                // The stored bitmap is a mutable ARGB_8888 copy, so drawing on it later does not
                // alter the caller's bitmap.
                stickertextview.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                stickertextview.invalidate();
                bool = true;
                break;
            }
        }
        // No text sticker was in edit mode, so a new sticker is built instead.
        if (!bool) {
            TextStickerView stickertextView = new TextStickerView(this);
            stickertextView.setBitmap(bitmap);
            stickertextView.setOperationListener(new TextStickerView.OperationListener() {
                @Override
                public void onTop(TextStickerView textStickerView) {
                    // This moves the sticker to the end of the list unless it is already last. For
                    // example, with [a, b, c] and onTop(a), j is 0 and the list becomes [b, c, a];
                    // onTop(c) leaves the list as it is.
                    int j = stickerViews.indexOf(textStickerView);
                    if (j != stickerViews.size() - 1) {
                        ArrayList<View> vList = stickerViews;
                        vList.add(vList.size(), stickerViews.remove(j));
                    }
                }

                @Override
                public void onDeleteClick() {
                    // It drops the sticker from both the order list and the container, so neither
                    // keeps a reference to it.
                    stickerViews.remove(stickertextView);
                    stickerContainer.removeView(stickertextView);
                }

                @Override
                public void onEdit(TextStickerView selectedTextView) {
                    // Edit mode is switched off on the previously selected sticker first, so that
                    // at most one sticker tracked here is in edit mode.
                    if (currentTextSticker != null) {
                        currentTextSticker.setInEdit(false);
                    }
                    currentTextSticker = selectedTextView;
                    selectedTextView.setInEdit(true);
                    // This clears the selection border and delete icon on every text layer, so a
                    // text layer and a sticker never look selected together.
                    for (int j = 0; j < myStickerFrameView.getChildCount(); j++) {
                        myStickerFrameView.getChildAt(j).findViewById(R.id.ll_view1).setBackground(null);
                        myStickerFrameView.getChildAt(j).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                        // This runs once per text child; with no text children the panels stay as
                        // they were.
                        setTextEditMode(false);
                    }
                    // StickerAdapter keeps its own static selected sticker, and that one is
                    // deselected as well.
                    TextStickerView selectDTextView = StickerAdapter.selectedSticker;
                    if (selectDTextView != null) {
                        selectDTextView.setInEdit(false);
                    }
                }
            });
            // Handles are hidden on every existing StickerView before the new one goes in.
            hideStickerControls();
            StickerView stickerView = new StickerView(this);
            stickerIdCounter++;
            stickerView.setImage(bitmap);
            stickerView.setId(stickerIdCounter);
            stickerContainer.addView(stickerView);
            // Taps on the new sticker go to ActionClickListener with code 16 and this activity.
            stickerView.setOnClickListener(new ActionClickListener(this, 16));
            stickerView.invalidate();
        }
    }

    // This is the central dispatcher for integer action codes, and showAdThen calls it once an
    // interstitial closes. Action 45 is handled before the switch and returns early. Codes without
    // a case, including 0 and anything above 33 other than 45, do nothing.
    public void runMenuAction(int action) {
        // This is the loop index for the text-child loops in cases 7 and 16. It is local, so every
        // call starts it at zero.
        int j = 0;
        // Action 45 opens the online sticker themes
        if (action == 45) {
            // The theme screen needs a connection. Its chosen sticker comes back to
            // onActivityResult under request code 202.
            if (NetworkUtils.isConnected(this)) {
                startActivityForResult(new Intent(this, PhStudio_StickerTheme.class), 202);
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        switch (action) {
            case 1:
                // This fires the sticker close button's listener, then swaps the text edit bar for
                // the 3D adjust panel with a 500 ms slide-in.
                stickerClose.performClick();
                adjust3dLayout.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(adjust3dLayout);
                break;

            case 2:
                // Same sequence as the 3D case, but it opens the shadow panel.
                stickerClose.performClick();
                shadow_layout.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(shadow_layout);
                break;

            case 3:
                // It toggles the shadow group inside the selected text layer and sets the switch
                // icon to match the new state. If no layer is selected, this throws, because the
                // case has no catch.
                ConstraintLayout shadowGroup = selectedTextView.findViewById(R.id.shadowlayout1);
                if (shadowGroup.getVisibility() == View.VISIBLE) {
                    shadow_switch.setImageResource(R.drawable.ic_shadow_off);
                    shadowGroup.setVisibility(View.GONE);
                } else {
                    shadow_switch.setImageResource(R.drawable.ic_shadow_on);
                    shadowGroup.setVisibility(View.VISIBLE);
                }
                break;

            case 4:
                try {
                    // This opens the text entry dialog. Cancel and create go to
                    // DialogCancelListener and SaveTextOnClick, which receive this activity, the
                    // dialog and, for create, the name field.
                    Dialog dialog = new Dialog(this);
                    // The no-title feature has to be requested before setContentView, or the
                    // window rejects it.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                    // shape is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.ph_studio_text_dialog);
                    EditText nameField = dialog.findViewById(R.id.edt_name);
                    nameField.requestFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    dialog.findViewById(R.id.txt_cancel).setOnClickListener(new DialogCancelListener(this, dialog));
                    dialog.findViewById(R.id.txt_create).setOnClickListener(new SaveTextOnClick(this, nameField, dialog));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                patternTxt.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                // A new adapter is created on every open. Each panel passes its own code to
                // NameEditingCallback: 0 gradient, 1 pattern, 2 background, 3 frame, 4 font, 5
                // colour and 6 multi-colour.
                shadeerRecyler.setAdapter(new ImgShaderAdapter(this, new NameEditingCallback(this, 1)));
                // The slide-in plays only while the grid is not yet visible, so reopening a
                // visible grid does not animate again.
                if (shadeerRecyler.getVisibility() != View.VISIBLE) {
                    YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(shadeerRecyler);
                }
                break;

            case 6:
                try {
                    // This closes the sticker editing panel and the category row and brings back
                    // the main tool bar.
                    stickerEditLLayout.setVisibility(View.GONE);
                    stickerCategory.setVisibility(View.GONE);
                    mainToolsLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 7:
                // This deselects everything: StickerView handles, both edit-mode stickers, the
                // tint list, and the border and delete icon of every text layer.
                hideStickerControls();
                try {
                    TextStickerView selectDTextView = StickerAdapter.selectedSticker;
                    if (selectDTextView != null) {
                        selectDTextView.setInEdit(false);
                    }
                    TextStickerView editedSticker = currentTextSticker;
                    if (editedSticker != null) {
                        editedSticker.setInEdit(false);
                    }
                    hideStickerTint();
                    for (; j < myStickerFrameView.getChildCount(); j++) {
                        myStickerFrameView.getChildAt(j).findViewById(R.id.ll_view1).setBackground(null);
                        myStickerFrameView.getChildAt(j).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                        setTextEditMode(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 8:
                // The gradient grid keeps the adapter set in onCreate; only the panel is shown
                // here.
                gradientTxt.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                try {
                    if (grRecyler.getVisibility() != View.VISIBLE) {
                        YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(grRecyler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 9:
                backlayout.setVisibility(View.VISIBLE);
                mainToolsLayout.setVisibility(View.GONE);
                try {
                    // The background grid replaces the main tools. backmaintool closes it again.
                    bgRecycler.setAdapter(new BackgroundAdapter(this, "bg", new NameEditingCallback(this, 2)));
                    YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(bgRecycler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 10:
                frameLayout.setVisibility(View.VISIBLE);
                mainToolsLayout.setVisibility(View.GONE);
                try {
                    // The frame grid works the same way as the background grid, and backmaintool
                    // closes it too.
                    frameRecycler.setAdapter(new FrameAdapter(this, new NameEditingCallback(this, 3)));
                    YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(frameRecycler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 11:
                fontTxt.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                try {
                    // Font previews are built from the selected layer's current string. If no
                    // layer is selected, this throws into the catch and no font grid is set.
                    fontRecycler.setAdapter(new FontAdapter(this,
                            ((TextView) selectedTextView.findViewById(R.id.realtext)).getText().toString(),
                            new NameEditingCallback(this, 4)));
                    YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(fontRecycler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 12:
                mainToolsLayout.setVisibility(View.GONE);
                try {
                    // Passing null clears every category highlight before diwali is loaded as the
                    // default category and highlighted.
                    selectedViewBackground(null);
                    stickerRecycler.setVisibility(View.VISIBLE);
                    // The slide-in plays only when the sticker panel was hidden, so repeated taps
                    // do not restart it.
                    if (stickerEditLLayout.getVisibility() != View.VISIBLE) {
                        stickerEditLLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(stickerEditLLayout);
                    }
                    hideStickerTint();
                    // StickerAdapter can throw IOException while loading a category. That
                    // exception is caught here, so the category row and the button resets below
                    // still run.
                    try {
                        stickerRecycler.setAdapter(new StickerAdapter(this, "diwali"));
                        selectedViewBackground(diwali);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    stickerCategory.setVisibility(View.VISIBLE);
                    // Colour 0 is transparent, so every main tool button loses its highlight while
                    // stickers are open.
                    fontLayout.setBackgroundColor(0);
                    bgLayout.setBackgroundColor(0);
                    layoutFrame.setBackgroundColor(0);
                    colorLayout.setBackgroundColor(0);
                    multiColorLayout.setBackgroundColor(0);
                    gradientLayout.setBackgroundColor(0);
                    addTextLayout.setBackgroundColor(0);
                    imageShaderLayout.setBackgroundColor(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 13:
                colourTxt.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                try {
                    colorRecycler.setAdapter(new ColorAdapter(this, new NameEditingCallback(this, 5)));
                    if (colorRecycler.getVisibility() != View.VISIBLE) {
                        YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(colorRecycler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 14:
                multiClrTxt.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                try {
                    multiColorRecycler.setAdapter(new MultiColorAdapter(this, new NameEditingCallback(this, 6)));
                    YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(multiColorRecycler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 15:
                // Request code 1 makes onActivityResult treat the picked image as a sticker crop.
                pickImage(1);
                break;

            case 16:
                // Before rendering, all selection chrome is removed: sticker handles, edit modes,
                // and text borders and delete icons. This keeps it out of the saved picture.
                hideStickerControls();
                try {
                    TextStickerView selectDTextView = StickerAdapter.selectedSticker;
                    if (selectDTextView != null) {
                        selectDTextView.setInEdit(false);
                    }
                    TextStickerView editedSticker = currentTextSticker;
                    if (editedSticker != null) {
                        editedSticker.setInEdit(false);
                    }
                    for (; j < myStickerFrameView.getChildCount(); j++) {
                        myStickerFrameView.getChildAt(j).findViewById(R.id.ll_view1).setBackground(null);
                        myStickerFrameView.getChildAt(j).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                        setTextEditMode(false);
                    }
                    // Render the whole editing area into a bitmap and save it
                    int height = onlySave.getHeight();
                    Bitmap canvasBitmap = Bitmap.createBitmap(onlySave.getWidth(), height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(canvasBitmap);
                    // The background drawable is painted first, and the view tree is then drawn
                    // over it on the same canvas.
                    Drawable drawable = onlySave.getBackground();
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                    onlySave.draw(canvas);
                    // When the write succeeds, saveImage also opens the share screen.
                    saveImage(canvasBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 17:
                // Cases 17 to 33 each load one sticker category into the grid and highlight its
                // tab. Unlike case 12, they leave the main tool buttons and other panels
                // untouched.
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "king"));
                    selectedViewBackground(kingCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 18:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "hipster"));
                    selectedViewBackground(hipsterCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 19:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "love"));
                    selectedViewBackground(loveCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 20:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "lines"));
                    selectedViewBackground(lineCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 21:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "feather"));
                    selectedViewBackground(featherCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 22:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "angle"));
                    selectedViewBackground(angleCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 23:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "devil"));
                    selectedViewBackground(devilCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 24:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "smily"));
                    selectedViewBackground(smileyCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 25:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "lion"));
                    selectedViewBackground(lionCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 26:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "flower"));
                    selectedViewBackground(flowerCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 27:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "butterfly"));
                    selectedViewBackground(butterCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 28:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "star"));
                    selectedViewBackground(starLayout);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 29:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "panda"));
                    selectedViewBackground(pandaCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 30:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "micky_mouse"));
                    selectedViewBackground(mickuMcategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 31:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "ear"));
                    selectedViewBackground(earCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 32:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    stickerRecycler.setAdapter(new StickerAdapter(this, "city"));
                    selectedViewBackground(cityCategory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 33:
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerEditLLayout.setVisibility(View.VISIBLE);
                try {
                    // This is the same category that case 12 opens by default, without case 12's
                    // panel resets.
                    stickerRecycler.setAdapter(new StickerAdapter(this, "diwali"));
                    selectedViewBackground(diwali);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    // This launches uCrop on imageUri with no aspect ratio extra and asks for a quality-100 PNG
    // written to SampleCropImage.png in the cache directory. Every crop overwrites that file. The
    // result returns under request code 0x45, which onActivityResult does not test; its trailing
    // block reads the output Uri extra instead.
    public final void startCrop(Uri imageUri) {
        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), "SampleCropImage.png"));
        Intent ucrop = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
        extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        Bundle bundle = new Bundle();
        bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
        extras.putAll(bundle);
        ucrop.setClass(this, UCropActivity.class);
        ucrop.putExtras(extras);
        this.startActivityForResult(ucrop, 0x45);
    }

    // There are three steps. Picker results (request codes 1 and 2) start uCrop, and a
    // theme-screen result (202) adds a sticker. Any successful result carrying a crop output Uri
    // is then decoded and sent where cropTarget says.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled or failed pickers fall through without doing anything.
        if (resultCode == RESULT_OK) {
            // Request 1 comes from pickImage(1). It marks a sticker crop and opens uCrop. If that
            // fails, the method returns before the crop-output check.
            if (requestCode == 1) {
                try {
                    cropTarget = "1";
                    startCrop(result.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (requestCode == 2) {
                // Request 2 builds the same uCrop intent inline and adds a fixed 1:1 aspect ratio
                // for the background.
                cropTarget = "2";
                Uri imageUri = result.getData();
                Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), "SampleCropImage.png"));
                Intent ucrop = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                Bundle bundle = new Bundle();
                bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                extras.putAll(bundle);
                extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1F);
                extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1F);
                ucrop.setClass(this, UCropActivity.class);
                ucrop.putExtras(extras);
                this.startActivityForResult(ucrop, 0x45);
            } else if (requestCode == 202) {
                // The theme screen returns the chosen sticker as encoded image bytes under
                // "stickerBitmap".
                byte[] byteArray = result.getByteArrayExtra("stickerBitmap");

                Bitmap stickerBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // Every third sticker while online shows an interstitial first
                if (NetworkUtils.isConnected(this) && ++adCounter % 3 == 0) {
                    AdManager.getInstance().showInterstitial(this, new BitmapApplyCallback(this, stickerBitmap));
                } else {
                    addTextSticker(stickerBitmap);
                }
            }

            // This runs after every successful result, whatever the request code. It acts only
            // when the result carries uCrop's output Uri, which is how the crop screen's own
            // result is picked up.
            if ((croppedUri = (Uri) result.getParcelableExtra("com.yalantis.ucrop.OutputUri")) != null) {
                try {
                    this.croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An undecodable crop is used nowhere, nor is the previous crop's bitmap.
                    this.croppedBitmap = null;
                }
                // A decoded bitmap with any other cropTarget value stays in croppedBitmap but is
                // not placed.
                if (croppedBitmap == null) {
                    Toast.makeText(this, "Unable To Use", Toast.LENGTH_SHORT).show();
                } else if (cropTarget.equals("1")) {
                    addTextSticker(croppedBitmap);
                } else if (cropTarget.equals("2")) {
                    // Glide loads the bitmap into the shared background image view.
                    com.bumptech.glide.Glide.with(this).load(croppedBitmap).into(backgroundImage);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every field lookup depends
        // on it.
        setContentView(R.layout.ph_studio_activity_name_editing);
        // The banner goes into the fl_banner container of the layout just set.
        AdManager.loadBanner(this, findViewById(R.id.fl_banner));

        myStickerFrameView = findViewById(R.id.dynamicStickerFrame);

        hideShadowLayout = findViewById(R.id.hide_shadow);

        adjust3dLayout = findViewById(R.id.ll_adjust_3d_text);

        ps3Dlayout = findViewById(R.id.threeD_text);

        rotateSeekX = findViewById(R.id.rotate_seek_x);
        rotateSeekY = findViewById(R.id.rotate_seek_y);

        opacitySeek = findViewById(R.id.opacity_seek);
        shadowOpacitySeek = findViewById(R.id.shadow_opacity_seek);

        shadow_switch = findViewById(R.id.iv_shadow_switch);
        shadow_layout = findViewById(R.id.shadow_content_layout);

        // Both lists start empty on every create and replace the static lists left by an earlier
        // instance.
        addedViews = new ArrayList<>();
        stickerViews = new ArrayList<>();

        grRecyler = findViewById(R.id.recycle_gradient);

        fontRecycler = findViewById(R.id.recycle_font);

        stickerRecycler = findViewById(R.id.recycle_sticker);

        colorRecycler = findViewById(R.id.recycle_color);

        multiColorRecycler = findViewById(R.id.recycler_multiclr);

        bgRecycler = findViewById(R.id.recycle_bg);

        frameRecycler = findViewById(R.id.recycle_frame);

        frameImage = findViewById(R.id.img_frame);

        textEditLayout = findViewById(R.id.text_edit_ll);

        stickerClose = findViewById(R.id.close_sticker_btn);

        stickerPicLayout = findViewById(R.id.sticker_pic_ll);

        backgroundImage = findViewById(R.id.bg_img);

        tintRecycler = findViewById(R.id.recycle_color_sticker_tint);

        addTextLayout = findViewById(R.id.add_text__ll);

        stickerEditLLayout = findViewById(R.id.recycles_sticker_editing);

        imageShaderLayout = findViewById(R.id.imgShader_ll);

        shadeerRecyler = findViewById(R.id.recycle_imgShader);

        mainToolsLayout = findViewById(R.id.main_tools);

        kingCategory = findViewById(R.id.ll_cat_king);

        stickerOnline = findViewById(R.id.ll_stick_online);

        hipsterCategory = findViewById(R.id.ll_cat_hipster);

        loveCategory = findViewById(R.id.ll_cat_love);

        lineCategory = findViewById(R.id.ll_cat_lines);

        featherCategory = findViewById(R.id.ll_cat_feather);

        angleCategory = findViewById(R.id.ll_cat_angle);

        devilCategory = findViewById(R.id.ll_cat_devil);

        smileyCategory = findViewById(R.id.ll_cat_smily);

        lionCategory = findViewById(R.id.ll_cat_lion);

        flowerCategory = findViewById(R.id.ll_cat_flower);

        butterCategory = findViewById(R.id.ll_cat_butterfly);

        starLayout = findViewById(R.id.ll_cat_star);

        pandaCategory = findViewById(R.id.ll_cat_panda);

        mickuMcategory = findViewById(R.id.ll_cat_micky_mouse);

        earCategory = findViewById(R.id.ll_cat_ear);

        cityCategory = findViewById(R.id.ll_cat_city);

        diwali = findViewById(R.id.llCatdiwali);

        stickerCategory = findViewById(R.id.sticker_category_ll);

        stickerLayout = findViewById(R.id.sticker_ll);

        fontLayout = findViewById(R.id.font_ll);

        bgLayout = findViewById(R.id.bg_ll);

        layoutFrame = findViewById(R.id.ll_frame);

        colorLayout = findViewById(R.id.clr_ll);

        multiColorLayout = findViewById(R.id.multiClr_ll);

        gradientLayout = findViewById(R.id.gr_ll);

        // The category tabs are wired through three listener types, and each receives this
        // activity and its own integer code.
        ItemClickBinder.bind(this, 17, kingCategory);
        ItemClickBinder.bind(this, 26, stickerOnline);
        ItemClickBinder.bind(this, 27, hipsterCategory);
        ItemClickBinder.bind(this, 28, loveCategory);
        ItemClickBinder.bind(this, 29, lineCategory);

        featherCategory.setOnClickListener(new CategoryClickListener(this, 0));

        angleCategory.setOnClickListener(new CategoryClickListener(this, 1));

        devilCategory.setOnClickListener(new CategoryClickListener(this, 2));

        smileyCategory.setOnClickListener(new CategoryClickListener(this, 3));

        lionCategory.setOnClickListener(new CategoryClickListener(this, 4));

        ItemClickBinder.bind(this, 18, flowerCategory);
        ItemClickBinder.bind(this, 19, butterCategory);
        ItemClickBinder.bind(this, 20, starLayout);
        ItemClickBinder.bind(this, 21, pandaCategory);
        ItemClickBinder.bind(this, 22, mickuMcategory);
        ItemClickBinder.bind(this, 23, earCategory);
        ItemClickBinder.bind(this, 24, cityCategory);

        diwali.setOnClickListener(new ActionClickListener(this, 25));

        ImageView stickerImage = findViewById(R.id.sticker);

        saveText = findViewById(R.id.txt_save);

        stickerContainer = findViewById(R.id.contain_sticker);

        onlySave = findViewById(R.id.main_save_layout);

        gradientTxt = findViewById(R.id.txt_gradient);

        patternTxt = findViewById(R.id.txt_pattern);

        colourTxt = findViewById(R.id.txt_color);

        fontTxt = findViewById(R.id.txt_font);

        multiClrTxt = findViewById(R.id.txt_multiclr);

        frameLayout = findViewById(R.id.main_frame);

        backlayout = findViewById(R.id.main_bg);

        // A failure anywhere in this try skips the rest of the block. The layout managers and
        // listeners below are still set, because they come after the catch.
        try {
            // The stored application instance is created here when none exists yet, and its
            // preferences are then used.
            if (PhStudio_Myapplication.instance == null) {
                PhStudio_Myapplication.instance = new PhStudio_Myapplication();
            }
            // Each create resets the stored FONT_STYLE to "f14.otf" in the "myapp" preferences.
            // apply writes asynchronously.
            SharedPreferences.Editor editor = PhStudio_Myapplication.instance.getSharedPreferences("myapp", MODE_PRIVATE).edit();
            editor.putString("FONT_STYLE", "f14.otf");
            editor.apply();
            // Text passed by the caller as "real_txt" becomes a text layer in the frame.
            String realText = getIntent().getStringExtra("real_txt");
            if (realText != null) {
                addText(realText, -15395562);
                // Every text child gets the border and delete icon in turn, so selectedTextView
                // ends up as the last child.
                for (int i = 0; i < myStickerFrameView.getChildCount(); i++) {
                    selectedTextView = myStickerFrameView.getChildAt(i);
                    myStickerFrameView.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_textview);
                    myStickerFrameView.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.VISIBLE);
                }
            }
            // Gradient previews are built from the selected layer's text. If selectedTextView is
            // null here, this throws into the catch and the gradient grid is left without an
            // adapter.
            grRecyler.setAdapter(new GradientAdapter(this,
                    ((TextView) selectedTextView.findViewById(R.id.realtext)).getText().toString(),
                    new NameEditingCallback(this, 0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each picker grid shows four columns; only the tint list is a single horizontal row.
        grRecyler.setLayoutManager(new GridLayoutManager(this, 4));
        fontRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        colorRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        multiColorRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        bgRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        frameRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        tintRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The tint adapter is set once here, while the other grids get new adapters each time
        // their panel opens.
        tintRecycler.setAdapter(new TintAdapter(this));
        shadeerRecyler.setLayoutManager(new GridLayoutManager(this, 4));

        rotateSeekX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress is used directly as degrees of rotation around the X axis. A progress
                // of 0 leaves the layer flat.
                selectedTextView.setRotationX((float) progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        rotateSeekY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress is used directly as degrees of rotation around the Y axis.
                selectedTextView.setRotationY((float) progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress maps to alpha as progress / 255, so 255 is fully opaque and 100 gives
                // about 0.39. The text and its shadow group both follow this slider.
                float alpha = (float) progress / 255.0F;
                selectedTextView.findViewById(R.id.realtext).setAlpha(alpha);
                selectedTextView.findViewById(R.id.shadowlayout1).setAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        shadowOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float alpha = (float) progress / 255.0F;
                // Only the shadow group follows this slider, so its opacity changes without
                // touching the text.
                selectedTextView.findViewById(R.id.shadowlayout1).setAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ItemClickBinder.bind(this, 7, ps3Dlayout);

        ItemClickBinder.bind(this, 8, hideShadowLayout);

        shadow_switch.setOnClickListener(new ActionClickListener(this, 9));

        ItemClickBinder.bind(this, 10, addTextLayout);

        ItemClickBinder.bind(this, 11, imageShaderLayout);

        stickerClose.setOnClickListener(new ActionClickListener(this, 12));

        onlySave.setOnClickListener(new ActionClickListener(this, 13));

        ItemClickBinder.bind(this, 14, gradientLayout);

        ItemClickBinder.bind(this, 15, bgLayout);

        ItemClickBinder.bind(this, 0, layoutFrame);

        ItemClickBinder.bind(this, 1, fontLayout);

        ItemClickBinder.bind(this, 2, stickerLayout);

        ItemClickBinder.bind(this, 3, colorLayout);

        ItemClickBinder.bind(this, 4, multiColorLayout);

        ItemClickBinder.bind(this, 5, stickerPicLayout);

        saveText.setOnClickListener(new ActionClickListener(this, 6));
    }

    // This inflates a text layer holding the main text and a mirrored shadow copy, fills both with
    // value, and makes the layer draggable and deletable. The layer is then added to the sticker
    // frame. It needs myStickerFrameView to be bound already.
    public void addText(String value, int color) {
        // Inflate child view and access its TextViews
        View cView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ph_studio_shadow_view_child, null, false);
        TextView tvMain = cView.findViewById(R.id.realtext);
        TextView tvShadow = cView.findViewById(R.id.flipedtext);
        ImageView imgDelete = cView.findViewById(R.id.delete_text);
        ImageView img = cView.findViewById(R.id.shadow_img);
        ConstraintLayout constraintLayout = cView.findViewById(R.id.shadowlayout1);
        // With shadowHidden set, the shadow group starts hidden and the colour filter is not
        // applied at all.
        if (shadowHidden) {
            constraintLayout.setVisibility(View.GONE);
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
            // The color argument is used only as the shadow image's colour filter. The text views'
            // colours are not set here, and when shadowHidden is true the argument has no effect.
            img.setColorFilter(color);
        }

        // The delete icon removes this layer through RemoveViewOnClick, which is given the
        // inflated view.
        imgDelete.setOnClickListener(new RemoveViewOnClick(this, cView));
        tvMain.setText(value);
        tvShadow.setText(value);
        // The mirrored text is painted through a shader that GradientUtils builds with "FFFFFF",
        // instead of a flat colour.
        Shader shader = GradientUtils.createShader(tvShadow, "FFFFFF");
        tvShadow.getPaint().setShader(shader);
        // The tag is the time in tenths of a second: 123456789 ms gives "1234567". Two layers
        // added within the same 100 ms therefore share a tag.
        String viewName = System.currentTimeMillis() / 100L + "";
        cView.setTag(viewName);
        cView.setOnTouchListener(new DragTouchListener(this, cView.getTag().toString()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only a layer added to an empty frame is centred. Later layers keep FrameLayout's default
        // top-start placement until dragged.
        if (myStickerFrameView.getChildCount() == 0) {
            layoutParams.gravity = Gravity.CENTER;
        }
        cView.setLayoutParams(layoutParams);
        myStickerFrameView.addView(cView);
        addedTexts.add(1);
    }

    // The View parameter is unused. This signature is what a layout onClick attribute requires.
    public void back(View view) {
        onBackPressed();
    }

    // This closes the background and frame panels and shows the main tools again.
    public void backmaintool(View view) {
        backlayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        mainToolsLayout.setVisibility(View.VISIBLE);
    }

    // Like backmaintool, but it also closes the text edit bar.
    public void backtexteditor(View view) {
        textEditLayout.setVisibility(View.GONE);
        backlayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        mainToolsLayout.setVisibility(View.VISIBLE);
    }

    // This closes every text sub-panel, shadow and 3D included, and returns to the text edit bar
    // without showing the main tools.
    public void backtexttools(View view) {
        gradientTxt.setVisibility(View.GONE);
        patternTxt.setVisibility(View.GONE);
        colourTxt.setVisibility(View.GONE);
        multiClrTxt.setVisibility(View.GONE);
        fontTxt.setVisibility(View.GONE);
        shadow_layout.setVisibility(View.GONE);
        adjust3dLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.VISIBLE);
    }

    // Each StickerView is looked up again by the id it got from stickerIdCounter before its
    // controls are hidden. The lookup searches the whole activity, so it returns the first view
    // holding that id. Other child types, such as TextStickerView, are skipped.
    public final void hideStickerControls() {
        int childCount = stickerContainer.getChildCount();
        for (int k = 0; k < childCount; k++) {
            if (stickerContainer.getChildAt(k) instanceof StickerView) {
                ((StickerView) findViewById(stickerContainer.getChildAt(k).getId())).hideControls();
            }
        }
    }

    // This builds an HTML string that wraps each character of value in a font tag, assigning
    // colour string resources in rotation.
    public String colorize(String value, int[] colors) {
        String orgString = "";
        int clrId = 0;
        // Colours repeat in order: with "abc" and two colours, a gets the first, b the second and
        // c the first again. An empty value returns "". An empty colour array throws on the first
        // character.
        for (int i = 0; i < value.toCharArray().length; i++) {
            if (clrId >= colors.length) {
                clrId = 0;
            }
            // substring(3) drops the first three characters of each colour string resource, and
            // the remainder follows the # in the tag.
            orgString += "<font color=#" + getString(colors[clrId]).substring(3) + ">" + value.charAt(i) + "</font>";
            clrId++;
        }
        return orgString;
    }

    // true shows the text edit bar, hides the main tools and closes every text sub-panel except
    // shadow, which is left as it is. false hides the bar and brings back the main tools. A null
    // Boolean throws when unboxed.
    public void setTextEditMode(Boolean editing) {
        if (editing) {
            gradientTxt.setVisibility(View.GONE);
            patternTxt.setVisibility(View.GONE);
            colourTxt.setVisibility(View.GONE);
            multiClrTxt.setVisibility(View.GONE);
            fontTxt.setVisibility(View.GONE);
            adjust3dLayout.setVisibility(View.GONE);
            textEditLayout.setVisibility(View.VISIBLE);
            mainToolsLayout.setVisibility(View.GONE);
        } else {
            textEditLayout.setVisibility(View.GONE);
            mainToolsLayout.setVisibility(View.VISIBLE);
        }
    }

    // This opens a chooser for any image type. The result comes back to onActivityResult with this
    // request code, where 1 starts a sticker crop and 2 a square background crop.
    public void pickImage(int requestCode) {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);

    }

    // This shows the hide-shadow control again and closes the shadow panel. setProgress fires the
    // change listener only when the progress actually changes, so the explicit alpha keeps the
    // group at 100 / 255 = 0.39215687 either way.
    public void resetShadow() {
        hideShadowLayout.setVisibility(View.VISIBLE);
        shadow_layout.setVisibility(View.GONE);
        shadowOpacitySeek.setProgress(100);
        selectedTextView.findViewById(R.id.shadowlayout1).setAlpha(0.39215687f);
    }

    // This writes the bitmap as a quality-100 PNG into a DCIM subfolder named after the app_name
    // string, queues it for the media scanner and opens the share screen. It returns the file, or
    // null when the write fails.
    public File saveImage(Bitmap imageBitmap) {
        File imageFile = null;
        try {
            File saveDir = new File(Environment.getExternalStorageDirectory() + "/DCIM", this.getResources().getString(R.string.app_name));
            if (!saveDir.exists()) {
                // If the folder cannot be made, opening the stream below fails and the method
                // returns null.
                saveDir.mkdirs();
            }
            Calendar cal = Calendar.getInstance();
            // Names come from the current millisecond timestamp, and any existing file with the
            // same name is deleted first.
            imageFile = new File(saveDir, "IMG_" + cal.getTimeInMillis() + ".png");
            if (imageFile.exists()) {
                imageFile.delete();
            }
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // The media scan and share screen happen only after the PNG is fully written. Any
                // exception from here on clears imageFile, so the caller gets null.
                MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, null);

                Intent shareIntent = new Intent(this, PhStudio_ShareActivity.class);
                shareIntent.putExtra("picture_path", imageFile.getAbsolutePath());
                // File is Serializable, so it travels as an extra alongside the path string.
                shareIntent.putExtra("picture_file", imageFile);
                this.startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
                imageFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    // This defers the action until AdManager reports that the interstitial was dismissed, then
    // runs runMenuAction on this same activity instance.
    public final void showAdThen(final int action) {
        AdManager.getInstance().showInterstitial(this, new AdManager.DismissCallback() {
            @Override
            public void onDismissed() {
                PhStudio_NameEditing.this.runMenuAction(action);
            }
        });
    }

    // Both branches end the same way: the tint list is hidden and the main tools are shown,
    // whether or not a text sticker is in edit mode.
    public void hideStickerTint() {
        int i = 0;
        for (int j = 0; j < stickerContainer.getChildCount(); j++) {
            if (stickerContainer.getChildAt(j) instanceof TextStickerView
                    && ((TextStickerView) stickerContainer.getChildAt(j)).getEditMode()) {
                tintRecycler.setVisibility(View.GONE);
                mainToolsLayout.setVisibility(View.VISIBLE);
                i = 1;
            }
        }

        if (i == 0) {
            tintRecycler.setVisibility(View.GONE);
            mainToolsLayout.setVisibility(View.VISIBLE);
        }
    }

    // This clears all seventeen category tabs to transparent, then highlights view with the
    // rounded background. Passing null only clears.
    public void selectedViewBackground(View view) {
        kingCategory.setBackgroundColor(0);
        hipsterCategory.setBackgroundColor(0);
        loveCategory.setBackgroundColor(0);
        lineCategory.setBackgroundColor(0);
        featherCategory.setBackgroundColor(0);
        angleCategory.setBackgroundColor(0);
        devilCategory.setBackgroundColor(0);
        smileyCategory.setBackgroundColor(0);
        lionCategory.setBackgroundColor(0);
        flowerCategory.setBackgroundColor(0);
        butterCategory.setBackgroundColor(0);
        starLayout.setBackgroundColor(0);
        pandaCategory.setBackgroundColor(0);
        mickuMcategory.setBackgroundColor(0);
        earCategory.setBackgroundColor(0);
        cityCategory.setBackgroundColor(0);
        diwali.setBackgroundColor(0);
        if (view != null) {

            view.setBackgroundResource(R.drawable.round_corner_bg_3);
        }
    }
}
