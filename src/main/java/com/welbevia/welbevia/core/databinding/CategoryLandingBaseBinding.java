/*
 * Holds a category landing card's views and its bindable variables for subclasses: a subclass
 * passes the inflated views to the constructor, which stores them in final fields. Binding code
 * sets listener, sectionData, gridPosition and itemIndex; only sectionData has a getter here.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.OfferItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class CategoryLandingBaseBinding extends ViewDataBinding {

    @NonNull
    public final UCTextView badgeView;

    @NonNull
    public final ConstraintLayout containerLayout;


    @NonNull
    public final UCTextView ctaView;

    @NonNull
    public final View divider;

    @NonNull
    public final CachedImageView imageView;

    @Bindable
    public HomeScreenItemListener listener;

    @Bindable
    public int gridPosition;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public OfferItem sectionData;

    @NonNull
    public final UCTextView subtitleView;

    @Bindable
    public int itemIndex;

    @NonNull
    public final UCTextView titleView;

    /**
     * View arguments are positional, so subclasses must pass them in this exact order;
     * ctaContainer comes last and fills the final field declared below the getter.
     */
    public CategoryLandingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout rootLayout, ConstraintLayout containerLayout, View divider, CachedImageView imageView, UCTextView titleView, UCTextView subtitleView, UCTextView ctaView, ProgressBar progressBar, UCTextView badgeView, ConstraintLayout ctaContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.ctaView = ctaView;
        this.progressBar = progressBar;
        this.badgeView = badgeView;
        this.ctaContainer = ctaContainer;
    }


    /**
     * Returns null until sectionData has been assigned.
     */
    @Nullable
    public OfferItem getSectionData() {
        return sectionData;
    }



    @NonNull
    public final ConstraintLayout ctaContainer;

}
