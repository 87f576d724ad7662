/*
 * Concrete binding whose root is a RecyclerView. The constructor maps that one view, passes it to
 * RecyclerListBinding3 and schedules an initial bind. setVariable routes BR.data to
 * setSectionItems, which stores the RequestInfoItem in mSectionData. No bit is set for it and
 * executeBindings only clears the flags, so a binding pass never touches the list.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.RequestInfoItem;

public class SingleRecyclerBinding2 extends RecyclerListBinding3 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2, the only bit
   * used.
   */
  public long mDirtyFlags = -1L;

  public SingleRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: index 0, the RecyclerView root, found by its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SingleRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Only BR.data is accepted; any other id, including BR.listener, returns false.
      if (BR.data == variableId) {
        setSectionItems((RequestInfoItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setSectionItems(@Nullable RequestInfoItem SectionItems) {
    // Stores the item only: no dirty bit, no property notification and no rebind.
    this.mSectionData = SectionItems;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
