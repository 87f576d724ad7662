/*
 * Groups a titled list of market items. MarketViewController walks these lists to collect its
 * navigation entries.
 */
package com.welbevia.checkoutcart.frame_work.market;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.sticky.StickyItem;

import java.util.List;

public class MarketSection<T> {
    @NonNull
    public String title;
    @NonNull
    public List<MarketItem<T>> items;

    public MarketSection(@NonNull String title, @NonNull List<MarketItem<T>> items){
        this(title, items, null);
    }

    public MarketSection(@NonNull String title, @NonNull List<MarketItem<T>> items,
                  @Nullable StickyItem stickyConfig){
        this.title = title;
        // The list is stored without copying, so changes the caller makes later show up here and
        // in the next navigation collection.
        this.items = items;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public List<MarketItem<T>> getItems() {
        return items;
    }

    @Nullable
    public StickyItem getStickyConfig() {
        return null;
    }


}
