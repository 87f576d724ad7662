/*
 * A GradientDrawable whose builder-style methods each change one aspect (shape, fill, stroke or
 * corners) and return the same instance, so calls chain and end with applyToView or applyToGroup,
 * which set it as a background. The Context is kept only to look up the default dash size for
 * dashed strokes.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public class ShapeBackgroundDrawable extends GradientDrawable {
  public Context context;

  public ShapeBackgroundDrawable(Context context) {
    this.context = context;
  }

  public void applyToView(View view) {
    view.setBackground(this);
  }

  public void applyToGroup(ViewGroup viewGroup) {
    viewGroup.setBackground(this);
  }

  public ShapeBackgroundDrawable withSolidColor(int solidColor) {
    setColor(solidColor);
    return this;
  }

  public ShapeBackgroundDrawable withShape(int shape) {
    setShape(shape);
    return this;
  }

  public ShapeBackgroundDrawable withStroke(
      int strokeColor, float strokeWidth, boolean dashedStroke, float dashWidth, float dashGap) {
    // The stroke width is cast to int in both branches, so a width of 2.7 becomes 2 pixels.
    if (dashedStroke) {
      // -1 means no dash length was given, so fall back to the default margin
      if (dashWidth == -1)
        dashWidth = context.getResources().getDimension(R.dimen.margin_2);
      if (dashGap == -1)
        dashGap = context.getResources().getDimension(R.dimen.margin_2);
      setStroke((int) strokeWidth, strokeColor, dashWidth, dashGap);
    } else {
      setStroke((int) strokeWidth, strokeColor);
    }

    return this;
  }

  public ShapeBackgroundDrawable withCornerRadii(
      float edgeRadius,
      float topLeftEdgeRadius,
      float topRightEdgeRadius,
      float bottomRightEdgeRadius,
      float bottomLeftEdgeRadius) {
    // A positive uniform edgeRadius overrides all four corner values; at zero or below, each
    // corner radius appears twice because GradientDrawable takes an x,y pair per corner in the
    // order top-left, top-right, bottom-right, bottom-left.
    if (edgeRadius > 0) {
      setCornerRadius(edgeRadius);
    } else {
      setCornerRadii(
          new float[] {
              topLeftEdgeRadius,
              topLeftEdgeRadius,
              topRightEdgeRadius,
              topRightEdgeRadius,
              bottomRightEdgeRadius,
              bottomRightEdgeRadius,
              bottomLeftEdgeRadius,
              bottomLeftEdgeRadius
          });
    }
    return this;
  }
}
