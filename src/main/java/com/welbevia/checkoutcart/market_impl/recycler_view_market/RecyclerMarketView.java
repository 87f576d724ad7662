/*
 * Arranges up to three children in a RelativeLayout. A navigation view sits at the top, and a list
 * view and a frame view are placed below it, or at the top when there is no navigation view. Each
 * MarketLayoutCallback method swaps one slot: it removes the old child, stores the new view, gives
 * it a fixed id and the passed size, then re-adds children with placement rules.
 * RecyclerMarketPresenter's applyLayoutCallback calls onPreLayout, onLayout and onPostLayout in
 * that order. The frame is re-added after the list in every pass, so it is the later child and
 * draws over the list's top.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.RecyclerMarketViewIds;
import com.welbevia.checkoutcart.frame_work.market.MarketViewController;
import com.welbevia.checkoutcart.frame_work.market.interfaces.MarketLayoutCallback;

public class RecyclerMarketView extends RelativeLayout implements MarketLayoutCallback {

    @Nullable
    public View recyclerView;

    @Nullable
    public View navigationView;

    /**
     * Holds whatever view onLayout receives; from the presenter, that is the sticky container's
     * view.
     */
    @Nullable
    public View frameView;

    @SuppressWarnings("unused")
    public RecyclerMarketView(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("unused")
    public RecyclerMarketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("unused")
    public RecyclerMarketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onPreLayout(@Nullable View widget, @NonNull ViewGroup.LayoutParams layoutParams) {
        // The old navigation child is dropped before the new one is stored. A null widget leaves
        // no navigation, and layoutChildren then moves the list and frame to the top.
        if (navigationView != null) {
            removeView(navigationView);
        }

        this.navigationView = widget;

        if (navigationView != null) {
            // This id is the anchor of the BELOW rules for the list and the frame.
            navigationView.setId(RecyclerMarketViewIds.recycler_market_view_navigation_container);
            // These params supply width and height only; layoutChildren copies them into
            // RelativeLayout params that carry the rules.
            navigationView.setLayoutParams(layoutParams);
        }

        // Both flags are true because the navigation and list positions both depend on the
        // navigation view; the frame is placed whenever it is set.
        layoutChildren(true, true);
    }

    @Override
    public void onLayout(@Nullable View widget, @NonNull ViewGroup.LayoutParams layoutParams) {
        if (frameView != null) {
            removeView(frameView);
        }

        this.frameView = widget;

        if (frameView != null) {
            frameView.setId(RecyclerMarketViewIds.recycler_market_view_frame_container);
            frameView.setLayoutParams(layoutParams);
        }

        // Only the frame is re-added; navigation and list keep their places.
        layoutChildren(false, false);
    }

    @Override
    public void onPostLayout(@Nullable View widget, @NonNull ViewGroup.LayoutParams layoutParams) {
        if (recyclerView != null) {
            removeView(recyclerView);
        }

        this.recyclerView = widget;

        if (recyclerView != null) {
            recyclerView.setId(RecyclerMarketViewIds.recycler_market_view_recycler_container);
            recyclerView.setLayoutParams(layoutParams);
        }

        // The list is re-added and the navigation is not, since only the list slot changed.
        layoutChildren(false, true);
    }

    public void attachTo(@NonNull MarketViewController<?, ?, ?> presenter) {
        // Only registers this view; the slots fill when the presenter calls the three layout
        // methods.
        presenter.setLayoutCallback(this);
    }

    public void init() {
        recyclerView = null;
        navigationView = null;
        frameView = null;

        int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        // The view asks to fill its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(matchParent,
                matchParent));
    }

    public final void replaceChild(@NonNull View child, @NonNull RelativeLayout.LayoutParams layoutParams) {
        // removeView does nothing for a view that is not a child. So this either adds a new child
        // or moves an existing one to the end of the child order with new rules. addView still
        // throws if the child has another parent.
        removeView(child);
        addView(child, layoutParams);
    }

    public final void layoutWithNavigation(boolean layoutNavigation, boolean layoutRecycler) {
        if (layoutNavigation) {
            // navigationView is not null here, because layoutChildren only calls this method when
            // it is set.
            RelativeLayout.LayoutParams navigationLayoutParams = new RelativeLayout.LayoutParams(navigationView.getLayoutParams());
            navigationLayoutParams.addRule(ALIGN_PARENT_TOP);
            navigationLayoutParams.addRule(ALIGN_PARENT_LEFT);
            navigationLayoutParams.addRule(ALIGN_PARENT_START);
            replaceChild(navigationView, navigationLayoutParams);
        }

        if (recyclerView != null && layoutRecycler) {
            // Copying the params keeps the width and height from onPostLayout while the placement
            // rules are added.
            RelativeLayout.LayoutParams recyclerLayoutParams = new RelativeLayout.LayoutParams(recyclerView.getLayoutParams());
            recyclerLayoutParams.addRule(ALIGN_PARENT_LEFT);
            recyclerLayoutParams.addRule(BELOW, RecyclerMarketViewIds.recycler_market_view_navigation_container);
            recyclerLayoutParams.addRule(ALIGN_START);
            replaceChild(recyclerView, recyclerLayoutParams);
        }

        // The frame has no flag and is re-placed last on every call, so it stays the top-most of
        // these children.
        if (frameView != null) {
            RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(frameView.getLayoutParams());
            frameLayoutParams.addRule(ALIGN_PARENT_LEFT);
            frameLayoutParams.addRule(BELOW, RecyclerMarketViewIds.recycler_market_view_navigation_container);
            frameLayoutParams.addRule(ALIGN_START);
            replaceChild(frameView, frameLayoutParams);
        }
    }

    public final void layoutWithoutNavigation(boolean layoutRecycler) {
        // Without navigation, the list and the frame both pin to the top-left and overlap.
        if (recyclerView != null && layoutRecycler) {
            RelativeLayout.LayoutParams recyclerLayoutParams = new RelativeLayout.LayoutParams(recyclerView.getLayoutParams());
            recyclerLayoutParams.addRule(ALIGN_PARENT_TOP);
            recyclerLayoutParams.addRule(ALIGN_PARENT_LEFT);
            recyclerLayoutParams.addRule(ALIGN_PARENT_START);
            replaceChild(recyclerView, recyclerLayoutParams);
        }

        if (frameView != null) {
            RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(frameView.getLayoutParams());
            frameLayoutParams.addRule(ALIGN_PARENT_TOP);
            frameLayoutParams.addRule(ALIGN_PARENT_LEFT);
            frameLayoutParams.addRule(ALIGN_PARENT_START);
            replaceChild(frameView, frameLayoutParams);
        }
    }

    public final void layoutChildren(boolean layoutNavigation, boolean layoutRecycler) {
        // Whether a navigation view is present picks the rule set. For example, onPreLayout(null,
        // ...) removes the bar and moves the list and frame up to the top.
        if (navigationView == null) {
            layoutWithoutNavigation(layoutRecycler);
        } else {
            layoutWithNavigation(layoutNavigation, layoutRecycler);
        }
    }

}
