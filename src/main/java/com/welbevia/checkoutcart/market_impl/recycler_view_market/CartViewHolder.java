/*
 * Base row holder that also answers cart queries. decrement asks its matcher whether the title is
 * contained, and increment asks whether the title and payload match. Both return false when no
 * matcher is set. RecyclerItemFactory.createAndBind sets the matcher right after it creates the
 * holder.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.checkoutcart.frame_work.cart.CartItemMatcher;
import com.welbevia.checkoutcart.frame_work.market.interfaces.MarketViewBinder;

public abstract class CartViewHolder<IT, CT> extends RecyclerView.ViewHolder
        implements MarketViewBinder<IT, CT> {

    @Nullable
    private CartItemMatcher<CT> cartCallback;

    public CartViewHolder(View view) {
        super(view);
    }

    public boolean decrement(@NonNull String title) {
        return cartCallback != null && cartCallback.containsItem(title);
    }

    public boolean increment(@NonNull String title, CT payload) {
        return cartCallback != null && cartCallback.matchesItem(title, payload);
    }

    public void setCartCallback(@Nullable CartItemMatcher<CT> cartCallback) {
        this.cartCallback = cartCallback;
    }

}
