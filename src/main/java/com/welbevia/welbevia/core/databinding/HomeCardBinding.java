/*
 * Abstract data-binding base for a home-screen card layout. It holds the card's views as final
 * fields, set once by the constructor, and four bindable variables: the body item, a listener, an
 * index and a position. Any binding logic and the storing of the item through setItem are left to
 * a concrete subclass, while other code reads the view fields directly.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeCardBinding extends ViewDataBinding {
    @Bindable
    public BodyDataItem mItem;
    @Bindable
    public HomeScreenItemListener mListener;
    @Bindable
    public int mIndex;
    @Bindable
    public int mPosition;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final UCTextView captionView;
    @NonNull
    public final CachedImageView imageView;
    @NonNull
    public final CachedImageView thumbnailImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final UCTextView durationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CachedImageView iconImageView;
    @NonNull
    public final UCTextView extraView;
    @NonNull
    public final UCTextView firstTextView;
    @NonNull
    public final UCTextView footerView;
    @NonNull
    public final IconTextView actionView;
    @NonNull
    public final UCTextView fourthTextView;
    @NonNull
    public final UcRelativeLayout leftLayout;
    @NonNull
    public final UcRelativeLayout ratingView;
    @NonNull
    public final UCTextView priceView;
    @NonNull
    public final UCTextView subtitleView;
    @NonNull
    public final UCTextView textview23;
    @NonNull
    public final UCTextView titleView;
    @NonNull
    public final UCTextView txt;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides that whole set.
     */
    @NonNull
    public final Group groupView;
    @NonNull
    public final UCTextView tagView;
    @NonNull
    public final UCTextView labelView;
    @NonNull
    public final UCTextView badgeView;
    @NonNull
    public final UCTextView infoView;
    
    /**
     * Each view argument is stored in the field of the same name. The argument order must match
     * the subclass's call, because many arguments share the UCTextView type and a swap would still
     * compile.
     */
    public HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingBar,
            FrameLayout container, UCTextView captionView, CachedImageView imageView, CachedImageView thumbnailImage,
            LinearLayout contentLayout, UCTextView durationView, ProgressBar progressBar, CachedImageView iconImageView,
            UCTextView extraView, UCTextView firstTextView, UCTextView footerView, IconTextView actionView,
            UCTextView fourthTextView, UcRelativeLayout leftLayout, UcRelativeLayout ratingView, UCTextView priceView,
            UCTextView subtitleView, UCTextView textview23, UCTextView titleView, UCTextView txt, Group groupView,
            UCTextView tagView, UCTextView labelView, UCTextView badgeView, UCTextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.container = container;
        this.captionView = captionView;
        this.imageView = imageView;
        this.thumbnailImage = thumbnailImage;
        this.contentLayout = contentLayout;
        this.durationView = durationView;
        this.progressBar = progressBar;
        this.iconImageView = iconImageView;
        this.extraView = extraView;
        this.firstTextView = firstTextView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.fourthTextView = fourthTextView;
        this.leftLayout = leftLayout;
        this.ratingView = ratingView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.textview23 = textview23;
        this.titleView = titleView;
        this.txt = txt;
        this.groupView = groupView;
        this.tagView = tagView;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.infoView = infoView;
    }
    
    /**
     * Returns whatever mItem currently holds, which is null until a value is stored.
     */
    @Nullable
    public BodyDataItem getItem() {
        return mItem;
    }
    
    /**
     * Declared abstract: this class keeps no dirty flags, so storing the item and scheduling a
     * rebind rest with the concrete binding.
     */
    public abstract void setItem(@Nullable BodyDataItem item);
}
