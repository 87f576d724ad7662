/*
 * Holds the container and title views of a footer layout, plus bindable variables for a count, a
 * position, the FooterData and the click listener that the layout's expressions read. A concrete
 * subclass supplies the views through the constructor.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.FooterData;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class FooterBinding extends ViewDataBinding {

    @NonNull
    public final UcRelativeLayout container;
    @NonNull
    public final UCTextView titleText;

    /**
     * These are plain public fields, so assigning one does not by itself notify observers or
     * schedule a rebind.
     */
    @Bindable
    public int count;
    @Bindable
    public int position;
    @Bindable
    public FooterData footer;
    @Bindable
    public HomeScreenItemListener listener;

    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, UcRelativeLayout container, UCTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
