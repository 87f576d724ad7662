package com.welbevia.welbevia.widgetstore.uc_font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.welbevia.welbevia.widgetstore.CustomTextView;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;
import com.welbevia.welbevia.widgetstore.ShapeBackgroundDrawable;

import extras.UcColor;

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

    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private float edgeRadius;

    public void setEdgeRadius(float edgeRadius) {
        this.edgeRadius = edgeRadius;
        updateBackground();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateBackground();
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = UcColor.parseColor(strokeColor);
        updateBackground();
    }

    /**
     * Once a stroke or radius is set, the colour is the fill of the rounded background.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        solidColor = color;
        if (getBackground() instanceof ShapeBackgroundDrawable) {
            updateBackground();
        } else {
            super.setBackgroundColor(color);
        }
    }

    /**
     * Draws the background as a rectangle filled with the background colour, with the stroke and
     * corner radius set on this view, the way UcFrameLayout draws its own.
     */
    private void updateBackground() {
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            solidColor = ((ColorDrawable) background).getColor();
        }
        ShapeBackgroundDrawable shapeBackgroundDrawable = background instanceof ShapeBackgroundDrawable
                ? (ShapeBackgroundDrawable) background
                : new ShapeBackgroundDrawable(getContext());
        shapeBackgroundDrawable
                .withShape(ShapeBackgroundDrawable.RECTANGLE)
                .withSolidColor(solidColor)
                .withStroke(strokeColor, strokeWidth, false, -1, -1)
                .withCornerRadii(edgeRadius, 0, 0, 0, 0)
                .applyToView(this);
    }
}
