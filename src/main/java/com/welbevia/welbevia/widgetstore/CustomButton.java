/*
 * Button whose typeface is chosen by a FontCache key through setCustomFont; its constructors add
 * nothing to AppCompatButton, so layout inflation alone leaves the default typeface.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.welbevia.welbevia.common.FontCache;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomFont(Integer font) {
        // In the layout editor FontCache is initialised here before the typeface lookup.
        if (isInEditMode()) {
            FontCache.init(getContext());
        }
        // Each call replaces the previous typeface with the one FontCache gives for the key.
        this.setTypeface(FontCache.getTypeface(font));
    }
}
