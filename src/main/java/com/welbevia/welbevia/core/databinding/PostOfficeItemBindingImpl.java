/*
 * Applies a space item's body decoration to the single root view of a list item. setResponseItem
 * stores the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock and, when either bit is set, passes the item's decoration to
 * setBodyItemDecoration, or null when the item is null.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SpaceItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;

public class PostOfficeItemBindingImpl extends ListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final View rootView;
    // values
    public long mDirtyFlags = -1L;

    public PostOfficeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has a single slot, holding the root view, and there are no included
        // layouts or id-only views to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PostOfficeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first executeBindings applies the
        // decoration even before an item is set.
        invalidateAll();
    }

    public void setResponseItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.SpaceItem spaceItemModel) {
        this.mItem = spaceItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // item
        SpaceItem spaceItem = this.mItem;
        // bodyDecoration
        BodyItemDecoration spaceItemDecoration = null;

        // Mask 0x3 covers both an item change and a full rebind; with a null item the decoration
        // stays null and is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (spaceItem != null) {
                spaceItemDecoration = spaceItem.getBodyItemDecoration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.rootView, spaceItemDecoration);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, dropping a pending 0x1 bit; this loses nothing, because executeBindings
            // treats both bits the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Only the item id is handled; any other id returns false, and a non-SpaceItem value fails
        // at the cast.
        if (BR.item == variableId) {
            setResponseItem((com.welbevia.welbevia.core.homescreen.postoffice.response.SpaceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never schedule a rebind.
        return false;
    }

}
