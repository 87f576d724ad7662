/*
 * Contract for a market entry that exposes a title, a view type and a typed payload.
 */
package com.welbevia.checkoutcart.frame_work.market;

public interface MarketItem<T> {
  String getTitle();

  int getViewType();

  T getPayload();
}
