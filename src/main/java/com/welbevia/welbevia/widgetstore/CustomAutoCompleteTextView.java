/*
 * Autocomplete field whose typeface comes from FontCache by font key; the constructors only
 * forward to the AppCompat base, so the default typeface stays until setCustomFont is called.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.welbevia.welbevia.common.FontCache;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomFont(Integer font) {
        // In the layout editor FontCache is initialised here before the typeface lookup.
        if (isInEditMode()) {
            FontCache.init(getContext());
        }
        // The boxed key goes to FontCache unchanged, and the typeface it returns is applied as it
        // is.
        this.setTypeface(FontCache.getTypeface(font));
    }
}
