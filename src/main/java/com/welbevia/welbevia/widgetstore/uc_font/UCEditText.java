/*
 * Gives an edit text the font named by its uc_font attribute. Each constructor reads the index
 * from the UCEditText styleable, defaulting to 0. setFont converts it to a FontStyle entry and
 * hands that font to setCustomFont.
 */
package com.welbevia.welbevia.widgetstore.uc_font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welbevia.welbevia.widgetstore.CustomEditText;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;

public class UCEditText extends CustomEditText {
    public UCEditText(Context context) {
        super(context);
        loadFontAttributes(null);
    }
    public UCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFontAttributes(attrs);
    }
    public UCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFontAttributes(attrs);
    }
    private void loadFontAttributes(AttributeSet attributeSet){
        final Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceStyleable.UCEditText, 0, 0);
        int font = typedArray.getInt(ResourceStyleable.UCEditText_uc_font, 0);
        typedArray.recycle();
        setFont(font);

    }

    public void setFont(int font){
        // Indices below 0 or at or above FontStyle.values().length are ignored, so the current
        // font stays.
        if (font < 0 || font >= FontStyle.values().length){
            return;
        }
        setCustomFont(FontStyle.values()[font].getFont());
    }
}
