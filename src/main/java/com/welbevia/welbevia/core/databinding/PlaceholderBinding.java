/*
 * Binds a layout that has one captured view and no variables. mapBindings collects a single view,
 * which the parent class receives as contentView. setVariable stores nothing and executeBindings
 * only clears the dirty flags, so this binding never changes what the view shows.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PlaceholderBinding extends SingleViewBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public PlaceholderBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // One slot is enough because the layout has no ID mappings and no includes.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, includes, viewsWithIds));
    }
    public PlaceholderBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (View) bindings[0]);
        // contentView is inherited from SingleViewBinding; its tag is cleared once the view has
        // been captured.
        this.contentView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; executeBindings clears it without writing to any view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, including ones this layout does not use, and ignores the
            // value.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
