/*
 * Binds one home-screen grid cell to a GridItem. The item's body data supplies an image and a
 * title, and its margin is applied to an inner ConstraintLayout. Taps on that layout are forwarded
 * to a HomeScreenItemListener with the item's parent and item positions. Setters record which
 * inputs changed as bits in dirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits under the object lock so that it pushes only the affected values into the
 * views. Bit 1 marks the item, bit 4 the listener and bit 16 a full invalidation, which is the
 * only case that installs the click listener.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.GridItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;
import com.welbevia.welbevia.ucshared.models.Margin;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class GridItemBinding extends HomeBannerItemBinding implements PositionClickListener.ClickCallback {
    /**
     * A PositionClickListener created once in the constructor and attached to mboundView0 only
     * when a full invalidation is bound.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Pending-change bitmask guarded by synchronized(this); zero means the views already reflect
     * every value that was set.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 16 alone makes executeBindings refresh both the item
            // views (16 lies inside mask 17) and the click listener.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback
    public final void onClicked(int i, View view) {
        GridItem gridItem = this.item;
        HomeScreenItemListener homeScreenItemListener = this.callback;
        if (!(homeScreenItemListener == null || gridItem == null)) {
            homeScreenItemListener.onGridItemClick(view, gridItem.getBodyDataItem(), gridItem.getParentPosition(), gridItem.getItemPosition());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock so that a setter running concurrently marks a new
            // change instead of having it lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GridItem gridItem = this.item;
        PictureObject pictureObject = null;
        // Mask 17 is bit 1 (item changed) plus bit 16 (full invalidation). After setGridItem
        // alone, flags is 1 and 1 & 17 = 1, so the image, title and margin are refreshed; after
        // setClickListener alone, flags is 4 and none of this runs.
        long itemFlags = flags & 17;
        Margin margin;
        BodyItemDecoration bodyItemDecoration;
        String title;
        String imageUrl;
        if (itemFlags != 0) {
            BodyDataItem bodyDataItem;
            if (gridItem != null) {
                bodyDataItem = gridItem.getBodyDataItem();
                margin = gridItem.getMargin();
            } else {
                margin = null;
                bodyDataItem = null;
            }
            if (bodyDataItem != null) {
                pictureObject = bodyDataItem.getImage();
                bodyItemDecoration = bodyDataItem.getBodyItemDecoration();
                title = bodyDataItem.getTitle();
                // imageUrl stays null on every path, so setCustomImage receives only the picture
                // object and the decoration. A null item or null body data passes null for each of
                // these values.
                imageUrl = null;
            } else {
                imageUrl = null;
                bodyItemDecoration = null;
                title = null;
            }
        } else {
            margin = null;
            imageUrl = null;
            bodyItemDecoration = null;
            title = null;
        }
        if (itemFlags != 0) {
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, pictureObject, imageUrl, bodyItemDecoration);
            TextViewBindingAdapter.setText(this.titleView, title);
            UcSharedBindingAdaptersKt.setLayoutMargin(this.mboundView0, margin);
        }
        // Only a full invalidation sets bit 16, and the constructor triggers one, so the listener
        // is attached on the first bind.
        if ((flags & 16) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
    }

    public GridItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the layout's four views into the array that the constructor below
        // unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Dispatches by generated BR id. spanCount and columnIndex are unboxed, so a null Integer
        // for either throws NullPointerException, and an unrecognised id returns false.
        if (BR.item == i) {
            setGridItem((GridItem) obj);
        } else if (BR.spanCount == i) {
            setSpanCount(((Integer) obj).intValue());
        } else if (BR.listener == i) {
            setClickListener((HomeScreenItemListener) obj);
        } else if (BR.columnIndex != i) {
            return false;
        } else {
            setColumnIndex(((Integer) obj).intValue());
        }
        return true;
    }

    public void setGridItem(@Nullable GridItem gridItem) {
        this.item = gridItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable HomeScreenItemListener homeScreenItemListener) {
        this.callback = homeScreenItemListener;
        synchronized (this) {
            // Bit 4 is set but executeBindings never tests it. The new listener takes effect
            // through onClicked, which reads callback on each tap.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setSpanCount(int i) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads stripIndex.
        this.stripIndex = i;
    }

    public void setColumnIndex(int i) {
        // Like setSpanCount, this stores into position without marking anything dirty or
        // requesting a rebind.
        this.position = i;
    }

    public GridItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (CachedImageView) bindings[2], (UCTextView) bindings[3]);
        // -1 sets every bit until invalidateAll below replaces it with 16, so the first
        // executeBindings refreshes everything.
        this.dirtyFlags = -1;
        ((HomeBannerItemBinding) this).rootLayout.setTag(null);
        ((HomeBannerItemBinding) this).imageView.setTag(null);
        ((HomeBannerItemBinding) this).titleView.setTag(null);
        // bindings[1] is the inner layout that receives the margin and the click listener; it is a
        // different view from rootLayout at bindings[0].
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Passes this binding as the click callback with id 1; onClicked does not use the id.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
