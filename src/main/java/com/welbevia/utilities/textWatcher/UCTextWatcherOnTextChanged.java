package com.welbevia.utilities.textWatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} whose subclasses only need to implement
 * {@link #onTextChanged(CharSequence, int, int, int)}.
 *
 */
@SuppressWarnings("WeakerAccess, unused")
public abstract class UCTextWatcherOnTextChanged implements TextWatcher {

  /**
   * These no-ops let subclasses implement only onTextChanged. Overriding these is optional.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // No implementation by default
  }

  @Override
  public void afterTextChanged(Editable s) {
    // No implementation by default
  }
}
