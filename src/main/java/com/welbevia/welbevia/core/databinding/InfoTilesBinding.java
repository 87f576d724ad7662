/*
 * A data binding for an info tiles section with no bindable variables. It maps seven layout views
 * into slots, hands six of them to HomescreenSectionBinding, and keeps the root itself in
 * mboundView0. The dirty flags are set and cleared as in the other bindings, but executeBindings
 * writes nothing to the views, so a rebind only clears the flags.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welbevia.welbevia.core.ViewIds;

public class InfoTilesBinding extends HomescreenSectionBinding {
  @Nullable
  public static final IncludedLayouts includes = null;

  /**
   * All six child views are found by ID, in slots 1 to 6; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Only bit 0x1 is ever set, by invalidateAll. The initial -1L is replaced by 0x1 in the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    viewsWithIds.put(ViewIds.title_container, 1);
    viewsWithIds.put(ViewIds.icon, 2);
    viewsWithIds.put(ViewIds.divider, 3);
    viewsWithIds.put(ViewIds.title, 4);
    viewsWithIds.put(ViewIds.info_tiles_list, 5);
    viewsWithIds.put(ViewIds.cta_text, 6);
  }

  public InfoTilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public InfoTilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the slots in the order 6, 3, 2, 5, 4, 1: CTA text, divider, icon, tiles list, title,
    // title container.
    super(bindingComponent, root, 0
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[6]
        , (android.view.View) bindings[3]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (0 local fields are passed), so nothing here ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void executeBindings() {
    // Only resets the flags and updates no view, so hasPendingBindings turns false after each
    // pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
