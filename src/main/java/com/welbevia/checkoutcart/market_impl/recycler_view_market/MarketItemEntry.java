/*
 * Pairs a string key with a MarketItem. Both fields are public and annotated non-null, and the
 * getters return them as stored.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import androidx.annotation.NonNull;

import com.welbevia.checkoutcart.frame_work.market.MarketItem;

public class MarketItemEntry<T> {

    @NonNull
    public String key;
    @NonNull
    public MarketItem<T> marketItem;

    public MarketItemEntry(@NonNull String key, @NonNull MarketItem<T> marketItem) {
        this.key = key;
        this.marketItem = marketItem;
    }

    @NonNull
    public MarketItem<T> getMarketItem() {
        return marketItem;
    }

    @NonNull
    public String getKey() {
        return key;
    }
}
