package com.draronor.womenbikephotosuit.stickereditor;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A page of the text panel; the static fields are the current text style that applyText reads.
 */
public class TextStyles extends Fragment {
    public static boolean useBackground = false;
    // 0: a colour drawn through stroke_rect; otherwise textureOrColor is a drawable id.
    public static int backgroundType = 0;
    public static int textureOrColor = Color.WHITE;
    // Percentages, 100 being opaque.
    public static int backgroundAlpha = 100;
    public static int textAlpha = 100;
    public static float shadowRadius = 0f;
    public static float shadowDx = 0f;
    public static float shadowDy = 0f;
    public static int shadowColor = Color.BLACK;
    // 0: the text is filled with fillColor.
    public static int fillMode = 0;
    public static int fillColor = Color.BLACK;

    public static void setupEditText(EditText editText, FragmentActivity activity) {
        editText.setTypeface(TextStickerFragment.currentTypeface);
        // Text colour is set only in fill mode 0; in any other mode the field keeps whatever
        // colour it already has.
        if (fillMode == 0) {
            editText.setTextColor(fillColor);
        }
    }

    public static void hideKeyboard(InputMethodManager inputMethodManager, EditText editText) {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(InputMethodManager inputMethodManager, EditText editText) {
        // Focus is requested first because the input method is shown only for the focused view.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
