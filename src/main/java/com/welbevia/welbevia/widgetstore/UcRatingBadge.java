/*
 * Displays a numeric rating with a star inside an inflated badge layout and tints it according to
 * the rating value. When built from XML, readAttributes stores the sizes, rating, style and
 * format, then init fills the shared colour table and inflates one of two layouts depending on
 * format. onFinishInflate looks up the child views and the mutable background drawable, then
 * refresh pushes the text size, radius and rating into them. setRating goes through updateColor
 * and setColor, which either fill the background (filled style) or colour the text and outline
 * (basic style).
 */
package com.welbevia.welbevia.widgetstore;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

public class UcRatingBadge extends RelativeLayout {

  private static final int STYLE_FILLED = 0;
  private static final int STYLE_BASIC = 1;
  private static final int FORMAT_OLD = 0;
  public float radius;
  public float rating;
  public int color;
  public float textSize;
  public int style;
  public int format;
  public double strokeWidth;
  // Badge colours indexed by whole rating value, interpolated for fractional ratings
  public static int[] ratingColors = new int[6];
  public ArgbEvaluator argbEvaluator;
  public Context context;
  public UCTextView valueView;
  public IconTextView starView;
  public GradientDrawable backgroundDrawable;

  public UcRatingBadge(Context context) {
    super(context);

    init(context);
  }

