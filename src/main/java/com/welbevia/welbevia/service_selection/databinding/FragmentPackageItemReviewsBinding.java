/*
 * Gives typed access to a layout whose root is a FrameLayout holding one RecyclerView. inflate
 * builds the view tree from the reviews layout and hands its root to bind. bind looks the list up
 * by ViewIds.rv_reviews and either returns a binding that holds both views or throws, naming the
 * resource that could not be found.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;

public final class FragmentPackageItemReviewsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView reviews;

    public FragmentPackageItemReviewsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView reviews) {
        this.rootView = rootView;
        this.reviews = reviews;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackageItemReviewsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The labelled block gives every failed lookup one shared error path below; the success
        // case returns from inside it, so control only falls out of the block through a break.
        missingId: {
            id = ViewIds.rv_reviews;
            RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
            if (reviews == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout, or this cast throws ClassCastException
            // instead of the missing-view error.
            return new FragmentPackageItemReviewsBinding((FrameLayout) rootView, reviews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPackageItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without attaching it; the view is added by hand below only when asked, and
        // bind runs on the same root either way.
        View root = inflater.inflate(ServiceSelectionLayouts.fragment_package_item_reviews_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
