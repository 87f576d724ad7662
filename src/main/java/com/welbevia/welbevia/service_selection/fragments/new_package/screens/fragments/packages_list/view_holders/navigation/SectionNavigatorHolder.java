/*
 * Binds one entry of the section navigation bar from a SectionNavigatorItemModel. It sets the
 * title through CodeUtil.setOrHideText and marks the item view activated when the entry is
 * selected. The title is white when selected and black54 otherwise. The title view is looked up
 * again on each bind from the view returned by getItemView.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.navigation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemHolder;
import com.welbevia.welbevia.service_selection.ColorResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.SectionNavigatorItemModel;
import com.welbevia.welbevia.ucshared.CodeUtil;

public class SectionNavigatorHolder extends NavigationItemHolder<SectionNavigatorItemModel> {

    public SectionNavigatorHolder(int layoutId, @NonNull Context context) {
        super(layoutId, context);
    }

    @Override
    public void bindData(SectionNavigatorItemModel data) {
        View itemView = getItemView();
        TextView titleView = itemView.findViewById(ViewIds.tv_title);
        CodeUtil.setOrHideText(data.getTitle(), titleView);
        itemView.setActivated(data.isSelected());
        // The text colour is set in both branches, so an entry that was selected goes back to
        // black54 when it is no longer selected.
        if (data.isSelected()) {
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.white));
        } else {
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.black54));
        }
    }

}
