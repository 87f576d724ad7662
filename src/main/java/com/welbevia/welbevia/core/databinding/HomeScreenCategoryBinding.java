/*
 * A concrete data binding for the category tile. It maps the inflated layout into seven view
 * slots, stores the bindable grid item, and pushes that item's picture, title and subtitle onto
 * the views. setC and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock, and updates the views when either bit is
 * set. The other views are only exposed as references and are never written.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;

public class HomeScreenCategoryBinding extends HomeScreenCategoryBaseBinding {
  @Nullable
  public static final IncludedLayouts includes = null;

  /**
   * Maps layout view IDs to slots in the bindings array. Slots 4 to 6 are found by ID. Slots 0 to
   * 3 (root, image, title, subtitle) are filled by mapBindings without an entry here.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 marks an item change and bit 0x2 a full refresh. The initial -1L makes
   * hasPendingBindings report true until the constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    viewsWithIds.put(ViewIds.cover_image_container, 4);
    viewsWithIds.put(ViewIds.bg_gradient, 5);
    viewsWithIds.put(ViewIds.home_screen_category_exposed_item_list, 6);
  }

  public HomeScreenCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs seven slots because the highest index used is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public HomeScreenCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
        );
    // Clears the tags on the views mapped without an ID entry (slots 0 to 3). The views in slots 4
    // to 6 keep their tags.
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags, so any pending item-change bit is absorbed into the
        // full refresh. Both bits pass the 0x3 mask in executeBindings.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the constructor passes 0 local fields), so there is never
    // a field change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the variable registered as BR.c is accepted. Any other ID returns false, telling the
    // caller nothing was set. A value of the wrong type fails the cast with ClassCastException.
    if (BR.c == variableId) {
      setC((com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryExposedGridItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setC(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryExposedGridItem C) {
    this.mC = C;
    synchronized(this) {
        // OR keeps any other pending bit. For example, flags 0x2 become 0x3, which still passes
        // the 0x3 test.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.c);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and resets the flags under the lock. A setC that arrives during the view
    // updates then sets a fresh bit and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cBodyDataSubtitle = null;
    com.welbevia.welbevia.common.PictureObject cBodyDataPicture = null;
    java.lang.String cBodyDataTitle = null;
    com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryExposedGridItem c = mC;
    com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenItemBodyData cBodyData = null;

    // The 0x3 mask covers both setC (0x1) and invalidateAll (0x2). If the item or its
    // getBodyData() is null, all three values stay null and are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {

                if (c != null) {
                    cBodyData = c.getBodyData();
                }

                if (cBodyData != null) {
                    cBodyDataSubtitle = cBodyData.getSubtitle();
                    cBodyDataPicture = cBodyData.getPicture();
                    cBodyDataTitle = cBodyData.getTitle();
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setCustomImage(this.image, cBodyDataPicture, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, cBodyDataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cBodyDataTitle);
        }
  }
}
