/*
 * Shows a one-button dialog with the given activity as its context. OK has no listener, so tapping
 * it only closes the dialog.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import velleren.shadow.namemaker.text.stylish.calligraphy.WhatsAppSaver.Activity.PhStudio_WhatMainActivity;

/**
 * Guide button: tells how statuses come to be listed here.
 */
public final class MainGuideListener implements View.OnClickListener {
    public final PhStudio_WhatMainActivity activity;

    public MainGuideListener(PhStudio_WhatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        // A new dialog is built on every tap and is not kept anywhere.
        new AlertDialog.Builder(activity)
                .setTitle("How to use")
                .setMessage("Open WhatsApp and view the statuses you want. Come back here: they are listed under IMAGES and VIDEOS. Pick one to see it and save it.")
                .setPositiveButton("OK", null)
                .show();
    }
}
