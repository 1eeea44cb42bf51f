/*
 * Shows a three-button dialog asking how to keep a chosen suit. Positive calls onSaveAndExport,
 * neutral calls onSaveOnly and negative calls onCancel.
 */
package com.draronor.womenbikephotosuit.vq1.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.draronor.womenbikephotosuit.vq1.R;

/**
 * Asks how a chosen suit is to be saved.
 */
public class ConfirmDialog {

    public static void show(Activity activity, String title, DialogListeners.SaveChoiceListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(R.string.save_and_export, (dialog, which) -> listener.onSaveAndExport())
                .setNeutralButton(R.string.save_only, (dialog, which) -> listener.onSaveOnly())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }
}
