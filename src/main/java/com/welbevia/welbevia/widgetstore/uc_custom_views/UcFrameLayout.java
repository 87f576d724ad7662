/*
 * A FrameLayout whose background is drawn from shape, fill, stroke and corner settings held in
 * public fields. Each constructor calls loadAttributes, which fills the fields from XML attributes
 * and then calls updateBackground. updateBackground reuses or creates a ShapeBackgroundDrawable
 * and pushes every field into it. Each setter stores its value and calls updateBackground again,
 * and most skip the call when the value is unchanged. If enabled, a touch-down shrinks the layout
 * and an up or cancel grows it back, without consuming the touch. setGradientDrawable instead
 * installs a GradientDrawable built from the same fields.
 */
package com.welbevia.welbevia.widgetstore.uc_custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.widgetstore.Dimens;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;
import com.welbevia.welbevia.widgetstore.ShapeBackgroundDrawable;

public class UcFrameLayout extends FrameLayout {

    /**
     * Shape code passed to ShapeBackgroundDrawable and GradientDrawable.setShape; its default 0 is
     * the rectangle code for GradientDrawable.
     */
    public int backgroundShape;
    /**
     * Fill and stroke colours fall back to getDrawingCacheBackgroundColor() when their attributes
     * are absent.
     */
    public int solidColor;
    public int strokeColor;
    public float strokeWidth;
    public boolean dashedStroke;
    /**
     * Dash length and the gap below default to -1. setGradientDrawable reads that as unset and
     * substitutes the margin_2 dimension.
     */
    public float dashedStrokeLength;
    public float dashedStrokeGap;
    /**
     * Uniform corner radius; in setGradientDrawable any value above 0 wins over the four
     * per-corner radii below.
     */
    public float edgeRadius;
    public float topRightEdgeRadius;
    public float topLeftEdgeRadius;
    public float bottomRightEdgeRadius;
    public float bottomLeftEdgeRadius;
    /**
     * Tap shrink settings: off by default, with a default scale of 0.9 over 200 ms.
     */
    public boolean onTapAnimationEnabled;
    public float onTapAnimationDepth;
    public int onTapAnimationDuration;

    public UcFrameLayout(Context context) {
        super(context);
        // A null attribute set still yields the styleable defaults, so a view built in code gets
        // the same initial background.
        loadAttributes(null);
    }

