/*
 * Base for a data-bound card that shows a SubscriptionItem. It has bindable fields for the item, a
 * HomeScreenItemListener, the item's position and the item count. It also holds final references
 * to the title, subtitle, description, image, icon text, divider and layout views. The constructor
 * forwards the component, root view and fieldCount to ViewDataBinding and stores the children as
 * given. No setters or binding logic appear here, so a subclass must provide them.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ProviderCardBinding extends ViewDataBinding {

    @Bindable
    public SubscriptionItem mItem;

    @Bindable
    public HomeScreenItemListener mHandler;

    @Bindable
    public int mItemPosition;

    @Bindable
    public int mItemCount;

    /**
     * One of three ConstraintLayout Barrier helpers. A barrier places itself at the edge of the
     * views it references and draws nothing, so these are held for constraints rather than
     * content.
     */
    @NonNull
    public final Barrier firstBarrier;

    @NonNull
    public final Barrier secondBarrier;

    @NonNull
    public final Barrier thirdBarrier;

    @NonNull
    public final UCTextView titleText;

    @NonNull
    public final CachedImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final UCTextView subtitleText;

    @NonNull
    public final UCTextView descriptionText;

    /**
     * Arguments are stored without checks. The three barriers share a type, as do the three
     * UCTextView parameters, so swapping two of them compiles but binds the wrong view.
     */
    public ProviderCardBinding(Object component, View view, int  fieldCount, Barrier firstBarrier,
                               Barrier secondBarrier, Barrier thirdBarrier, UCTextView titleText,
                               CachedImageView imageView, LinearLayout container, IconTextView iconText,
                               View divider, ConstraintLayout rootLayout, UCTextView subtitleText,
                               UCTextView descriptionText) {
        super(component, view, fieldCount);
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.thirdBarrier = thirdBarrier;
        this.titleText = titleText;
        this.imageView = imageView;
        this.container = container;
        this.iconText = iconText;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
}