  public UcRatingBadge(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public UcRatingBadge(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  private void setColor(final int newColor) {
    this.color = newColor;
    if (style == STYLE_FILLED) {
      backgroundDrawable.setColor(newColor);
      valueView.setTextColor(Color.WHITE);
      starView.setTextColor(Color.WHITE);
    } else {
      // transparent background, coloured text and outline
      backgroundDrawable.setColor(0x00FFFFFF);
      valueView.setTextColor(color);
      starView.setTextColor(color);
      if (format == FORMAT_OLD) setStroke(strokeWidth, color);
    }
  }

  public final int dpToPx(final float dp) {
    Resources r = context.getResources();
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    return (int) px;
  }

  public final float pxToDp(final float px) {
    Resources r = context.getResources();
    return px / r.getDisplayMetrics().density;
  }

  public final float pxToSp(final float px) {
    Resources r = context.getResources();
    return px / r.getDisplayMetrics().scaledDensity;
  }

  /**
   * Picks a colour by whole-number band: 4.0 to 5.0, 3.0 to below 4.0, and so on down to 0.0 to
   * below 1.0. A null rating or one outside 0 to 5 gets the fallback colour from the last branch.
   */
  public final int colorForRating(final Double rating) {
    int note = 0;
    if (rating != null && rating >= 0.0 && rating <= 5.0) {
      if (rating >= 4.0) {
        note = UcColor.parseColor("#228D27");
      } else if (rating >= 3.0) {
        note = UcColor.parseColor("#4CAF50");
      } else if (rating >= 2.0) {
        note = UcColor.parseColor("#F5A623");
      } else if (rating >= 1.0) {
        note = UcColor.parseColor("#F6870F");
      } else if (rating >= 0.0) {
        note = UcColor.parseColor("#DD0017");
      } else {
        note = UcColor.parseColor("#DC6711");
      }
    } else {
      note = UcColor.parseColor("#DC6711");
    }
    return note;
  }

  public final void init(Context ctx) {
    // Fills the table before inflating, so that updateColor can index it once the child views
    // exist.
    color = ratingColors[5];

    // Slot n holds the colour for band n-1, so the colour for a rating in [n, n+1) is stored one
    // slot higher. For example, slot 4 holds the 3.0 band.
    ratingColors[0] = Color.BLACK;
    ratingColors[1] = colorForRating(0.0);
    ratingColors[2] = colorForRating(1.0);
    ratingColors[3] = colorForRating(2.0);
    ratingColors[4] = colorForRating(3.0);
    ratingColors[5] = colorForRating(4.0);

    LayoutInflater inflater = LayoutInflater.from(ctx);
    if (format == FORMAT_OLD) inflater.inflate(R.layout.widget_rating_badge, this);
    else inflater.inflate(R.layout.widget_rating_badge_new, this);
  }

  public final void readAttributes(Context context, AttributeSet attrs) {
    this.context = context;
    // The TypedArray is released before the raw pixel values are converted, because it must not be
    // used after recycle.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UcRatingBadge);
    textSize = a.getDimensionPixelSize(R.styleable.UcRatingBadge_textSize, 0);
    rating = a.getFloat(R.styleable.UcRatingBadge_rating, 0f);
    style = a.getInt(R.styleable.UcRatingBadge_ucBadgeStyle, STYLE_FILLED);
    format = a.getInt(R.styleable.UcRatingBadge_badgeFormat, FORMAT_OLD);
    radius = a.getDimensionPixelSize(R.styleable.UcRatingBadge_badgeRadius, 0);
    a.recycle();

    // Zero means the attribute was absent, so the defaults are 12 sp, a radius of 4 and a rating
    // of 5. Given values are converted from pixels by the display density.
    textSize = (textSize == 0) ? 12f : pxToSp(textSize);
    radius = (radius == 0) ? 4f : pxToDp(radius);
    rating = (rating == 0) ? 5f : rating;

    init(context);
  }

  public final void refresh() {
    if (style == STYLE_BASIC) {
      // Outlined badges need a visible border, so an unset stroke width becomes 1 dp.
      strokeWidth = (strokeWidth == 0) ? 1 : strokeWidth;
    }

    // Each setter writes to the child views and drawable, so refresh must run only after
    // onFinishInflate has found them.
    setTextSize(getTextSize());
    setRadius(getRadius());
    setRating(getRating());
  }

  public float getRadius() {
    return radius;
  }

  public int getColor() {
    return color;
  }

  public final void updateColor() {
    // Blends between neighbouring slots. For a rating of 3.4, frac is 0.4, mixing slot 3 (the 2.0
    // band) 60% with slot 4 (the 3.0 band) 40%. For 5.0, floor and ceil are both 5, so frac is 0
    // and slot 5 is used unchanged.
    float frac = (float) (rating - Math.floor(rating));
    int finalColor = (int) argbEvaluator.evaluate(frac, ratingColors[(int) Math.floor(rating)],
        ratingColors[(int) Math.ceil(rating)]);
    setColor(finalColor);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    argbEvaluator = new ArgbEvaluator();

    valueView = findViewById(R.id.rating_value);
    starView = findViewById(R.id.rating_star);
    RelativeLayout container = findViewById(R.id.rating_container);

    try {
      // mutate gives this badge its own copy of the drawable state, so colour, radius and stroke
      // changes don't spread to other views sharing the same background resource.
      backgroundDrawable = (GradientDrawable) ((GradientDrawable) container.getBackground()).mutate();
    } catch (ClassCastException e) {
      e.printStackTrace();
    }

    refresh();
  }

  public float getRating() {
    return rating;
  }

  public int getStyle() {
    return style;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setRadius(double radius) {
    this.radius = (float) radius;
    backgroundDrawable.setCornerRadius(getRadius());
  }

  public void setRating(float rating) {
    // Ratings below 1 or above 5 are ignored, leaving the text and colour unchanged. This also
    // keeps the floor and ceil indexes in updateColor within 1 to 5.
    if (!(rating < 1) && !(rating > 5)) {
      this.rating = rating;
      valueView.setText(String.valueOf(rating));
      updateColor();
    }
  }

  /**
   * Shows the rating but uses the caller's colour instead of the blended one.
   */
  public void setRatingWithDefaultColor(float rating, int ratColor) {
    if (!(rating < 1) && !(rating > 5)) {
      this.rating = rating;
      valueView.setText(String.valueOf(rating));
      setColor(ratColor);
    }
  }

  public void setStroke(double strokeWidth) {
    setStroke(strokeWidth, color);
  }

  public void setStyle(int style) {
    this.style = style;
    refresh();
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
    valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    // The star is drawn 2 sp smaller than the value, for example 10 sp next to 12 sp text.
    starView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2);
  }

  public void setStroke(double strokeWidth, int color) {
    // In basic style, only a stroke in the badge's current colour is applied; any other colour
    // returns without changing the stroke.
    if (style == STYLE_BASIC && color != getColor()) {
      return;
    }

    this.strokeWidth = strokeWidth;
    // The width is given in dp and converted to whole pixels, truncating. For example, 1 dp at
    // density 2.625 becomes 2 px.
    backgroundDrawable.setStroke(dpToPx((float) strokeWidth), color);
  }
}
