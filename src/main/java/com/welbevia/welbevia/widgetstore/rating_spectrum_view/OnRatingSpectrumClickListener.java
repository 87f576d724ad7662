package com.welbevia.welbevia.widgetstore.rating_spectrum_view;

/**
 * Listener for click on spectrum
 */
public interface OnRatingSpectrumClickListener {
    /**
     * rating is the clicked row's value, from 1 for worst to 5 for best.
     */
    void onRatingSpectrumClick(int rating);
}
