/*
 * Gives typed access to a question screen whose root is a UcRelativeLayout. The screen holds a
 * divider, a FrameLayout that hosts the question content, and a RelativeLayout for the
 * call-to-action area. inflate builds the tree and passes its root to bind. bind looks up the
 * three children in turn and either returns a binding or throws, naming the first id it could not
 * find.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;

public final class LayoutCollectionQuestionFragmentBinding implements ViewBinding {
    @NonNull
    public final UcRelativeLayout rootView;

    /**
     * The divider is kept as a plain View, so any view type carrying ViewIds.divider satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout flQuestionContainer;

    /**
     * The field is ctaContainer, but its id is ViewIds.rl_cta_container; the field name does not
     * follow the id.
     */
    @NonNull
    public final RelativeLayout ctaContainer;

    public LayoutCollectionQuestionFragmentBinding(@NonNull UcRelativeLayout rootView,
            @NonNull View divider, @NonNull FrameLayout flQuestionContainer,
            @NonNull RelativeLayout ctaContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.flQuestionContainer = flQuestionContainer;
        this.ctaContainer = ctaContainer;
    }

    @Override
    @NonNull
    public UcRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCollectionQuestionFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups go divider, then question container, then CTA container. For example, if the
            // divider and the question container are found but rl_cta_container is missing, id
            // holds that last id at the break, and the message names it.
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.fl_question_container;
            FrameLayout flQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (flQuestionContainer == null) {
                break missingId;
            }

            id = ViewIds.rl_cta_container;
            RelativeLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctaContainer == null) {
                break missingId;
            }

            // The root must be a UcRelativeLayout; a root of any other type passes every lookup
            // and then fails here with ClassCastException.
            return new LayoutCollectionQuestionFragmentBinding((UcRelativeLayout) rootView, divider,
                    flQuestionContainer, ctaContainer);
        }
        // The id of the failed lookup is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCollectionQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here; the view is added to parent below only if
        // attachToParent is true.
        View root = inflater.inflate(ServiceSelectionLayouts.layout_collection_question_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
