/*
 * Inflates or wraps the deeplink screen layout, a ConstraintLayout root with one progress bar,
 * using plain view binding with no data-binding variables. Both inflate overloads end in bind,
 * which looks up the child view by id and throws at once if it is absent.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;

public final class DeeplinkLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ProgressBar progressBar;
    
    public DeeplinkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static DeeplinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DeeplinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below, so bind still
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(LayoutRes2.activity_deeplink_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DeeplinkLayoutBinding bind(@NonNull View rootView) {
        int id;
                // The labelled block lets a failed lookup jump past the return to the error path,
                // with id still holding the id that was searched for.
                missingId:
                {
                    id = ViewIds.deeplink_progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar == null) {
                        break missingId;
                    }
            
                    // The cast assumes the root is this layout's ConstraintLayout; any other root
                    // view throws ClassCastException.
                    return new DeeplinkLayoutBinding((ConstraintLayout) rootView, progressBar);
                }
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
