/*
 * Supplies navigation bar item holders for SectionNavigatorItemModel, all built from the same
 * cart_nav_bar_item layout.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemHolder;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.navigation.SectionNavigatorHolder;

public class NavigationItemFactory implements com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemFactory<SectionNavigatorItemModel> {

    @Override
    public NavigationItemHolder<SectionNavigatorItemModel> createItem(int position, @NonNull Context itemView) {
        return new SectionNavigatorHolder(ServiceSelectionLayouts.cart_nav_bar_item, itemView);
    }

}
