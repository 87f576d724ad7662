/*
 * Binds the home screen carousel layout. mapBindings fills a three-slot array: the root
 * LinearLayout at 0, the list at 1 and the indicator at 2. The two child views go to the base
 * class. The single variable, item, arrives through setVariable and is stored in mCarouselItem.
 * executeBindings writes nothing to the views and only clears the dirty flags.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HomeScreenCarouselBinding extends AbstractHomeScreenCarouselBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indices the second constructor reads from the bindings
    // array.
    sViewsWithIds.put(R.id.home_screen_carousel_item_list, 1);
    sViewsWithIds.put(R.id.indicator, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // state
  public long mDirtyFlags = -1L;

  public HomeScreenCarouselBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 plus the two mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public HomeScreenCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]
        , (ScrollingPagerIndicator) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setCarouselItem(@Nullable CarouselItem carouselItem) {
    // Assigns the inherited field only; no dirty bit is set here, and executeBindings does not
    // read it.
    this.mCarouselItem = carouselItem;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the pending bit after construction; hasPendingBindings returns true until
      // executeBindings sets the flags back to 0.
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
    // For example, setVariable(BR.item, carousel) stores the carousel and returns true. Any other
    // id returns false, meaning the variable does not belong to this layout. A value of another
    // type throws ClassCastException.
    if (BR.item == variableId) {
      setCarouselItem((CarouselItem) variable);
    } else {
      variableSet = false;
    }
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
