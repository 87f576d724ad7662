package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRatingBadge;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Abstract holder for a rating card bound to a BodyDataItem with position, index and listener. The
 * six views are fixed at construction.
 */
abstract public class RatingCardBaseBinding extends ViewDataBinding {
    
    // fields
    @Bindable
    public BodyDataItem item;
    
    @Bindable
    public int position;
    
    @Bindable
    public int index;
    
    @Bindable
    public HomeScreenItemListener listener;
    
    // views
    @NonNull
    public final UCTextView titleView;
    
    @NonNull
    public final UCTextView subtitleView;
    
    @NonNull
    public final CachedImageView image;
    
    @NonNull
    public final UCTextView priceView;
    
    @NonNull
    public final UcRatingBadge ratingBadge;
    
    @NonNull
    public final UCTextView footerView;
    
    /**
     * The int is passed to ViewDataBinding as its local field count. Four arguments are
     * UCTextView, so callers must keep the title, subtitle, price and footer order, because a swap
     * still compiles.
     */
    public RatingCardBaseBinding(Object bindingComponent, View view, int resource, UCTextView titleView, UCTextView subtitleView, CachedImageView image, UCTextView priceView, UcRatingBadge ratingBadge, UCTextView footerView) {
        super(bindingComponent, view, resource);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.image = image;
        this.priceView = priceView;
        this.ratingBadge = ratingBadge;
        this.footerView = footerView;
    }
}
