/*
 * Gives typed access to a FrameLayout root holding one CachedImageView. Either inflate method
 * builds the tree and passes its root to bind. The one-argument form inflates with no parent and
 * leaves the view unattached. bind looks up the image by ViewIds.image and either returns a
 * binding or throws, naming that id.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public final class PreferenceCatalogueImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CachedImageView image;

    public PreferenceCatalogueImageBinding(@NonNull FrameLayout rootView,
            @NonNull CachedImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceCatalogueImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = ViewIds.image;
            // The search covers only views under rootView, so the root cannot itself serve as the
            // image.
            CachedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException even though
            // the image was found.
            return new PreferenceCatalogueImageBinding((FrameLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the returned
     * root has none until a caller adds it to a container.
     */
    @NonNull
    public static PreferenceCatalogueImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false; the false matters, because the
        // three-argument form would call addView on a null parent if it were true.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceCatalogueImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; the view is attached below only when
        // attachToParent is true.
        View root = inflater.inflate(ServiceSelectionLayouts.preference_catalogue_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
