/*
 * Gives typed access to a ConstraintLayout root with one CachedImageView inside. inflate builds
 * the tree and passes its root to bind. bind takes the root as the container, then looks up the
 * image by ViewIds.image and either returns a binding or throws, naming that id. rootView and
 * container end up as the same object.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public final class PackageItemDetailsVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * container is the same object as rootView; it comes from casting the root, not from an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CachedImageView image;

    public PackageItemDetailsVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull CachedImageView image) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageItemDetailsVideoBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup. A root that is not a ConstraintLayout therefore
        // fails with ClassCastException before the image is searched, and the missing-view message
        // is never built.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Only the image is looked up, so a missing image is the only case that reaches the
            // error path below.
            id = ViewIds.image;
            CachedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast repeats the one made above on the same root, so it cannot fail at this
            // point.
            return new PackageItemDetailsVideoBinding((ConstraintLayout) rootView, container,
                    image);
        }
        // id can only hold ViewIds.image here, so the message always names the image resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PackageItemDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the view is attached below only
        // when attachToParent is true.
        View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
