/*
 * Counts items per tag in a map; validateItem stores or increments, isItemValid decrements, and
 * both return true.
 */
package com.welbevia.checkoutcart.utils;

import androidx.annotation.NonNull;

import com.welbevia.checkoutcart.frame_work.cart.CartItemValidator;

import java.util.HashMap;
import java.util.Map;

public class DefaultCart<I extends QuantityCounter> implements CartItemValidator<I> {
  {
    this.items = new HashMap<>();
  }

  @NonNull public Map<String, I> items;

  @Override public boolean isItemValid(@NonNull String tag) {
    items.get(tag).decrement();
    return true;
  }

  /**
   * On a repeated tag the stored counter is incremented and the passed item is not kept.
   */
  @Override public boolean validateItem(@NonNull String tag, @NonNull I item) {
    if (items.containsKey(tag)) {
      items.get(tag).increment();
    } else {
      items.put(tag, item);
    }
    return true;
  }
}
