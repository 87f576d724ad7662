/*
 * Wraps the inflated SVG activity layout. bind looks up a title text view, the toolbar (wrapped in
 * its own SearchToolbarBinding) and a RecyclerView under the root LinearLayout, and throws if any
 * of them is absent. Both inflate overloads inflate without attaching and then delegate to bind.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;

public final class SvgActivityBinding implements ViewBinding {
    /**
     * When the object is created through bind, every field is non-null.
     */
    public final LinearLayout rootView;
    public final RecyclerView svgList;
    public final TextView titleView;
    public final SearchToolbarBinding toolbar;

    public SvgActivityBinding(LinearLayout rootView, TextView titleView, SearchToolbarBinding toolbar, RecyclerView svgList) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.svgList = svgList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SvgActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SvgActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutRes2.activity_svg, viewGroup, false);
        // Inflated with attachToParent false so that viewGroup only supplies layout params. When z
        // is true the view is added by hand, so z true with a null viewGroup throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SvgActivityBinding bind(@NonNull View view) {
        View toolbarView;
        // i always holds the id last looked up, so the exception below names the first view that
        // is missing. The title view is found under the iconCount id.
        int i = ViewIds.iconCount;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
        // The toolbar lookup and its assignment to i run only after the title is found, because &&
        // short-circuits.
        if (titleView != null && (toolbarView = ViewBindings.findChildViewById(view, (i = ViewIds.svg_activity_toolbar))) != null) {
            SearchToolbarBinding toolbar = SearchToolbarBinding.bind(toolbarView);
            i = ViewIds.svgList;
            RecyclerView svgList = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (svgList != null) {
                // The root is cast to LinearLayout, so a layout with a different root type fails
                // here with ClassCastException.
                return new SvgActivityBinding((LinearLayout) view, titleView, toolbar, svgList);
            }
        }
        // Reached when any lookup returns null; getResourceName turns the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
