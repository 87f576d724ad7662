/*
 * Flattens the sections once, in the constructor, into parallel lists, where index i of items
 * matches index i of sectionNames. Later changes to the sections list are not seen, and
 * indexOfItem swaps an item in place without touching its title entry.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import androidx.annotation.NonNull;

import com.welbevia.checkoutcart.frame_work.market.MarketItem;
import com.welbevia.checkoutcart.frame_work.market.MarketSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of all sections in one list, in section order, as the adapter shows them.
 */
public class MarketDataSource<T> {
    @NonNull
    private final List<MarketSection<T>> sections;
    @NonNull
    private final List<MarketItem<T>> items = new ArrayList<>();
    @NonNull
    private final List<String> sectionNames = new ArrayList<>();

    public MarketDataSource(@NonNull List<MarketSection<T>> sections) {
        this.sections = sections;
        for (MarketSection<T> section : sections) {
            for (MarketItem<T> item : section.getItems()) {
                items.add(item);
                sectionNames.add(section.getTitle());
            }
        }
    }

    @NonNull
    public List<MarketItem<T>> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    @NonNull
    public String getSectionName(int position) {
        // An out-of-range position gives an empty string instead of throwing.
        return position < 0 || position >= sectionNames.size() ? "" : sectionNames.get(position);
    }

    /** Puts newItem in place of the item titled title and returns its position, or -1. */
    public int indexOfItem(@NonNull String title, MarketItem<T> newItem) {
        for (int i = 0; i < items.size(); i++) {
            // Only the first item with an equal title is matched, and with newItem null this is a
            // plain lookup.
            if (items.get(i).getTitle().equals(title)) {
                if (newItem != null) {
                    items.set(i, newItem);
                }
                return i;
            }
        }
        return -1;
    }
}
