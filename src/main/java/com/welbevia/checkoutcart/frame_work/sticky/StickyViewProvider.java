/*
 * Looks up the view, if any, to show as sticky for an adapter position.
 */
package com.welbevia.checkoutcart.frame_work.sticky;

import android.view.View;

import androidx.annotation.Nullable;

public interface StickyViewProvider {
    @Nullable View findViewAt(int index);

}
