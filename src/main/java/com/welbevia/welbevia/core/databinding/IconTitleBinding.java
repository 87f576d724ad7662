/*
 * Abstract data-binding base for a row with an icon view and two text views. It carries a
 * list-details item, a listener, a count and an index as bindable variables; this class writes
 * none of them into the views.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ListDetailsItem;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class IconTitleBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView iconView;
    @NonNull
    public final UCTextView titleView;
    @NonNull
    public final UCTextView txt;
    @Bindable
    public ListDetailsItem mItem;
    @Bindable
    public HomeScreenItemListener mListener;
    @Bindable
    public int mCount;
    @Bindable
    public int mIndex;
    
    /**
     * Only the three views are set here; the bindable variables stay null or 0 until something
     * assigns them.
     */
    public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView iconView,
            UCTextView titleView, UCTextView txt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.txt = txt;
    }
}
