package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

/**
 * No-op base, so callers override only the events they need.
 */
public abstract class SimplePaginatedPagerInteractionListener implements PagerInteractionListener {
    @Override
    public void onPagerTap() {}

    @Override
    public void onPagerSlide(float state) {}

    @Override
    public void onPageSelected(int position) {}
}
