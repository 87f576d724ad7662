/*
 * Builds row holders for the adapter. A subclass creates the holder for a view type in
 * createHolder, and createAndBind then gives that holder the cart matcher, which may be null,
 * before returning it.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.cart.CartItemMatcher;

public abstract class RecyclerItemFactory<T, CT> {

    /**
     * RecyclerMarketAdapter calls this with its own cartCallback, which is the presenter, so every
     * holder shares one matcher.
     */
    public CartViewHolder<T, CT> createAndBind(@NonNull Context context,
                                               @NonNull ViewGroup parent,
                                               int viewType, @Nullable CartItemMatcher<CT> callback) {

        CartViewHolder<T, CT> holder = createHolder(context, parent, viewType);
        holder.setCartCallback(callback);

        return holder;
    }

    public abstract CartViewHolder<T, CT> createHolder(@NonNull Context context, @NonNull ViewGroup parent,
                                                       int viewType);

}
