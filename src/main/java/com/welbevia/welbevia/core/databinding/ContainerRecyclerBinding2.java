/*
 * Data binding for a layout whose only mapped view is a RecyclerView, extending RecyclerBinding.
 * Construction maps one view slot, clears that view's tag, ties the binding to the root and marks
 * everything dirty. setVariable routes the item variable to setItem, which stores it in the
 * inherited mViewState field. executeBindings only resets the dirty flags and updates no view.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SpotlightImageListItem;

public class ContainerRecyclerBinding2 extends RecyclerBinding {

  /**
   * Both lookup tables are null, so the layout declares no included layouts and no views mapped by
   * ID alone.
   */
  @Nullable
  public static final IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  /**
   * Starts with all bits set. The constructor's call to invalidateAll replaces this value with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    includes = null;
    viewsWithIds = null;
  }

  public ContainerRecyclerBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  /**
   * Only stores the item. No dirty bit is set and no rebind is requested.
   */
  public void setItem(@Nullable SpotlightImageListItem item) {
    this.mViewState = item;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any variable other than BR.item returns false, so the caller learns this layout does not use
    // it.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.SpotlightImageListItem) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public ContainerRecyclerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (RecyclerView) bindings[0]
    );
    // The recycler's layout tag is cleared once the view has been mapped into slot 0.
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings clears them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
