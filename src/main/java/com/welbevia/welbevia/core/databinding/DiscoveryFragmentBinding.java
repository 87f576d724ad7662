/*
 * Holds final references to the discovery screen's views, each handed in once through the
 * constructor, plus a bindable list adapter variable. The class is abstract and has no binding
 * logic, so filling views from data is left to a concrete subclass.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.adapters.DiscoveryBaseItemsAdapter;

public abstract class DiscoveryFragmentBinding extends ViewDataBinding {

    public DiscoveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.floatingactionbutton.FloatingActionButton fab, com.welbevia.welbevia.widgetstore.NoInternetView noInternetView, android.widget.LinearLayout contentLayout, android.view.View divider, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, com.ryanharter.android.tooltips.ToolTipLayout tooltipLayout) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.noInternetView = noInternetView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.tooltipLayout = tooltipLayout;
    }

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final com.welbevia.welbevia.widgetstore.NoInternetView noInternetView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.ryanharter.android.tooltips.ToolTipLayout tooltipLayout;
    // variables
    @Bindable
    public DiscoveryBaseItemsAdapter mAdapter;
}
