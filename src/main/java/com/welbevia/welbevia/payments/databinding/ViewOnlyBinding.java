/*
 * Maps only the layout's root view and binds nothing to it. executeBindings just clears the dirty
 * flag that the constructor and invalidateAll set.
 */
package com.welbevia.welbevia.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout made of a single root view without variables.
 */
public class ViewOnlyBinding extends BaseItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Null because no view is looked up by id, only the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // view
  @NonNull
  public final View rootView;
  /**
   * Nonzero from construction or invalidateAll until the next executeBindings.
   */
  public long mDirtyFlags;


  public ViewOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough, since index 0 holds the root and nothing else is mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts,
      sViewsWithIds));
  }

  public ViewOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The all-ones value lasts only until invalidateAll at the end replaces it with 0x1.
    this.mDirtyFlags = -1L;
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no variables or views to update, a pass consists only of clearing the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
