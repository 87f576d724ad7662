/*
 * Adapts a PackageCartBaseItem to the MarketItem interface, using its id as the title and its
 * quantity as the view type, so section items, whose getQuantity returns 0, all share view type 0.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models;

import com.welbevia.checkoutcart.frame_work.market.MarketItem;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;

public class PackageCartItemWrapper implements MarketItem<PackageCartBaseItem> {
    public PackageCartBaseItem item;

    public PackageCartItemWrapper(PackageCartBaseItem item) {
        this.item = item;
    }

    @Override
    public int getViewType() {
        return item.getQuantity();
    }

    @Override
    public String getTitle() {
        return item.id();
    }

    @Override
    public PackageCartBaseItem getPayload() {
        return item;
    }


}
