/*
 * Owns one NavigationItemView whose layout is inflated at construction. bindItem registers the
 * selection callback and key on that view, then passes the payload to the subclass's bindData.
 */
package com.welbevia.checkoutcart.frame_work.navigation_bar;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class NavigationItemHolder<T> {
    @NonNull
    public NavigationItemView itemView;

    public NavigationItemHolder(@LayoutRes int layoutId, @NonNull Context context) {
        this.itemView = new NavigationItemView(context);
        // Inflating also installs the click wrapper, which later calls the callback that bindItem
        // sets.
        this.itemView.setContentView(layoutId);
    }

    public void bindItem(@NonNull NavigationItem<T> item,
                  @NonNull NavigationItemView.ItemSelectionCallback callback,
                  @NonNull String itemKey) {
        itemView.setCallback(callback, itemKey);
        // bindData receives only the payload; the controller itself uses the label and view type.
        bindData(item.getPayload());
    }

    public abstract void bindData(T payload);

    @NonNull
    public NavigationItemView getItemView() {
        return itemView;
    }
}
