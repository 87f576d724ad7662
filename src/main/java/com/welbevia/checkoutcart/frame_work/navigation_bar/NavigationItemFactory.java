/*
 * Creates a holder for a view type, building its view with the given context.
 */
package com.welbevia.checkoutcart.frame_work.navigation_bar;

import android.content.Context;

import androidx.annotation.NonNull;

public interface NavigationItemFactory<T> {
  NavigationItemHolder<T> createItem(int viewType, @NonNull Context context);
}
