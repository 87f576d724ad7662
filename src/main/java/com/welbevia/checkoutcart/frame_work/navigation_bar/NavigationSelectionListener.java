package com.welbevia.checkoutcart.frame_work.navigation_bar;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The key passed in is the selected item's label, and the list is all current items.
 */
public interface NavigationSelectionListener<T> {
  void onNavigationSelected(@NonNull String sectionName,
      @NonNull List<NavigationItem<T>> navigationItems);
}
