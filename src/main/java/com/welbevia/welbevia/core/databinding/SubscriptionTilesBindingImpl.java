/*
 * Binds a subscription tiles header. setSubscriptionTiles stores the data, sets bit 0x1 and
 * requests a rebind. executeBindings then applies the data's item decoration to the root
 * ConstraintLayout. The title and subtitle views are located by id and exposed, but no text is
 * bound to them here.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.BR;

public class SubscriptionTilesBindingImpl extends SubscriptionTilesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Title goes to index 1 and subtitle to index 2. The constructor passes them to the
        // superclass as [2] and then [1], to match its parameter order.
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.tv_title, 1);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.tv_sub_title, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SubscriptionTilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SubscriptionTilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and falls inside the 0x3 check, so the first pass applies
            // the decoration.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The tiles data is registered under the item id; every other id returns false.
        if (BR.item == variableId) {
            setSubscriptionTiles((com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubscriptionTiles(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesData SubscriptionTiles) {
        this.subscriptionTiles = SubscriptionTiles;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesData SubscriptionTiles = subscriptionTiles;
        com.welbevia.welbevia.ucshared.models.BodyItemDecoration subTileItemDecoration = null;

        // 0x1: tiles changed, 0x2: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // With no tiles data, a null decoration is passed to the adapter.
            if (SubscriptionTiles != null) {
                subTileItemDecoration = SubscriptionTiles.getItemDecoration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setBodyItemDecoration(this.mboundView0, subTileItemDecoration);
        }
    }
}
