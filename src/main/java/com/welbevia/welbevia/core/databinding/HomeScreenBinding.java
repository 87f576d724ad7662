/*
 * Binds the home screen layout. The constructor maps sixteen views out of the inflated root and
 * hands nine of them to DiscoveryFragmentBinding. It keeps the root frame, container frame and
 * tooltip container itself, and wraps four included sub-layouts in their own bindings. The one
 * variable, the DiscoveryBaseItemsAdapter, is only stored by setAdapter. executeBindings just
 * clears the dirty bits, so a binding pass changes no views here.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ryanharter.android.tooltips.ToolTipLayout;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.homescreen.adapters.DiscoveryBaseItemsAdapter;
import com.welbevia.welbevia.widgetstore.NoInternetView;

public class HomeScreenBinding extends DiscoveryFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 9 to 15 are located by these view ids; slots 0 to 8 come from the layout's binding
    // tags.
    sViewsWithIds.put(ViewIds.appBar, 9);
    sViewsWithIds.put(ViewIds.searchbar_divider, 10);
    sViewsWithIds.put(ViewIds.swipe_refresh, 11);
    sViewsWithIds.put(ViewIds.frag_home_recycler_view, 12);
    sViewsWithIds.put(ViewIds.home_screen_no_network_view, 13);
    sViewsWithIds.put(ViewIds.hcActiveChatsFAB, 14);
    sViewsWithIds.put(ViewIds.tooltip_container, 15);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings;
   * invalidateAll then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout containerFrame;

  @Nullable
  public final HomescreenLocationBinding includedItem;

  @Nullable
  public final AdditionalBookingsInfoBinding chatFabBinding;

  @NonNull
  public final LinearLayout tooltipContainer;

  @Nullable
  public final HeaderSearchBarBinding fabBinding;

  @Nullable
  public final SkeletonLoaderBinding networkBinding;

  public HomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots, one for each index 0 to 15 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view at that index, e.g. slot 1 is the CollapsingToolbarLayout and
    // slot 12 the RecyclerView; a mismatch throws ClassCastException.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[9]
        , (CollapsingToolbarLayout) bindings[1]
        , (RecyclerView) bindings[12]
        , (FloatingActionButton) bindings[14]
        , (NoInternetView) bindings[13]
        , (LinearLayout) bindings[2]
        , (View) bindings[10]
        , (SwipeRefreshLayout) bindings[11]
        , (ToolTipLayout) bindings[15]
        );
    this.collapsingToolbar.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.containerFrame = (FrameLayout) bindings[3];
    this.containerFrame.setTag(null);
    // Included layouts at slots 5 to 8 are bound only when present in the inflated view. A missing
    // one leaves its field null, matching the @Nullable annotations on these four fields.
    this.includedItem = (bindings[5] != null) ? HomescreenLocationBinding.bind((View) bindings[5]) : null;
    this.chatFabBinding = (bindings[8] != null) ? AdditionalBookingsInfoBinding.bind((View) bindings[8]) : null;
    this.tooltipContainer = (LinearLayout) bindings[4];
    this.tooltipContainer.setTag(null);
    this.fabBinding = (bindings[6] != null) ? HeaderSearchBarBinding.bind((View) bindings[6]) : null;
    this.networkBinding = (bindings[7] != null) ? SkeletonLoaderBinding.bind((View) bindings[7]) : null;
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit ever set in this class; no setter adds another.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.adapter is accepted; any other id returns false.
    if (BR.adapter == variableId) {
      setAdapter((DiscoveryBaseItemsAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(@Nullable DiscoveryBaseItemsAdapter Adapter) {
    // Stores the adapter without setting a dirty bit or requesting a rebind; executeBindings does
    // not read it.
    this.mAdapter = Adapter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock is all a pass does; hasPendingBindings then stays false
    // until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
