/*
 * Abstract data-binding base for a home screen item. It holds references to twelve views and four
 * bindable variables: item, position, listener and column. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view. The variables are
 * public fields with no setters here, so another class must write them.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomescreenItemBinding extends ViewDataBinding {

    @NonNull

    public final ImageView image;

    @NonNull

    public final UCTextView title;

    @NonNull

    public final UCTextView subtitle;

    @NonNull

    public final IconTextView icon;

    @NonNull

    public final View background;

    @NonNull

    public final UCTextView badge;

    @NonNull

    public final UCTextView footer;

    @NonNull

    public final CachedImageView picture;

    @NonNull

    public final CardView card;

    @NonNull

    public final UCTextView overlayTitle;

    @NonNull

    public final LinearLayout overlayContainer;

    @NonNull

    public final IconTextView arrow;

    @Bindable
    public ReviewsItem item;

    @Bindable
    public int position;

    @Bindable
    public HomeScreenItemListener listener;

    @Bindable
    public int column;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; it goes
     * straight to ViewDataBinding.
     */
    public HomescreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
            UCTextView title, UCTextView subtitle, IconTextView icon, View background, UCTextView badge,
            UCTextView footer, CachedImageView picture, CardView card, UCTextView overlayTitle,
            LinearLayout overlayContainer, IconTextView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.background = background;
        this.badge = badge;
        this.footer = footer;
        this.picture = picture;
        this.card = card;
        this.overlayTitle = overlayTitle;
        this.overlayContainer = overlayContainer;
        this.arrow = arrow;
    }
}
