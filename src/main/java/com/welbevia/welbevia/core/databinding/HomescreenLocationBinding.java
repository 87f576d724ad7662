/*
 * Binds a toolbar layout that shows a location icon and the selected city. bind expects an
 * inflated view whose root is a Toolbar. It finds the icon, city text and container by ID, then
 * builds the binding, or throws with the resource name of the first child it could not find. The
 * root appears twice, as rootView and toolbar.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class HomescreenLocationBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final CachedImageView locationIcon;

    @NonNull
    public final UCTextView selectedCity;

    @NonNull
    public final LinearLayout locationContainer;

    /**
     * Always the same object as rootView, because bind casts the root for both.
     */
    @NonNull
    public final Toolbar toolbar;

    public HomescreenLocationBinding(@NonNull Toolbar rootView, @NonNull CachedImageView locationIcon,
            @NonNull UCTextView selectedCity, @NonNull LinearLayout locationContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.locationIcon = locationIcon;
        this.selectedCity = selectedCity;
        this.locationContainer = locationContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static HomescreenLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before the null check, so breaking out leaves the
        // failing ID available for the message after the block.
        missingId: {
            id = ViewIds.home_screen_location_icon;
            CachedImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = ViewIds.home_screen_selected_city;
            UCTextView selectedCity = ViewBindings.findChildViewById(rootView, id);
            if (selectedCity == null) {
                break missingId;
            }

            id = ViewIds.homescree_activity_location_container;
            LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationContainer == null) {
                break missingId;
            }

            // The toolbar is the root itself, cast rather than searched for. A root of any other
            // type throws ClassCastException here.
            Toolbar toolbar = (Toolbar) rootView;

            return new HomescreenLocationBinding((Toolbar) rootView, locationIcon, selectedCity, locationContainer,
                    toolbar);
        }
        // Reached only by a break, with id still naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
