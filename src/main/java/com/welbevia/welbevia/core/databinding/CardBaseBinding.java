/*
 * Abstract base for card bindings. It exposes four bindable fields: a card item carrying image,
 * subtitle and icon data, the card's position, its section index and a home screen listener. A
 * subclass pulls five views (guideline, icon, frame, image and title) out of its inflated layout
 * and hands them to the constructor, which keeps them as final references.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageSubtitleIconItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

abstract public class CardBaseBinding extends ViewDataBinding {
    
    // fields
    @Bindable
    public int index;
    
    @Bindable
    public ImageSubtitleIconItem cardItem;
    
    @Bindable
    public int position;
    
    @Bindable
    public HomeScreenItemListener listener;
    
    // views
    @NonNull
    public final Guideline guideline;
    
    @NonNull
    public final IconTextView icon;
    
    @NonNull
    public final UcFrameLayout frame;
    
    @NonNull
    public final CachedImageView image;
    
    @NonNull
    public final UCTextView title;
    
    /**
     * The third argument reaches ViewDataBinding as its local field count. Each of the five views
     * is stored once here and never reassigned, so a subclass must pass the instances that belong
     * to this root.
     */
    public CardBaseBinding(Object bindingComponent, View view, int resource, Guideline guideline, IconTextView icon, UcFrameLayout frame, CachedImageView image, UCTextView title) {
        super(bindingComponent, view, resource);
        this.guideline = guideline;
        this.icon = icon;
        this.frame = frame;
        this.image = image;
        this.title = title;
    }
}
