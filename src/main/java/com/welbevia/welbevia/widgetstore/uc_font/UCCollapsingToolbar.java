/*
 * Sets toolbar fonts from the uc_font attribute of the UCCollapsingToolbar styleable, read by
 * every constructor with a default of 0. The index picks one FontStyle font, and FontStyle entry 1
 * always supplies the second font given to setCustomFont.
 */
package com.welbevia.welbevia.widgetstore.uc_font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welbevia.welbevia.widgetstore.CustomCollapsingToolbar;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;

public class UCCollapsingToolbar extends CustomCollapsingToolbar {
    public UCCollapsingToolbar(Context context) {
        super(context);
        loadFontAttributes(null);
    }

    public UCCollapsingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFontAttributes(attrs);
    }

    public UCCollapsingToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFontAttributes(attrs);
    }
    /**
     * Only the attribute-driven font is range-checked. The second argument is always
     * FontStyle.values()[1], so FontStyle needs at least two entries. An out-of-range index skips
     * the call entirely.
     */
    private void setFont(int collapsedFontIndex){
        if (collapsedFontIndex < 0 || collapsedFontIndex >= FontStyle.values().length){
            return;
        }
        setCustomFont(FontStyle.values()[collapsedFontIndex].getFont(),
                FontStyle.values()[1].getFont());
    }
    public final void loadFontAttributes(AttributeSet attributeSet){
        final Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceStyleable.UCCollapsingToolbar, 0, 0);
        int font = typedArray.getInt(ResourceStyleable.UCCollapsingToolbar_uc_font, 0);
        typedArray.recycle();
        setFont(font);
    }
}
