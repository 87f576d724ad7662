/*
 * Abstract adapter giving empty bodies for the market listener's item, visibility, scroll and
 * quantity callbacks, so a subclass overrides only the events it cares about.
 */
package com.welbevia.checkoutcart.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.checkoutcart.market_impl.recycler_view_market.RecyclerMarketListener;

public abstract class SimpleRecyclerViewScrollCallbacks implements RecyclerMarketListener {
    @Override
    public void onItemAdded(@NonNull String tag) {

    }

    /**
     * tag is nullable for the four visibility callbacks, unlike the item and quantity ones.
     */
    @Override
    public void onFirstVisibleItem(int cellType, @Nullable String tag) {

    }

    @Override
    public void onLastVisibleItem(int cellType, @Nullable String tag) {

    }

    @Override
    public void onFirstCompleteItem(int cellType, @Nullable String tag) {

    }

    @Override
    public void onLastCompleteItem(int cellType, @Nullable String tag) {

    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * newState carries a RecyclerView scroll state such as idle, dragging or settling.
     */
    @Override
    public void onRecyclerScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onQuantityIncreased(@NonNull String tag) {

    }

    @Override
    public void onQuantityDecreased(@NonNull String str) {

    }

    @Override
    public void onItemRemoved(@NonNull String tag) {

    }
}
