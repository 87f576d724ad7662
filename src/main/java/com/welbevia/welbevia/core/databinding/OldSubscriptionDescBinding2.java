/*
 * Data-binding implementation that shows an OldSubscriptionDescItem's text and text color on a
 * single text view. The item is stored in the parent class. setItem sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * instance lock, then applies both text and color when either bit was set. A null item sends null
 * text and null color to the view.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionDescItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class OldSubscriptionDescBinding2 extends OldSubscriptionDescBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;


    public long dirtyFlags = -1L;

    public OldSubscriptionDescBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot; index 0 is passed to the parent constructor as its only
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts,
                viewsWithIds));
    }

    public OldSubscriptionDescBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UCTextView) bindings[0]);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. executeBindings tests mask 3, so this redraws the same
            // view that a new item would.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so nothing here schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable ID returns false, so the caller can tell the variable was not
        // applied.
        if (BR.item == variableId) {
            setItem((OldSubscriptionDescItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OldSubscriptionDescItem Item) {
        super.item = Item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent setItem from losing its
        // bit; that bit just causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OldSubscriptionDescItem item = super.item;
        String textColor = null;
        String text = null;

        // Example: after setItem, the flags hold 1; after construction, they hold 2. Both values
        // pass mask 3, so either one reapplies text and color.
        if ((dirtyFlags & 3) != 0) {

            if (item != null) {
                textColor = item.getTextColor();
                text = item.getText();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            UcSharedBindingAdaptersKt.setTextColor(this.description, textColor);
            TextViewBindingAdapter.setText(this.description, text);
        }
    }
}
