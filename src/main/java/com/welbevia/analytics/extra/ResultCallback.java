/*
 * Receives a single integer result through onResult.
 */
package com.welbevia.analytics.extra;

public interface ResultCallback {
    void onResult(int result);
}
