package com.welbevia.welbevia.widgetstore.uc_font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welbevia.welbevia.widgetstore.CustomTextView;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;

public class UCTextView extends CustomTextView {
    public UCTextView(Context context) {
        super(context);
        loadFontAttributes(null);
    }
    public UCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFontAttributes(attrs);
    }
    public UCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFontAttributes(attrs);
    }
    /**
     * A missing uc_font attribute or a null attribute set gives index 0.
     */
    private void loadFontAttributes(AttributeSet attributeSet){
        final Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceStyleable.UCTextView, 0, 0);
        int font = typedArray.getInt(ResourceStyleable.UCTextView_uc_font, 0);
        typedArray.recycle();
        setFont(font);

    }

    /**
     * font is the position of a FontStyle entry. Out-of-range values are ignored and leave the
     * current font.
     */
    public void setFont(int font){
        if (font < 0 || font >= FontStyle.values().length){
            return;
        }
        setCustomFont(FontStyle.values()[font].getFont());
    }
}
