package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderImageTitleSubtitleData;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Base binding for an image-title-subtitle offer row. It holds three views plus the offer model
 * and click handler, and subclasses bind them.
 */
public abstract class OfferTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final CachedImageView imageView;

    @NonNull
    public final UCTextView titleText;

    @NonNull
    public final UCTextView subtitleText;

    @Bindable
    public HeaderImageTitleSubtitleData mOfferModel;

    @Bindable
    public HomeScreenItemListener mClickHandler;

    public OfferTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CachedImageView imageView, UCTextView titleText, UCTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
