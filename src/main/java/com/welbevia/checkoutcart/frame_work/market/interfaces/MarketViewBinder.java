/*
 * Contract for binding a single item of type T to a view.
 */
package com.welbevia.checkoutcart.frame_work.market.interfaces;

public interface MarketViewBinder<T, CT> {
  void onBindView(T item);
}
