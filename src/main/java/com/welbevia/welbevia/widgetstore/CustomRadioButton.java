/*
 * Radio button that widens its left compound padding by a dimension read at construction, so its
 * label sits further from the button, and that can take its typeface from FontCache.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.welbevia.welbevia.common.FontCache;

public class CustomRadioButton extends AppCompatRadioButton {
    public int extraPaddingLeft;

    public CustomRadioButton(Context context) {
        super(context);
        loadRightMargin();
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadRightMargin();
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadRightMargin();
    }

    private void loadRightMargin() {
        // getDimensionPixelOffset truncates the value to whole pixels. Any padding query made
        // while the superclass constructor is still running sees 0.
        extraPaddingLeft = getResources()
                .getDimensionPixelOffset(Dimens.list_item_button_right_margin);
    }

    @Override public int getCompoundPaddingLeft() {
        return extraPaddingLeft + super.getCompoundPaddingLeft();
    }


    public void setCustomFont(Integer font) {
        if (isInEditMode()) {
            FontCache.init(getContext());
        }
        this.setTypeface(FontCache.getTypeface(font));
    }
}
