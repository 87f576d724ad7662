/*
 * Data binding for a FAQ layout whose root is a FrameLayout holding a title, an answers container
 * and a question list. The constructor resolves those views through mapBindings, hands them to
 * LinearRecyclerTextBinding and stores the root. It binds no variables, so executeBindings only
 * clears the dirty flag.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FaqBinding2 extends LinearRecyclerTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to its slot in the bindings array; slot 0 is the tagged root, which
        // is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.title, 1);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.answers_container, 2);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.question_list, 3);
    }

    @NonNull
    public final android.widget.FrameLayout root;

    public FaqBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public FaqBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's argument order, not index order: answers container
        // (2), question list (3), then title (1).
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[1]
        );

        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.root.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is declared, yet every id reports true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
