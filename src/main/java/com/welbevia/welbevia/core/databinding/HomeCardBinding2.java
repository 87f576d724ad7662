/*
 * Base for a data-bound card that keeps an ImageItem, a HomeScreenItemListener and the item's
 * position and count as bindable fields. It also holds final references to the card's container,
 * title, subtitle, progress bar, image and content layout. The constructor hands the component,
 * root view and fieldCount to ViewDataBinding and stores the child views. A concrete subclass
 * supplies setItem and whatever binding logic reads these fields.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeCardBinding2 extends ViewDataBinding {

    @Bindable
    public ImageItem mItem;

    @Bindable
    public HomeScreenItemListener mHandler;

    /**
     * Position and count are plain ints, so both read 0 until something assigns them.
     */
    @Bindable
    public int mItemPosition;

    @Bindable
    public int mItemCount;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final UCTextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CachedImageView imageView;

    @NonNull
    public final UcRelativeLayout contentLayout;

    @NonNull
    public final UCTextView subtitleText;

    /**
     * fieldCount is the number of observable local fields the concrete binding tracks;
     * ViewDataBinding uses it when it sets up its field listeners.
     */
    public HomeCardBinding2(Object component, View view, int  fieldCount, LinearLayout container,
                           UCTextView titleText, ProgressBar progressBar, CachedImageView imageView,
                           UcRelativeLayout contentLayout, UCTextView subtitleText) {
        super(component, view, fieldCount);
        this.container = container;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Only the item gets an abstract setter here; the handler, position and count fields are
     * public and have no setter declared in this class.
     */
    public abstract void setItem(@Nullable ImageItem item);
}
