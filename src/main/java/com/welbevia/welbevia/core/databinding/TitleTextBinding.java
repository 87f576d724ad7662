/*
 * Declares the title text view and four bindable variables (a listener, a span count, a
 * ReviewsPlaceholderItem and a section index) for a title layout, leaving the binding logic to
 * concrete subclasses.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsPlaceholderItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class TitleTextBinding extends ViewDataBinding {
    @Bindable
    public HomeScreenItemListener listener;
    @Bindable
    public int spanCount;
    @NonNull
    public final UCTextView titleView;
    @Bindable
    public ReviewsPlaceholderItem subscriptionSection;
    @Bindable
    public int sectionIndex;
    /**
     * Passes the observed-field count through to ViewDataBinding and keeps the title view
     * reference.
     */
    public TitleTextBinding(Object obj, View view, int i, UCTextView uCTextView) {
        super(obj, view, i);
        this.titleView = uCTextView;
    }
}
