/*
 * Holds the callback through which ConfirmDialog reports the user's save choice.
 */
package com.draronor.womenbikephotosuit.vq1.utils;

public class DialogListeners {

    public interface SaveChoiceListener {
        void onSaveAndExport();

        void onSaveOnly();

        void onCancel();
    }
}
