/*
 * Contract for asking whether an item id is present and whether an id matches an object.
 */
package com.welbevia.checkoutcart.frame_work.cart;

import androidx.annotation.NonNull;

public interface CartItemMatcher<T> {
  boolean containsItem(@NonNull String itemId);

  boolean matchesItem(@NonNull String toBeMatched, T objectToBeMatched);
}
