/*
 * Contract for the holder of the sticky view. The presenter lays out its ViewGroup and passes it a
 * view, or null, on each scroll.
 */
package com.welbevia.checkoutcart.frame_work.sticky;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface StickyContainer {

    ViewGroup getView();

    void setStickyView(@Nullable View stickyView);
}
