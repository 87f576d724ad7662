/*
 * Collapsing toolbar whose expanded and collapsed titles can each be given their own typeface from
 * FontCache.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbevia.welbevia.common.FontCache;

public class CustomCollapsingToolbar extends CollapsingToolbarLayout {
    public CustomCollapsingToolbar(Context context) {
        super(context);
    }

    public CustomCollapsingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomFont(Integer expandedFont, Integer collapsedFont) {
        // In a layout preview (isInEditMode), FontCache.init receives the context before any
        // typeface is looked up.
        if (isInEditMode()) {
            FontCache.init(getContext());
        }

        Typeface expandedTypeface = FontCache.getTypeface(expandedFont);
        Typeface collapseTypeface = FontCache.getTypeface(collapsedFont);
        // The two typefaces are independent, and the toolbar switches between them as it
        // collapses. Passing the same value for both gives one face in both states.
        setExpandedTitleTypeface(expandedTypeface);
        setCollapsedTitleTypeface(collapseTypeface);
    }
}
