/*
 * Builds typed references to a layout whose root LinearLayout holds a location animation. bind
 * looks up the animation by id, uses the root itself as the content layout, and throws a
 * NullPointerException naming the id if the animation is absent.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welbevia.welbevia.core.ViewIds;

public final class FetchingLocationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LottieAnimationView fetchingLocationAnimation;

    @NonNull
    public final LinearLayout contentLayout;

    public FetchingLocationBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView fetchingLocationAnimation,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootView;
        this.fetchingLocationAnimation = fetchingLocationAnimation;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FetchingLocationBinding bind(@NonNull View rootView) {
        // id keeps the id that was tried, so the error path can name it.
        int id;
        missingId: {
            id = ViewIds.fetchingLocationAnimation;
            LottieAnimationView fetchingLocationAnimation = ViewBindings.findChildViewById(rootView, id);
            if (fetchingLocationAnimation == null) {
                break missingId;
            }

            // The root doubles as contentLayout and is never looked up; a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new FetchingLocationBinding((LinearLayout) rootView,
                    fetchingLocationAnimation, contentLayout);
        }
        // Reached only when the animation lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
