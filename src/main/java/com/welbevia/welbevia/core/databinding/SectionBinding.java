/*
 * Declares the views and bindable variables for a section layout that holds a guideline, two
 * cached images and two constraint layouts. Concrete subclasses supply the binding logic.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.LightServiceCollectionItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public abstract class SectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CachedImageView image;
    @Bindable
    public HomeScreenItemListener listener;
    @NonNull
    public final Guideline guideline;
    @Bindable
    public LightServiceCollectionItem sectionData;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CachedImageView secondaryImage;
    @Bindable
    public int spacing;
    @Bindable
    public int count;
    /**
     * Callers must pass the views in the order guideline, container, image, contentLayout,
     * secondaryImage. Swapping the two ConstraintLayouts or the two images would compile but bind
     * the wrong views.
     */
    public SectionBinding(Object obj, View view, int i, Guideline guideline2, ConstraintLayout constraintLayout, CachedImageView cachedImageView, ConstraintLayout constraintLayout2, CachedImageView cachedImageView2) {
        // The int is ViewDataBinding's count of locally observed fields.
        super(obj, view, i);
        this.guideline = guideline2;
        this.container = constraintLayout;
        this.image = cachedImageView;
        this.contentLayout = constraintLayout2;
        this.secondaryImage = cachedImageView2;
    }
}
