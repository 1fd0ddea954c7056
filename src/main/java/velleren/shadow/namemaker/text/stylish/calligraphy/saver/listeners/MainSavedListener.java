/*
 * Keeps only the activity and passes everything to PhStudio_WhatMainActivity.triggerInterstitial,
 * so this listener never opens a screen itself.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;

/**
 * Saved button: the interstitial runs first, then MainInterstitialListener opens the saved screen.
 */
public final class MainSavedListener implements View.OnClickListener {
    public final PhStudio_WhatMainActivity activity;

    public MainSavedListener(PhStudio_WhatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        PhStudio_WhatMainActivity.triggerInterstitial(activity);
    }
}
