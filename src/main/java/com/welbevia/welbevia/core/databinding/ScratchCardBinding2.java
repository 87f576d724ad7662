/*
 * Base for a data-bound card built around a ScratchView. It holds final references to the image,
 * container, root layout, the scratch view, the title, subtitle, description, price and footer
 * texts, and an overlay view. It declares no bindable variables. The constructor forwards the
 * component, root view and fieldCount to ViewDataBinding and stores the ten views unchanged,
 * leaving variables and binding logic to a subclass.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.scratch_card.ScratchView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ScratchCardBinding2 extends ViewDataBinding {

    @NonNull
    public final CachedImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScratchView scratchView;

    @NonNull
    public final UCTextView titleText;

    @NonNull
    public final UCTextView subtitleText;

    @NonNull
    public final UCTextView descriptionText;

    @NonNull
    public final UCTextView priceText;

    @NonNull
    public final UCTextView footerText;

    /**
     * Typed as a plain View, so only generic View operations such as visibility or alpha are
     * available on it without a cast.
     */
    @NonNull
    public final View overlay;

    /**
     * The five UCTextView parameters share a type, so passing them out of order compiles but binds
     * the wrong text view.
     */
    public ScratchCardBinding2(Object component, View view, int  fieldCount,
                              CachedImageView imageView, LinearLayout container, ConstraintLayout rootLayout,
                               ScratchView scratchView, UCTextView titleText, UCTextView subtitleText,
                               UCTextView descriptionText, UCTextView priceText, UCTextView footerText,
                               View overlay) {
        super(component, view, fieldCount);
        this.imageView = imageView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.scratchView = scratchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.overlay = overlay;
    }
}
