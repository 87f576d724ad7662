/*
 * Text view whose typeface can be replaced by one looked up in FontCache.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welbevia.welbevia.common.FontCache;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomFont(Integer font) {
        // isInEditMode is true in a layout preview; there FontCache.init receives the context
        // before the typeface lookup.
        if (isInEditMode()) {
            FontCache.init(getContext());
        }
        this.setTypeface(FontCache.getTypeface(font));
    }
}
