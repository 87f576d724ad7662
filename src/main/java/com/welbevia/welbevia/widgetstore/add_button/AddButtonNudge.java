package com.welbevia.welbevia.widgetstore.add_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The add button of the package rows and the dynamic-pricing lists (written from those callers; nobody held it):
 * the labelled add button (its label fades out once something is added, setCounterAndAnimate) whose listener
 * may also be given as a function of "added" (true) or "removed" (false).
 */
public class AddButtonNudge extends AddButtonText {

  private Function1<Boolean, Unit> callBackListener;

  public AddButtonNudge(@NonNull Context context) {
    super(context);
  }

  public AddButtonNudge(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AddButtonNudge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public Function1<Boolean, Unit> getCallBackListener() {
    return callBackListener;
  }

  public void setCallBackListener(Function1<Boolean, Unit> listener) {
    callBackListener = listener;
    setCallBackListener(listener == null ? null : (AddButtonCallback) listener::invoke);
  }
}
