/*
 * Holds fixed integer identifiers for the frame, navigation and recycler containers of the market
 * view.
 */
package com.welbevia.checkoutcart;

public final class RecyclerMarketViewIds {
  public static final int recycler_market_view_frame_container = 2131363720;

  public static final int recycler_market_view_navigation_container = 2131363721;

  public static final int recycler_market_view_recycler_container = 2131363722;
}