    public UcFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }


    public UcFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attributeSet){
        final Resources.Theme theme = getContext().getTheme();
        // Default style attribute and style resource are both 0, so only the XML attributes and
        // theme supply values; the constructor's defStyleAttr is not used here.
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceStyleable.UcFrameLayout, 0, 0);
        backgroundShape = typedArray.getInt(ResourceStyleable.UcFrameLayout_background_shape, 0);
        solidColor = typedArray.getColor(ResourceStyleable.UcFrameLayout_solid_color, getDrawingCacheBackgroundColor());
        strokeColor = typedArray.getColor(ResourceStyleable.UcFrameLayout_stroke_color, getDrawingCacheBackgroundColor());
        strokeWidth = typedArray.getDimension(ResourceStyleable.UcFrameLayout_stroke_width, 0);
        dashedStroke = typedArray.getBoolean(ResourceStyleable.UcFrameLayout_dashed_stroke, false);
        dashedStrokeLength = typedArray.getDimension(ResourceStyleable.UcFrameLayout_dashed_stroke_length, -1);
        dashedStrokeGap = typedArray.getDimension(ResourceStyleable.UcFrameLayout_dashed_stroke_gap, -1);
        edgeRadius = typedArray.getDimension(ResourceStyleable.UcFrameLayout_edge_radius, 0);
        topRightEdgeRadius = typedArray.getDimension(ResourceStyleable.UcFrameLayout_top_right_edge_radius, 0);
        topLeftEdgeRadius = typedArray.getDimension(ResourceStyleable.UcFrameLayout_top_left_edge_radius, 0);
        bottomRightEdgeRadius = typedArray.getDimension(ResourceStyleable.UcFrameLayout_bottom_right_edge_radius, 0);
        bottomLeftEdgeRadius = typedArray.getDimension(ResourceStyleable.UcFrameLayout_bottom_left_edge_radius, 0);

        onTapAnimationEnabled = typedArray.getBoolean(ResourceStyleable.UcFrameLayout_enable_on_tap_animation, false);
        onTapAnimationDepth = typedArray.getFloat(ResourceStyleable.UcFrameLayout_on_tap_animation_depth,.9f);
        onTapAnimationDuration = typedArray.getInteger(ResourceStyleable.UcFrameLayout_on_tap_animation_duration,200);
        // Recycled only after every attribute has been read; updateBackground works from the
        // fields alone.
        typedArray.recycle();
        updateBackground();
    }

    /**
     * Reuses the current background when it is already a ShapeBackgroundDrawable, so repeated
     * setter calls keep updating one drawable. With no background, or with any other drawable such
     * as the one from setGradientDrawable, a new instance is created. All fields are then applied
     * and the drawable is handed to applyToGroup with this view.
     */
    public final void updateBackground(){
        Drawable shapeDrawable = getBackground();
        ShapeBackgroundDrawable shapeBackgroundDrawable =
                (shapeDrawable != null && shapeDrawable instanceof ShapeBackgroundDrawable)
                ? (ShapeBackgroundDrawable) shapeDrawable
                        : new ShapeBackgroundDrawable(getContext());


        shapeBackgroundDrawable
                .withShape(backgroundShape)
                .withSolidColor(solidColor)
                .withStroke(strokeColor,strokeWidth,dashedStroke,dashedStrokeLength,dashedStrokeGap)
                .withCornerRadii(edgeRadius,topLeftEdgeRadius,topRightEdgeRadius,bottomRightEdgeRadius,bottomLeftEdgeRadius)
                .applyToGroup(this);
    }


    /**
     * Overrides the View method so a plain colour changes only the fill, keeping shape, stroke and
     * corners. Unlike most setters here, it rebuilds even when the colour is unchanged.
     */
    @Override
    public void setBackgroundColor(@ColorInt int solidColor){
        this.solidColor = solidColor;
        updateBackground();
    }


    /**
     * Returns early on an equal value to skip a rebuild; the radius, stroke-width and dash setters
     * below follow the same pattern with exact float comparison.
     */
    public void setBackgroundShape(int backgroundShape){
        if (this.backgroundShape == backgroundShape){
            return;
        }
        this.backgroundShape = backgroundShape;
        updateBackground();
    }

    public void setEdgeRadius(float edgeRadius){
        if (this.edgeRadius == edgeRadius){
            return;
        }
        this.edgeRadius = edgeRadius;
        updateBackground();
    }

    public void setTopRightEdgeRadius(float topRightEdgeRadius){
        if (this.topRightEdgeRadius == topRightEdgeRadius){
            return;
        }
        this.topRightEdgeRadius = topRightEdgeRadius;
        updateBackground();
    }

    public void setTopLeftEdgeRadius(float topLeftEdgeRadius){
        if (this.topLeftEdgeRadius == topLeftEdgeRadius){
            return;
        }
        this.topLeftEdgeRadius = topLeftEdgeRadius;
        updateBackground();
    }

    public void setBottomRightEdgeRadius(float bottomRightEdgeRadius){
        if (this.bottomRightEdgeRadius == bottomRightEdgeRadius){
            return;
        }
        this.bottomRightEdgeRadius = bottomRightEdgeRadius;
        updateBackground();
    }

    public void setBottomLeftEdgeRadius(float bottomLeftEdgeRadius){
        if (this.bottomLeftEdgeRadius == bottomLeftEdgeRadius){
            return;
        }
        this.bottomLeftEdgeRadius = bottomLeftEdgeRadius;
        updateBackground();
    }

    public void setStrokeWidth(float strokeWidth){
        if (this.strokeWidth == strokeWidth){
            return;
        }
        this.strokeWidth = strokeWidth;
        updateBackground();
    }

    /**
     * Sets colour and width together and always rebuilds; setStrokeColorAndWidth below does
     * exactly the same.
     */
    public void setStrokeColor(int strokeColor, float strokeWidth){
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        updateBackground();
    }

    public void setStrokeColorAndWidth(int strokeColor, float strokeWidth){
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        updateBackground();
    }

    public void setDashedStroke(boolean dashedStroke){
        if (this.dashedStroke == dashedStroke){
            return;
        }
        this.dashedStroke = dashedStroke;
        updateBackground();
    }

    public void setDashedStrokeLength(float dashedStrokeLength){
        if (this.dashedStrokeLength == dashedStrokeLength){
            return;
        }
        this.dashedStrokeLength = dashedStrokeLength;
        updateBackground();
    }

    public void setDashedStrokeGapLength(float dashedStrokeGap){
        if (this.dashedStrokeGap == dashedStrokeGap){
            return;
        }
        this.dashedStrokeGap = dashedStrokeGap;
        updateBackground();
    }

    /**
     * Scales from full size down to onTapAnimationDepth around the view's pivot point in pixels,
     * e.g. 1.0 to 0.9 over 200 ms with the defaults. fillAfter holds the shrunk size until
     * endTapAnimation starts.
     */
    public final void startTapAnimation(){
        Animation scaleAnimation = new ScaleAnimation(
                1f,onTapAnimationDepth
                ,1f,onTapAnimationDepth
                , getPivotX()
                , getPivotY());
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(onTapAnimationDuration);
        startAnimation(scaleAnimation);
    }

    /**
     * Grows from onTapAnimationDepth back to 1. It always starts from the depth value, even if the
     * shrink was still running.
     */
    public final void endTapAnimation(){
        Animation scaleAnimation = new ScaleAnimation(
                onTapAnimationDepth,1f
                ,onTapAnimationDepth,1f
                , getPivotX()
                , getPivotY());
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(onTapAnimationDuration);
        startAnimation(scaleAnimation);
    }

    /**
     * Only observes the gesture. It always returns false, so touches are never intercepted from
     * children. With the animation disabled it does nothing at all.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!onTapAnimationEnabled){
            return false;
        }
        switch(ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                startTapAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up, so an aborted gesture still restores full size.
            case MotionEvent.ACTION_UP:
                endTapAnimation();
        }
        return false;
    }


    //Programatic use cases

    public void setGradientDrawable(GradientDrawable.Orientation orientation, @ColorInt int[] colors){
        // Builds a new GradientDrawable rather than using the ShapeBackgroundDrawable. Any later
        // updateBackground call therefore replaces it, since it is not a ShapeBackgroundDrawable.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setShape(backgroundShape);
        if (dashedStroke){
            // A value of -1 means no dash attribute was set, so the margin_2 dimension is used;
            // any other value, e.g. 6px, is kept as is.
            float dStrokeLength = dashedStrokeLength == -1 ? getResources().getDimension(Dimens.margin_2) : dashedStrokeLength;
            float dStrokeGap = dashedStrokeGap == -1 ? getResources().getDimension(Dimens.margin_2) : dashedStrokeGap;
            // Stroke width is truncated to whole pixels, e.g. 2.7 becomes 2.
            gradientDrawable.setStroke((int)strokeWidth, strokeColor, dStrokeLength, dStrokeGap);
        }else {
            gradientDrawable.setStroke((int)strokeWidth, strokeColor);
        }

        // A positive uniform radius overrides the per-corner ones. Otherwise each corner's radius
        // is repeated for x and y, in the top-left, top-right, bottom-right, bottom-left order
        // that setCornerRadii expects.
        if (edgeRadius > 0){
            gradientDrawable.setCornerRadius(edgeRadius);
        }else{
            float[] radii = {
                    topLeftEdgeRadius, topLeftEdgeRadius,
                    topRightEdgeRadius, topRightEdgeRadius,
                    bottomRightEdgeRadius, bottomRightEdgeRadius,
                    bottomLeftEdgeRadius, bottomLeftEdgeRadius
            };
            gradientDrawable.setCornerRadii(radii);
        }
        super.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Tap settings are read only when the next touch starts an animation, so these setters do not
     * rebuild the background.
     */
    public void setOnTapAnimationEnabled(boolean onTapAnimationEnabled) {
        this.onTapAnimationEnabled = onTapAnimationEnabled;
    }

    public void setOnTapAnimationDepth(float onTapAnimationDepth) {
        this.onTapAnimationDepth = onTapAnimationDepth;
    }

    public void setOnTapAnimationDuration(int onTapAnimationDuration) {
        this.onTapAnimationDuration = onTapAnimationDuration;
    }
}
