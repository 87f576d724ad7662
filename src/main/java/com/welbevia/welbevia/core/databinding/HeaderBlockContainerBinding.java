/*
 * Binds a header layout to a HeaderItem. The constructor maps four views out of the inflated root,
 * and setVariable routes the data and listener variables to their setters. Setting the header data
 * marks dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the dirty
 * bits under the instance lock; when bit 0x1 or the full-invalidate bit 0x4 is set, it copies the
 * title and subtitle from the item's header data into the two text views. The listener is only
 * stored and takes no part in rebinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class HeaderBlockContainerBinding extends HeaderBlockBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 of the bindings array is located by this view id; the other slots are found by
    // mapBindings from the layout's binding tags.
    sViewsWithIds.put(ViewIds.homescreen_item_header_block_container, 3);
  }

  /**
   * Bit set of pending changes: 0x1 is header data and 0x4 is a full invalidate. Starting at -1
   * (all bits set) makes hasPendingBindings true even before the constructor's invalidateAll
   * narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public HeaderBlockContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public HeaderBlockContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes titleText and slot 1 becomes subtitleText. No observable fields are
    // registered, and onFieldChange returns false for every call.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (UCTextView) bindings[2]
        , (UCTextView) bindings[1]
        );
    // Clears the tags used for mapping once the view references are stored.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the text views receive the initial, possibly null, header
    // strings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x4 alone is enough because executeBindings tests the mask
        // 0x5, which includes it.
        mDirtyFlags = 0x4L;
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
      // BR ids pick the setter; any other id returns false, telling the caller the variable does
      // not belong to this layout.
      if (BR.data == variableId) {
        setHeaderData((HeaderItem) variable);
      }
      else if (BR.listener == variableId) {
        setListener((HomeScreenItemListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setHeaderData(@Nullable HeaderItem HeaderData) {
    this.mHeaderData = HeaderData;
    synchronized(this) {
        // The OR keeps any bit already pending. For example, 0x4 from invalidateAll stays, giving
        // 0x5.
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of BR.data before scheduling the rebind that will run executeBindings.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setListener(@Nullable HomeScreenItemListener Listener) {
    // Only stores the listener: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mListener = Listener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock, so a setter running meanwhile sets fresh bits that
    // trigger another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String subtitleTextSubtitleKey = null;
    String titleTextTitleKey = null;
    HeaderItem headerData = this.mHeaderData;
    HeaderData textKey = null;

    // Example: after only setHeaderData the snapshot is 0x1, and 0x1 & 0x5 is nonzero, so the
    // strings are read. A null item or null header data leaves both strings null, and those nulls
    // are still passed to the text views.
    if ((dirtyFlags & 0x5L) != 0) {
        if (headerData != null) {
          textKey = headerData.getHeaderData();
        }
        if (textKey != null) {
          subtitleTextSubtitleKey = textKey.getSubtitle();
          titleTextTitleKey = textKey.getTitle();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleTextTitleKey);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextSubtitleKey);
    }
  }
}
