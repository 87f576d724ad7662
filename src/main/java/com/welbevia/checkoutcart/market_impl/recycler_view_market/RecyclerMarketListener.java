/*
 * Extends MarketActionListener with the adapter's scroll callbacks: raw scroll state and deltas,
 * plus the first and last fully and partly visible positions. The adapter passes each item's title
 * as sectionName, and passes -1 with an empty string when no item fits.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.checkoutcart.frame_work.market.interfaces.MarketActionListener;

public interface RecyclerMarketListener extends MarketActionListener {

    void onRecyclerScrollStateChanged(RecyclerView recyclerView, int newState);

    void onRecyclerScrolled(RecyclerView recyclerView, int deltaX, int deltaY);

    void onFirstCompleteItem(int position, @Nullable String sectionName);

    void onLastCompleteItem(int position, @Nullable String sectionName);

    void onFirstVisibleItem(int position, @Nullable String sectionName);

    void onLastVisibleItem(int position, @Nullable String sectionName);
}
