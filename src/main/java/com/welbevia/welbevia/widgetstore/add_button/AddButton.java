/*
 * Provides a rounded, colored counter control with subtract and add buttons around a number,
 * styled from XML attributes. The constructors read colors, text size and font into fields, and
 * onFinishInflate then finds the three child text views and applies those values. Taps on add or
 * subtract only report a direction to the AddButtonCallback, and this class never changes counter
 * on a tap. The owner calls setCounter, which clamps to zero, and then updateCounterText to show
 * the value.
 */
package com.welbevia.welbevia.widgetstore.add_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.widgetstore.ColorResources;
import com.welbevia.welbevia.widgetstore.Dimens;
import com.welbevia.welbevia.widgetstore.LayoutRes2;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;
import com.welbevia.welbevia.widgetstore.WidgetStoreCodeUtil;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

@Deprecated
public class AddButton extends FrameLayout implements View.OnClickListener {

  /**
   * Fallbacks used when the XML omits the matching attribute; field initializers run after super()
   * and before init, so getContext() and getResources() are already available.
   */
  public final int defaultPrimaryColor = ContextCompat.getColor(getContext(), ColorResources.coral_pink);
  public final int defaultSecondaryColor = ContextCompat.getColor(getContext(), ColorResources.white);
  public final float defaultTextSize = getResources().getDimension(Dimens.text_size_14sp);

  /**
   * counter is the shown value; font is an int code handed unchanged to UCTextView.setFont, 0 when
   * the attribute is unset.
   */
  public int counter = 0, primaryColor, secondaryColor, font;
  public float textSize;
  public UCTextView counterView, subtractView, addView;

  public AddButtonCallback callbackListener;

  public AddButton(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public AddButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public AddButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Inflates the shared layout into this view and copies the styled attributes into fields, then
   * recycles the TypedArray as the Android API requires.
   */
  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(getContext()).inflate(LayoutRes2.widget_add_button, this);

    final TypedArray a = context.obtainStyledAttributes(attrs, ResourceStyleable.AddButton);

    primaryColor = a.getColor(ResourceStyleable.AddButton_primary_color, defaultPrimaryColor);
    secondaryColor = a.getColor(ResourceStyleable.AddButton_secondary_color, defaultSecondaryColor);
    textSize = a.getDimension(ResourceStyleable.AddButton_text_size, defaultTextSize);
    font = a.getInt(ResourceStyleable.AddButton_uc_font, 0);

    a.recycle();
  }

  public void updateCounterText() {
    counterView.setText(String.valueOf(counter));
  }

  @Override
  public void onClick(View v) {
    // With no listener, taps are ignored. The callback gets true for add and false for subtract,
    // and counter is left unchanged here, so the listener has to call setCounter itself.
    if (callbackListener == null) {
      return;
    }

    int id = v.getId();
    if (id == WidgetStoreIds.bt_add) {
      callbackListener.onCounterChanged(true);
    } else if (id == WidgetStoreIds.bt_subtract) {
      callbackListener.onCounterChanged(false);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    counterView = findViewById(WidgetStoreIds.tv_counter);
    counterView.setFont(font);
    counterView.setTextColor(primaryColor);
    // Pixel units are used because getDimension has already converted the attribute to px.
    counterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    subtractView = findViewById(WidgetStoreIds.bt_subtract);
    subtractView.setFont(font);
    subtractView.setTextColor(secondaryColor);
    // The +/- glyphs are 1.3 times the counter size, so 42px text gives 54.6px buttons.
    subtractView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.3f);
    subtractView.setOnClickListener(this);

    addView = findViewById(WidgetStoreIds.bt_add);
    addView.setFont(font);
    addView.setTextColor(secondaryColor);
    addView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.3f);
    addView.setOnClickListener(this);

    // A new drawable filled with primaryColor and given 4dp corners is built on every call.
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setCornerRadius(WidgetStoreCodeUtil.dpToPx(4));
    gradientDrawable.setColor(primaryColor);
    setBackground(gradientDrawable);
  }

  public void setCallBackListener(AddButtonCallback addButtonCallback) {
    this.callbackListener = addButtonCallback;
  }

  public void setCounter(int counter) {
    // Negative values clamp to 0, so -3 becomes 0. The text is not refreshed here, so
    // updateCounterText must follow.
    this.counter = counter < 0 ? 0 : counter;
  }
}
