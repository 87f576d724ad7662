/*
 * Callbacks a gallery pager sends for taps, zoom-scale changes and page selection.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

public interface PagerInteractionListener {
    void onPagerTap();

    void onPagerSlide(float state);

    void onPageSelected(int position);
}
