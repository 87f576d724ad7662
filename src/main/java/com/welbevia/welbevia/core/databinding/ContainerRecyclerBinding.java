/*
 * Abstract data-binding base for a layout with a RecyclerView between a top and a bottom
 * FrameLayout. A concrete binding passes in the three views, which stay fixed for the life of the
 * binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomContainer;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final FrameLayout topContainer;
    
    /**
     * The view arguments arrive bottom, top, recycler, which is not the field order. Callers must
     * keep this order, because both containers share the FrameLayout type and a swap would still
     * compile.
     */
    public ContainerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomContainer,
            FrameLayout topContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.topContainer = topContainer;
        this.recyclerView = recyclerView;
    }
}
