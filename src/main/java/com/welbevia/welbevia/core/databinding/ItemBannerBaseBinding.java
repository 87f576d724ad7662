/*
 * Abstract data-binding base for a banner item layout. It holds final references to eight views,
 * passed in once through the constructor, and four bindable variables: the body data item, the
 * click listener, and an int position and count. A concrete subclass resolves the views from the
 * inflated layout, hands them to this constructor and reads the variables when it binds.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ItemBannerBaseBinding extends ViewDataBinding {

    @NonNull
    public final UCTextView titleText;

    @NonNull
    public final UCTextView subtitleText;

    @NonNull
    public final CachedImageView imageView;

    @NonNull
    public final UCTextView priceText;

    @NonNull
    public final CachedImageView thumbnailView;

    @NonNull
    public final IconTextView iconView;

    @NonNull
    public final UcFrameLayout frameLayout;

    @NonNull
    public final View divider;

    @Bindable
    public BodyDataItem mItem;

    @Bindable
    public HomeScreenItemListener mClickHandler;

    @Bindable
    public int mPosition;

    @Bindable
    public int mCount;

    /**
     * Only stores the view references. The three leading arguments go to ViewDataBinding
     * unchanged, and no binding runs here.
     */
    public ItemBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 UCTextView titleText, UCTextView subtitleText, CachedImageView imageView,
                                 UCTextView priceText, CachedImageView thumbnailView, IconTextView iconView,
                                 UcFrameLayout frameLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.frameLayout = frameLayout;
        this.divider = divider;
    }

}
