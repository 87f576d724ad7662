/*
 * Binding for a recent-search layout. It captures the root ConstraintLayout and three child views
 * that it finds by id through a static slot map. It declares no variables: setVariable accepts any
 * id and stores nothing, and executeBindings only clears the flags. Nothing is ever bound to the
 * views, so this class is only a holder that the base class sees.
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

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class RecentSearchBinding extends CommonLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIdMap;
    @NonNull
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public RecentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 for the root, and 1 to 3 for the ids in the static map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIdMap));
    }

    public RecentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order. Slot 2 (clear_text) comes first,
        // then slot 3 (the list), then slot 1 (the title).
        super(bindingComponent, root, 0, (UCTextView)bindings[2], (LinearLayout)bindings[3], (UCTextView)bindings[1]);
        this.root = (ConstraintLayout)bindings[0];
        // The root tag is cleared once the root is captured.
        this.root.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // Bit 1 is the only flag in use. It marks a pending pass that does nothing and clears
            // itself.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, even though no value is kept.
        return true;
    }

    static {
        includedLayouts = null;
        // The static block fills the map before any constructor can read it. Each entry maps a
        // view id to its slot in the bindings array.
        sparseIdMap = new SparseIntArray();
        sparseIdMap.put(ViewIds.title, 1);
        sparseIdMap.put(ViewIds.clear_text, 2);
        sparseIdMap.put(ViewIds.recent_search_list, 3);
    }
}
