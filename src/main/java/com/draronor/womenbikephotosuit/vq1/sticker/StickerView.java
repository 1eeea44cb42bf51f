/*
 * A view that keeps text stickers in the order they were added and draws each one centred on
 * itself. addSticker appends and asks for a redraw. getStickers returns the live list itself, not
 * a copy.
 */
package com.draronor.womenbikephotosuit.vq1.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers placed over the suit and draws them, centred.
 */
public class StickerView extends View {
    // Set once the user has changed the picture.
    public static boolean isEdited = false;
    /**
     * Drawing follows insertion order, so later stickers paint over earlier ones.
     */
    private final List<TextSticker> stickers = new ArrayList<>();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(TextSticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    public List<TextSticker> getStickers() {
        return stickers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (TextSticker sticker : stickers) {
            canvas.save();
            // refresh must come before translate, because the centring offset uses the width and
            // height it computes.
            sticker.refresh();
            // Example: a view 1080 wide and a sticker 200 wide give a left offset of 440.
            canvas.translate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.draw(canvas);
            canvas.restore();
        }
    }
}
