/*
 * Three callbacks named for the stages around laying out the market view. Each gets the view,
 * which may be null, and its original layout parameters.
 */
package com.welbevia.checkoutcart.frame_work.market.interfaces;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MarketLayoutCallback {
    void onPreLayout(@Nullable View marketLayout, @NonNull ViewGroup.LayoutParams originalLayoutParams);
    void onLayout(@Nullable View marketLayout, @NonNull ViewGroup.LayoutParams originalLayoutParams);
    void onPostLayout(@Nullable View marketLayout, @NonNull ViewGroup.LayoutParams originalLayoutParams);
}
