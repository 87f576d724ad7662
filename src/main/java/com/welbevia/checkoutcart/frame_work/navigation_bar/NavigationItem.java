/*
 * Contract for a navigation entry; MarketViewController uses its label as the selection key.
 */
package com.welbevia.checkoutcart.frame_work.navigation_bar;

public interface NavigationItem<T> {
  int getViewType();

  T getPayload();

  String getLabel();
}
