package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import adapters.BackgroundAdapter;
import adapters.ColorAdapter;
import adapters.FontAdapter;
import adapters.FrameAdapter;
import adapters.GradientAdapter;
import adapters.ImgShaderAdapter;
import adapters.MultiColorAdapter;
import ads.NetworkUtils;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_BackGroundActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_PatternActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;
import strings.StringBuilders;

/**
 * One listener serves several adapters. Mode 2 handles background choices, and any other mode
 * handles frame choices.
 */
public final class NameEditingCallback implements GradientAdapter.OptionListener, ImgShaderAdapter.OptionListener, BackgroundAdapter.OptionListener, FrameAdapter.OptionListener, FontAdapter.OptionListener, ColorAdapter.OptionListener, MultiColorAdapter.OptionListener {
    public final int mode;
    public final PhStudio_NameEditing activity;

    public NameEditingCallback(PhStudio_NameEditing activity, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public void onOptionSelected(int value, int position) {
        switch (mode){

            case 2:
                PhStudio_NameEditing editing = this.activity;
                PackageInfo info = null;
                // Positions 0 to 32 are image backgrounds: 0 picks from the gallery, 1 opens the
                // online background screen, 2 resets to black, and the rest load value as a
                // resource. Higher positions treat value as a color.
                if (position <= 32) {
                    editing.hideShadowLayout.setVisibility(View.VISIBLE);
                    editing.shadowContentLayout.setVisibility(View.GONE);
                    // shadowHidden is true for image backgrounds; the color branch sets it back to
                    // false.
                    editing.shadowHidden = true;
                    if (position == 0) {
                        try {
                            editing.pickImage(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (position == 1) {
                        if (NetworkUtils.isOnline(this.activity)) {
                            Intent intent = new Intent(this.activity, PhStudio_BackGroundActivity.class);
                            intent.putExtra("status", "bg");
                            this.activity.startActivity(intent);
                        } else {
                            Toast.makeText(this.activity, "No Internet", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        // The drawable is cleared first so the color shows. 0xFF000000 is opaque
                        // black.
                        PhStudio_NameEditing.backgroundImage.setImageDrawable(null);
                        PhStudio_NameEditing.backgroundImage.setBackgroundColor(0xFF000000);
                    } else {

                        // Every sticker child must contain shadowlayout1, or findViewById returns
                        // null and setVisibility throws.
                        for (int index = 0; index < this.activity.stickerFrame.getChildCount(); ++index) {
                            this.activity.stickerFrame.getChildAt(index).findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
                        }

                        u3.c_2 requestManager = com.bumptech.glide.a_2.e(editing);
                        // value is boxed and handed to the Glide request that ends in
                        // backgroundImage.
                        Integer resource = value;
                        com.bumptech.glide.f_2 request = requestManager.i();
                        com.bumptech.glide.f_2 loadRequest = request.y(resource);
                        Context context = request.B;
                        ConcurrentMap<String, x3.c_2> versionSignatures = s4.b_2.a;
                        String packageName = context.getPackageName();
                        // Signature from the app version code, cached per package
                        x3.c_2 versionSignature = (x3.c_2) ((ConcurrentHashMap) s4.b_2.a).get(packageName);
                        if (versionSignature == null) {
                            try {
                                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("AppVersionSignature",
                                        StringBuilders.start("Cannot resolve info for").append(context.getPackageName())
                                        .toString(), e);
                            }
                            // A failed lookup falls back to a random UUID. It is cached like a
                            // version code, so it stays the same for the rest of the process.
                            String version = info != null ? String.valueOf(info.versionCode)
                                    : UUID.randomUUID().toString();
                            versionSignature = new s4.d_2(version);
                            // putIfAbsent keeps whichever signature was stored first, so
                            // concurrent callers share one object per package.
                            x3.c_2 existing = (x3.c_2) ((ConcurrentHashMap) s4.b_2.a).putIfAbsent(packageName, versionSignature);
                            if (existing != null) {
                                versionSignature = existing;
                            }
                        }
                        // Night-mode bits of the configuration's UI mode
                        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                        // For example, uiMode 0x21 gives 0x20. Combining it with the version makes
                        // a theme switch yield a different signature.
                        s4.a_2 signature = new s4.a_2(nightMode, versionSignature);
                        loadRequest.a((p4.f_2) new p4.f_2().l(signature)).x(PhStudio_NameEditing.backgroundImage);
                    }
                } else {
                    // Above 32, value is a color. It becomes the text color, the background and
                    // every sticker's shadow tint.
                    editing.textColor = value;
                    editing.shadowHidden = false;
                    editing.hideShadowLayout.setVisibility(View.GONE);
                    editing.shadowContentLayout.setVisibility(View.GONE);
                    PhStudio_NameEditing.backgroundImage.setImageDrawable(null);
                    PhStudio_NameEditing.backgroundImage.setBackgroundColor(value);
                    for (int index = 0; index < this.activity.stickerFrame.getChildCount(); ++index) {
                        // The cast requires shadow_img to be an ImageView in every sticker child.
                        View shadowImage = this.activity.stickerFrame.getChildAt(index).findViewById(R.id.shadow_img);
                        ((ImageView) shadowImage).setColorFilter(value);
                        this.activity.stickerFrame.getChildAt(index).findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
                    }

                }
                break;
            default:
                editing = this.activity;
                int stickerIdCounter = PhStudio_NameEditing.stickerIdCounter;
                // 0 opens the pattern screen only when online. 1 clears the frame with resource id
                // 0. Any other position uses value as the frame resource id.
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
}
