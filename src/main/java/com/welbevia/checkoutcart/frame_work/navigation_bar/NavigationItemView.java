/*
 * A frame layout for one navigation entry. Every click listener it gets passes through
 * ClickListenerWrapper, which first reports the stored key to the selection callback and then runs
 * any listener the caller set. setContentView installs a wrapper with no delegate, so clicks
 * report selection even when no listener is added.
 */
package com.welbevia.checkoutcart.frame_work.navigation_bar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavigationItemView extends FrameLayout {
    @Nullable
    public ItemSelectionCallback callback;
    @Nullable
    public String itemKey;

    public NavigationItemView(@NonNull Context context) {
        super(context);
    }

    public void setCallback(@Nullable ItemSelectionCallback callback, @Nullable String itemKey) {
        // Either value may be null, and then the wrapper skips the callback, so a click only runs
        // the delegate.
        this.itemKey = itemKey;
        this.callback = callback;
    }

    public void setContentView(@LayoutRes int contentView) {
        LayoutInflater.from(getContext()).inflate(contentView, this, true);
        // Installed directly so the selection callback is not wrapped a second time
        super.setOnClickListener(new ClickListenerWrapper(null));
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A caller's listener replaces the earlier wrapper but still triggers selection; passing
        // null keeps selection working with no delegate.
        super.setOnClickListener(new ClickListenerWrapper(l));
    }

    public interface ItemSelectionCallback {
        void onItemSelected(@NonNull String itemKey);
    }

    /**
     * As a non-static inner class, the wrapper reads the view's current callback and key when the
     * click happens, not when the wrapper is created.
     */
    public class ClickListenerWrapper implements OnClickListener {
        @Nullable
        public OnClickListener delegate;

        public ClickListenerWrapper(@Nullable OnClickListener delegate){
            this.delegate = delegate;
        }

        @Override
        public void onClick(View view) {
            // Selection is reported before the delegate runs.
            if (callback != null && itemKey != null) {
                callback.onItemSelected(itemKey);
            }
            if (delegate != null) {
                delegate.onClick(view);
            }
        }
    }
}
