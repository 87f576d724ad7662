/*
 * Binding for a layout whose root is a single RecyclerView, with one model variable of the
 * rebooking-professional type. setListSection writes the value into the inherited data field
 * without setting flags or requesting a rebind. executeBindings only resets dirtyFlags, so no view
 * property is ever set here. The flag logic works the same way as in ListBinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.RebookingProfessionalItem;

public class ListItemBinding2 extends SectionListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIntArray = null;
    public long dirtyFlags = -1L;

    public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, and slot 0 is the root RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    public ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
        // The root's binding tag is cleared once it is held in recycler.
        this.recycler.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setListSection(@Nullable RebookingProfessionalItem listSection) {
        // This is a silent store. Neither the dirty flags nor any property-change listeners see
        // it.
        this.data = listSection;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 stands for a full rebind. The pending state lasts only until the next
            // executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value passed under BR.model must be a RebookingProfessionalItem or null, or the cast
        // throws ClassCastException.
        if(BR.model == variableId) {
            setListSection((RebookingProfessionalItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
