/*
 * Builds typed references to the views of a layout whose root is a LinearLayout, so callers avoid
 * repeated id lookups. The static bind searches the root's children for four views by id, one
 * after another, and reuses the root itself as the content layout. It then passes everything to
 * the constructor, which only stores the references. If any lookup finds nothing, bind throws a
 * NullPointerException naming the first id that was not found. getRoot returns the root view given
 * to bind.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welbevia.welbevia.core.ViewIds;

public final class AddressFetchedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LottieAnimationView locationAnimation;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView locationForServiceText;

    public AddressFetchedBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
            @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView locationAnimation,
            @NonNull TextView titleText, @NonNull TextView locationForServiceText) {
        this.rootLayout = rootView;
        this.addressText = addressText;
        this.contentLayout = contentLayout;
        this.locationAnimation = locationAnimation;
        this.titleText = titleText;
        this.locationForServiceText = locationForServiceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AddressFetchedBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break the error message reports the view
        // whose lookup failed.
        int id;
        missingId: {
            id = ViewIds.addressFetchedAddressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // contentLayout is the root view itself, not a child lookup, so it can never be
            // missing; the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.addressFetchedLocationAnimation;
            LottieAnimationView locationAnimation = ViewBindings.findChildViewById(rootView, id);
            if (locationAnimation == null) {
                break missingId;
            }

            id = ViewIds.addressFetchedTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.addressFetchefLocationForServiceText;
            TextView locationForServiceText = ViewBindings.findChildViewById(rootView, id);
            if (locationForServiceText == null) {
                break missingId;
            }

            // rootView and contentLayout are the same object, so getRoot and contentLayout return
            // one view.
            return new AddressFetchedBinding((LinearLayout) rootView, addressText, contentLayout,
                    locationAnimation, titleText, locationForServiceText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
