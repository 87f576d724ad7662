package com.welbevia.welbevia.ucshared.base;

/**
 * Receives paired start and stop notifications from whichever owner calls them.
 */
public interface StartStopListener {

    void onStart();

    void onStop();
}
