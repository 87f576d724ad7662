/*
 * Gives a button the font selected by its uc_font attribute. Every constructor reads the index
 * from the UCButton styleable, with a default of 0. setFont turns that index into a FontStyle
 * entry whose font goes to setCustomFont.
 */
package com.welbevia.welbevia.widgetstore.uc_font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welbevia.welbevia.widgetstore.CustomButton;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;

public class UCButton extends CustomButton {
    public UCButton(Context context) {
        super(context);
        loadFontAttributes(null);
    }
    public UCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFontAttributes(attrs);
    }
    public UCButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFontAttributes(attrs);
    }
    private void loadFontAttributes(AttributeSet attributeSet){
        final Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceStyleable.UCButton, 0, 0);
        int font = typedArray.getInt(ResourceStyleable.UCButton_uc_font, 0);
        typedArray.recycle();
        setFont(font);

    }

    public void setFont(int font){
        // An out-of-range index returns without change, so callers may pass any int; e.g.
        // FontStyle.values().length itself is rejected.
        if (font < 0 || font >= FontStyle.values().length){
            return;
        }
        setCustomFont(FontStyle.values()[font].getFont());
    }
}
