/*
 * Binds the story header layout. The two-argument constructor has ViewDataBinding.mapBindings walk
 * the root and fill a six-slot array. The root FrameLayout goes in slot 0, and sViewsWithIds
 * places the five ID-carrying views in slots 1 to 5. Those views are handed to the base class. No
 * variables are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.carousel_view.BarPageIndicator;
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class HeaderStoryBinding extends AbstractHeaderStoryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are used. The map gives each view ID its slot in the bindings array, and
    // the constructor reads those same indices.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_story_carousel, 1);
    sViewsWithIds.put(R.id.bar_page_indicator, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_subtitle, 4);
    sViewsWithIds.put(R.id.itv_backPress, 5);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  // state
  public long mDirtyFlags = -1L;

  public HeaderStoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 for the root plus the five entries in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public HeaderStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BarPageIndicator) bindings[2]
        , (UcCarouselView) bindings[1]
        , (IconTextView) bindings[5]
        , (UCTextView) bindings[4]
        , (UCTextView) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared first; setRootTag then tags the root with this binding, so the
    // binding can later be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the starting -1 with the single bit 0x1; hasPendingBindings reports true until
      // executeBindings zeroes it.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately.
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
    return variableSet;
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
