/*
 * A RelativeLayout whose background is a ShapeBackgroundDrawable built from its own fields: shape,
 * fill, stroke, dashing and corner radii. Each constructor reads these fields from XML attributes,
 * and each setter updates one field and rebuilds the background through refreshBackground. Most
 * setters return early when the value is unchanged, while the four color setters always redraw.
 * The fields are public, so writing one directly has no visible effect until refreshBackground is
 * called.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class UcRelativeLayout extends RelativeLayout {
  public int backgroundShape;
  public int solidColor;
  public int strokeColor;
  public float strokeWidth;
  public boolean dashedStroke;
  /**
   * Holds -1 when the attribute is not set in XML, and withStroke replaces -1 with its default
   * dash size; dashedStrokeLength works the same way.
   */
  public float dashedStrokeGapLength;
  public float dashedStrokeLength;
  /**
   * When this single radius is above zero, it overrides the four per-corner radii below.
   */
  public float edgeRadius;
  public float topRightEdgeRadius;
  public float topLeftEdgeRadius;
  public float bottomRightEdgeRadius;
  public float bottomLeftEdgeRadius;

  public UcRelativeLayout(Context context) {
    super(context);
    readAttributes(null);
  }

  public UcRelativeLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }

  public UcRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  /**
   * An existing ShapeBackgroundDrawable is edited in place, which keeps one instance per layout; a
   * background of any other type is replaced with a new one.
   */
  public final void refreshBackground() {
    // Reuse the current shape drawable if there is one, otherwise create a new one
    ShapeBackgroundDrawable background =
        (getBackground() == null || !(getBackground() instanceof ShapeBackgroundDrawable))
            ? new ShapeBackgroundDrawable(getContext())
            : (ShapeBackgroundDrawable) getBackground();

    // The shape is set first, then the fill, stroke and corners, and the drawable is then assigned
    // again as this layout's background.
    background
        .withShape(backgroundShape)
        .withSolidColor(solidColor)
        .withStroke(strokeColor, strokeWidth, dashedStroke, dashedStrokeLength, dashedStrokeGapLength)
        .withCornerRadii(
            edgeRadius, topLeftEdgeRadius, topRightEdgeRadius, bottomRightEdgeRadius,
            bottomLeftEdgeRadius)
        .applyToGroup(this);
  }

  /**
   * Called from each constructor, including with null attrs from the code-only constructor. Each
   * attribute that is not given falls back to the default passed to its getter, for example shape
   * 0, stroke width and radii 0, and dash lengths -1.
   */
  public final void readAttributes(AttributeSet attrs) {
    TypedArray typedArray =
        getContext()
            .getTheme()
            .obtainStyledAttributes(attrs, ResourceStyleable.UcRelativeLayout, 0, 0);
    backgroundShape =
        typedArray.getInt(ResourceStyleable.UcRelativeLayout_background_shape, 0);
    // Both colors default to the view's drawing-cache background color.
    solidColor =
        typedArray.getColor(
            ResourceStyleable.UcRelativeLayout_solid_color, getDrawingCacheBackgroundColor());
    strokeColor =
        typedArray.getColor(
            ResourceStyleable.UcRelativeLayout_stroke_color, getDrawingCacheBackgroundColor());
    strokeWidth = typedArray.getDimension(ResourceStyleable.UcRelativeLayout_stroke_width, 0);
    dashedStroke =
        typedArray.getBoolean(ResourceStyleable.UcRelativeLayout_dashed_stroke, false);
    dashedStrokeLength =
        typedArray.getDimension(ResourceStyleable.UcRelativeLayout_dashed_stroke_length, -1);
    dashedStrokeGapLength =
        typedArray.getDimension(ResourceStyleable.UcRelativeLayout_dashed_stroke_gap, -1);
    edgeRadius = typedArray.getDimension(ResourceStyleable.UcRelativeLayout_edge_radius, 0);
    topRightEdgeRadius =
        typedArray.getDimension(ResourceStyleable.UcRelativeLayout_top_right_edge_radius, 0);
    topLeftEdgeRadius =
        typedArray.getDimension(ResourceStyleable.UcRelativeLayout_top_left_edge_radius, 0);
    bottomRightEdgeRadius =
        typedArray.getDimension(ResourceStyleable.UcRelativeLayout_bottom_right_edge_radius, 0);
    bottomLeftEdgeRadius =
        typedArray.getDimension(ResourceStyleable.UcRelativeLayout_bottom_left_edge_radius, 0);

    // The array is recycled only after every value has been copied into fields, and the background
    // is built from those fields afterwards.
    typedArray.recycle();
    refreshBackground();
  }

  @Override
  public void setBackgroundColor(@ColorInt int color) {
    // Overridden so that a plain color becomes the shape's solid fill, which keeps the stroke and
    // corners instead of swapping out the shape drawable.
    solidColor = color;
    refreshBackground();
  }

  public void setBackgroundShape(int backgroundShape) {
    // An unchanged value returns early and skips rebuilding the drawable; the other guarded
    // setters follow the same pattern.
    if (this.backgroundShape == backgroundShape) return;
    this.backgroundShape = backgroundShape;
    refreshBackground();
  }

  public void setBottomLeftEdgeRadius(float bottomLeftEdgeRadius) {
    if (this.bottomLeftEdgeRadius == bottomLeftEdgeRadius) return;
    this.bottomLeftEdgeRadius = bottomLeftEdgeRadius;
    refreshBackground();
  }

  public void setBottomRightEdgeRadius(float bottomRightEdgeRadius) {
    if (this.bottomRightEdgeRadius == bottomRightEdgeRadius) return;
    this.bottomRightEdgeRadius = bottomRightEdgeRadius;
    refreshBackground();
  }

  public void setDashedStroke(boolean dashedStroke) {
    if (this.dashedStroke == dashedStroke) return;
    this.dashedStroke = dashedStroke;
    refreshBackground();
  }

  public void setDashedStrokeGapLength(float dashedStrokeGapLength) {
    if (this.dashedStrokeGapLength == dashedStrokeGapLength) return;
    this.dashedStrokeGapLength = dashedStrokeGapLength;
    refreshBackground();
  }

  public void setDashedStrokeLength(float dashedStrokeLength) {
    if (this.dashedStrokeLength == dashedStrokeLength) return;
    this.dashedStrokeLength = dashedStrokeLength;
    refreshBackground();
  }

  public void setEdgeRadius(float edgeRadius) {
    if (this.edgeRadius == edgeRadius) return;
    this.edgeRadius = edgeRadius;
    refreshBackground();
  }

  public void setSolidColor(int solidColor) {
    this.solidColor = solidColor;
    refreshBackground();
  }

  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
    // Setting only the color also resets the width to one dp converted to pixels, which discards
    // any earlier width; setStrokeColorAndWidth keeps a custom width.
    this.strokeWidth = WidgetStoreCodeUtil.dpToPx(1);
    refreshBackground();
  }

  public void setStrokeColorAndWidth(int strokeColor, float strokeWidth) {
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    refreshBackground();
  }

  public void setStrokeWidth(float strokeWidth) {
    if (this.strokeWidth == strokeWidth) return;
    this.strokeWidth = strokeWidth;
    refreshBackground();
  }

  public void setTopLeftEdgeRadius(float topLeftEdgeRadius) {
    if (this.topLeftEdgeRadius == topLeftEdgeRadius) return;
    this.topLeftEdgeRadius = topLeftEdgeRadius;
    refreshBackground();
  }

  public void setTopRightEdgeRadius(float topRightEdgeRadius) {
    if (this.topRightEdgeRadius == topRightEdgeRadius) return;
    this.topRightEdgeRadius = topRightEdgeRadius;
    refreshBackground();
  }

}
