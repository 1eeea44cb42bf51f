package com.draronor.womenbikephotosuit.vq1.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the text panel's pages, inflated from viewpager_text_sticker.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Layout inflation calls this two-argument constructor; removing it breaks inflating the text
     * panel.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
