/*
 * Contract for a bar that holds navigation item views, can be cleared, selects by index and
 * exposes its ViewGroup.
 */
package com.welbevia.checkoutcart.frame_work.navigation_bar;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface NavigationBar {
    void setSelectedIndex(int index);

    void addItemView(@NonNull NavigationItemView navigationItemView);

    void clear();

    ViewGroup getView();
}
