/*
 * Edit text field whose typeface can be replaced by one looked up in FontCache. In a layout
 * preview, FontCache.init is first given the context.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.welbevia.welbevia.common.FontCache;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomFont(Integer font) {
        if (isInEditMode()) {
            FontCache.init(getContext());
        }
        // The value passed in goes unchanged to FontCache.getTypeface.
        this.setTypeface(FontCache.getTypeface(font));
    }
}
