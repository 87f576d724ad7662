/*
 * A cart-list view holder whose onBindView does nothing, so the row shows only what its layout
 * already holds. It takes the same type parameters as the other cart holders, so it can share
 * their list.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items;

import android.view.View;

import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;

public class PackageCartEmptyHolder extends CartViewHolder<PackageCartBaseItem, NewPackageItemModel> {

    public PackageCartEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(PackageCartBaseItem packageCartItem) {

    }
}
