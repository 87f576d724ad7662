/*
 * Builds a bare RecyclerView for the given context with nested scrolling on or off; no layout
 * manager or adapter is set here.
 */
package com.welbevia.checkoutcart.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MarketUtils {
  public static RecyclerView createRecyclerView(@NonNull Context context, boolean nestedScrollEnabled) {
    RecyclerView recyclerView = new RecyclerView(context);
    recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);
    return recyclerView;
  }
}
