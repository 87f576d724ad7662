/*
 * Extends the counter control with a text button that covers it while the count is zero.
 * Construction runs the parent's setup first, then inflates the text layout as an extra child and
 * reads the label, falling back to a string resource. onFinishInflate styles the label and syncs
 * its visibility with counter. Tapping the label reports an add and disables the label until the
 * count returns to zero. setCounter switches at once, while setCounterAndAnimate fades over 200ms.
 */
package com.welbevia.welbevia.widgetstore.add_button;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.widgetstore.LayoutRes2;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;
import com.welbevia.welbevia.widgetstore.StringResourceIds;
import com.welbevia.welbevia.widgetstore.WidgetStoreCodeUtil;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

@Deprecated
public class AddButtonText extends AddButton {

  public UCTextView buttonTextView;
  public String buttonText;

  public AddButtonText(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public AddButtonText(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public AddButtonText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Inflated with no parent and added last, so it draws above the parent layout's children and
    // fills the whole control.
    final View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.widget_add_button_text, null);
    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(view);

    final TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceStyleable.AddButtonText);
    buttonText = typedArray.getString(ResourceStyleable.AddButtonText_button_text);
    if (TextUtils.isEmpty(buttonText)) {
      buttonText = getResources().getString(StringResourceIds.add);
    }
    typedArray.recycle();
  }

  /**
   * Fades the label out when counter is positive and in when it is zero. It calls the parent's
   * updateCounterText because the override would set visibility at once and cut the fade short.
   */
  private void animateButtonTextVisibility() {
    if (counter > 0) {
      buttonTextView.animate()
              .alpha(0)
              .setDuration(200)
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                  super.onAnimationStart(animation);
                  // only the counter text is refreshed; the button text fades out on its own
                  AddButtonText.super.updateCounterText();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  buttonTextView.setVisibility(View.GONE);
                }
              });
    } else {
      buttonTextView.animate()
              .alpha(1)
              .setDuration(200)
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                  super.onAnimationStart(animation);
                  // The label is made visible and clickable at the start so the fade-in is both
                  // seen and tappable; the counter text is refreshed only at the end, once the
                  // label covers it.
                  buttonTextView.setVisibility(View.VISIBLE);
                  buttonTextView.setOnClickListener(AddButtonText.this);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  AddButtonText.super.updateCounterText();
                }
              });
    }
  }

  @Override
  public void updateCounterText() {
    super.updateCounterText();
    if (counter > 0) {
      buttonTextView.setVisibility(View.GONE);
    } else {
      buttonTextView.setAlpha(1);
      buttonTextView.setOnClickListener(this);
      buttonTextView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {
    // The parent handles the +/- buttons. The label counts as an add and then drops its listener,
    // so repeated taps send no more adds until updateCounterText or the fade-in restores it.
    super.onClick(v);
    if (callbackListener == null) {
      return;
    }

    if (v.getId() == WidgetStoreIds.tv_button_text) {
      callbackListener.onCounterChanged(true);
      buttonTextView.setOnClickListener(null);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    buttonTextView = findViewById(WidgetStoreIds.tv_button_text);
    buttonTextView.setFont(font);
    buttonTextView.setText(buttonText);
    buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    buttonTextView.setTextColor(secondaryColor);
    buttonTextView.setOnClickListener(this);

    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setCornerRadius(WidgetStoreCodeUtil.dpToPx(4));
    gradientDrawable.setColor(primaryColor);
    buttonTextView.setBackground(gradientDrawable);

    // Syncing with counter last means that rerunning this method also reapplies the label state.
    updateCounterText();
  }

  /**
   * Reruns the whole inflate setup, restyling every child with the new text.
   */
  public void setButtonText(String text) {
    buttonText = text;
    onFinishInflate();
  }

  @Override
  public void setCallBackListener(AddButtonCallback addButtonCallback) {
    super.setCallBackListener(addButtonCallback);
  }

  @Override
  public void setCounter(int count) {
    super.setCounter(count);
    updateCounterText();
  }

  public void setCounterAndAnimate(int count) {
    // Uses the parent's setCounter because the override would refresh at once instead of
    // animating; clamping to zero still applies.
    super.setCounter(count);
    animateButtonTextVisibility();
  }

  public void setPrimaryColor(int primaryColor) {
    // Only a changed color reruns onFinishInflate, which rebuilds the backgrounds and restyles all
    // children.
    if (this.primaryColor != primaryColor) {
      this.primaryColor = primaryColor;
      onFinishInflate();
    }
  }

  public void setSecondaryColor(int secondaryColor) {
    if (this.secondaryColor != secondaryColor) {
      this.secondaryColor = secondaryColor;
      onFinishInflate();
    }
  }

}
