package com.welbevia.checkoutcart.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.sticky.StickyContainer;

/**
 * FrameLayout that handles only one headerView at any time.
 *
 * The headerView is added with MATCH_PARENT as width and WRAP_CONTENT as height.
 */
public class StickyFrameLayout extends FrameLayout implements StickyContainer {
    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    public void setStickyView(@Nullable View header) {
        // Any previous header is dropped first, so at most one child is held.
        removeAllViews();
        // Null clears the sticky area without adding anything.
        if (header != null) {
            addView(header, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected StickyFrameLayout() {
        super(null);
    }
}
