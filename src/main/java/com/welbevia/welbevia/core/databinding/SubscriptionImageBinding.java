/*
 * Binds an OldSubscriptionImageItem to a row layout: the item's image URL is loaded into the image
 * view, and its background color string is applied as the title's text color. setItem sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings clears the bits
 * under the lock and refreshes both views when either bit is present.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionImageItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class SubscriptionImageBinding extends OldSubscriptionImageBinding {
    /**
     * Pending-change bitmask guarded by synchronized(this); zero means nothing is waiting to be
     * bound.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers suffix_text at index 3 so that mapBindings also collects that view into
        // bindings[3]. No binding expression in this class touches it.
        sViewsWithIds.put(ViewIds.suffix_text, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OldSubscriptionImageItem oldSubscriptionImageItem = this.item;
        // Mask 3 covers bit 1 (item set) and bit 2 (full invalidation); if neither bit is set, the
        // views are left untouched.
        long itemFlags = flags & 3;
        // Despite its name, this holds the image URL string returned by getImageUrl.
        String pictureObject;
        String textColor;
        // A null item with a pending bit still reaches the adapters below, which then receive null
        // for both the color and the URL.
        if (itemFlags == 0 || oldSubscriptionImageItem == null) {
            pictureObject = null;
            textColor = null;
        } else {
            pictureObject = oldSubscriptionImageItem.getImageUrl();
            textColor = oldSubscriptionImageItem.getImageBackgroundColor();
        }
        if (itemFlags != 0) {
            UcSharedBindingAdaptersKt.setTextColor(this.titleView, textColor);
            UcSharedBindingAdaptersKt.setImageWithUrl(((OldSubscriptionImageBinding) this).imageView, pictureObject);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; bit 2 lies inside mask 3, so it alone refreshes every bound
            // view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    public SubscriptionImageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public void setItem(@Nullable OldSubscriptionImageItem oldSubscriptionImageItem) {
        this.item = oldSubscriptionImageItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the item variable is accepted; any other BR id returns false without side effects.
        if (BR.item != i) {
            return false;
        }
        setItem((OldSubscriptionImageItem) obj);
        return true;
    }

    public SubscriptionImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (UCTextView) bindings[2], (CachedImageView) bindings[1], (UCTextView) bindings[3]);
        // -1 marks all bits until invalidateAll replaces it with 2, so the first executeBindings
        // binds the item.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((OldSubscriptionImageBinding) this).imageView.setTag(null);
        // bindings[0] is the root LinearLayout, which is tagged and kept here; indexes 1 to 3 go
        // to the base class in the order shown above.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
