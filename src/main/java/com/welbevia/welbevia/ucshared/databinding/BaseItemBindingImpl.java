/*
 * Concrete binding for the base item layout: the constructor maps the lone root ConstraintLayout,
 * setVariable routes four ids to plain setters, and a dirty-flag word records pending rebinds.
 * executeBindings only clears that flag and writes nothing to views.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.ucshared.BR;
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler;
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingBaseModel;

public class BaseItemBindingImpl extends BaseItemBinding  {

    /**
     * Both null, so mapBindings has only the root to fill in.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it; hasPendingBindings treats
     * any nonzero value as pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public BaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the array mapBindings returns; slot 0 holds the root, which the other
        // constructor casts to ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public BaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then ties this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    // model, state, sortIndex and count come in under the ids DataBindingViewHolder passes (item, baseItemClickHandler,
    // itemPosition, parentPosition), the only ones ucshared.BR holds.
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller can tell this layout lacks that variable; a
        // null or non-Integer value for either position id throws at its cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setModel((DataBindingBaseModel) variable);
        }
        else if (BR.parentPosition == variableId) {
            setCount((int) variable);
        }
        else if (BR.itemPosition == variableId) {
            setSortIndex((int) variable);
        }
        else if (BR.baseItemClickHandler == variableId) {
            setState((BaseItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter only stores its value; none sets a dirty flag or calls requestRebind.
     */
    public void setModel(@Nullable DataBindingBaseModel Model) {
        this.mModel = Model;
    }
    public void setState(@Nullable BaseItemClickHandler State) {
        this.mState = State;
    }
    public void setCount(int Count) {
        this.mCount = Count;
    }
    public void setSortIndex(int SortIndex) {
        this.mSortIndex = SortIndex;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without reading any variable, so hasPendingBindings stays false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
