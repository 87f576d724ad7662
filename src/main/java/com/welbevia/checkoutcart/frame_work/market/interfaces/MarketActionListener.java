/*
 * Callbacks for adding and removing an item and for raising or lowering its quantity, each keyed
 * by item id.
 */
package com.welbevia.checkoutcart.frame_work.market.interfaces;

import androidx.annotation.NonNull;

public interface MarketActionListener {
  void onItemAdded(@NonNull String itemId);

  void onItemRemoved(@NonNull String itemId);

  void onQuantityIncreased(@NonNull String itemId);

  void onQuantityDecreased(@NonNull String itemId);
}
