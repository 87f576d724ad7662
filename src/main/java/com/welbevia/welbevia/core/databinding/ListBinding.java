/*
 * Binding for a layout whose root is a single RecyclerView. Its only variable, the model, is
 * stored into the inherited data field, and no dirty bit or rebind request goes with it.
 * executeBindings only clears the flags, so this binding never pushes anything to the recycler.
 * Filling the list is left to whatever code reads data.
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
import com.welbevia.welbevia.core.homescreen.postoffice.response.SectionsGridItem;

public class ListBinding extends ResponseListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIntArray = null;
    public long dirtyFlags = -1L;

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, and slot 0 is the root itself, which is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
        // The root's binding tag is cleared once it is held in recycler.
        this.recycler.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setSectionModel(@Nullable SectionsGridItem sectionModel) {
        // No flag is set and no change is notified, so hasPendingBindings stays false after this
        // call.
        data = sectionModel;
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
            // Bit 2 marks a full rebind. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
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
        // Only BR.model is accepted. Every other id returns false and stores nothing.
        if(BR.model == variableId) {
            setSectionModel((SectionsGridItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
