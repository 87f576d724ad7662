/*
 * Abstract data-binding holder that exposes a FrameLayout and a RecyclerView. The constructor
 * forwards component, root and observed-field count to ViewDataBinding and keeps both views, which
 * RecyclerScreenBinding fills from its mapped bindings array.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycler;

  public FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.recycler = recycler;
  }
}
