/*
 * Holds one sticker's text, paint style, optional background and alpha, and draws them at the
 * canvas origin. Callers set the style, call refresh to size the sticker from its text plus
 * padding, then call draw. draw stretches the background over that size and writes the text inside
 * the padding. StickerView makes these calls in that order.
 */
package com.draronor.womenbikephotosuit.vq1.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * A line of text drawn over its background drawable.
 */
public class TextSticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private Drawable background;
    private String text = "";
    private int alpha = 255;
    private int width;
    private int height;

    public TextSticker(Context context) {
        // scaledDensity follows the user's font scale, so the text size of 32 and the padding of 8
        // both grow with it; at 2.0 the text is 64 px and the padding 16 px.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(32 * density);
        padding = Math.round(8 * density);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Sizes the sticker to its text with the current typeface.
     */
    public void refresh() {
        // Example: text measuring 100 px with 16 px padding gives a width of 132.
        width = Math.round(paint.measureText(text)) + 2 * padding;
        height = Math.round(paint.descent() - paint.ascent()) + 2 * padding;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void draw(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        // Alpha is set again on every draw because setTextColor replaces the whole colour, alpha
        // included.
        paint.setAlpha(alpha);
        // ascent is negative, so padding minus ascent puts the baseline one ascent below the top
        // padding and keeps the glyph tops inside the box.
        canvas.drawText(text, padding, padding - paint.ascent(), paint);
    }
}
