/*
 * Contract for validating an item id against supplied data and for asking whether an id is valid.
 */
package com.welbevia.checkoutcart.frame_work.cart;

import androidx.annotation.NonNull;

public interface CartItemValidator<I> {
  boolean validateItem(@NonNull String itemId, @NonNull I data);

  boolean isItemValid(@NonNull String itemId);
}
