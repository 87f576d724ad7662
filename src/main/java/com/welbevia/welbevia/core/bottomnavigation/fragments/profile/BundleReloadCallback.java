/*
 * Reports the result of a bundle config fetch started from the profile developer dialog: when the
 * bundle exists, a toast says the app must be cleared from memory, and failures are ignored.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welbevia.reactnative.utils.ResultCallback;

public class BundleReloadCallback implements ResultCallback {
    /**
     * Provides the context for the toast.
     */
    private final BottomNavigationProfileFragment fragment;

    public BundleReloadCallback(BottomNavigationProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(boolean exists) {
        if (exists) {
            Toast.makeText(fragment.getContext(), "In order to load the new bundle, app needs to be cleared from the memory!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(@NonNull String error) {
        // do nothing
    }
}
