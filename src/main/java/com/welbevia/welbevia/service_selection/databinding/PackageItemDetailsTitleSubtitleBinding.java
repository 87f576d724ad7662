/*
 * Gives typed access to a LinearLayout root holding a title and a subtitle text view. inflate
 * builds the tree and passes its root to bind. bind finds the subtitle, then the title, and either
 * returns a binding or throws, naming whichever id was absent.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsTitleSubtitleBinding implements ViewBinding {
    /**
     * This field holds the root; getRoot returns it, so callers that expect the root under the
     * name rootView must use this field instead.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final UCTextView subtitle;

    @NonNull
    public final UCTextView title;

    public PackageItemDetailsTitleSubtitleBinding(@NonNull LinearLayout linearLayout,
            @NonNull UCTextView subtitle, @NonNull UCTextView title) {
        this.linearLayout = linearLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return linearLayout;
    }

    @NonNull
    public static PackageItemDetailsTitleSubtitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The subtitle is looked up first. If both views are missing, the error names
            // ViewIds.subtitle, because the search stops before it reaches the title.
            id = ViewIds.subtitle;
            UCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.title;
            UCTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new PackageItemDetailsTitleSubtitleBinding((LinearLayout) rootView, subtitle,
                    title);
        }
        // id holds the id whose lookup failed; the message names the resource it resolves to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PackageItemDetailsTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the view is attached below only
        // when attachToParent is set.
        View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_title_subtitle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
