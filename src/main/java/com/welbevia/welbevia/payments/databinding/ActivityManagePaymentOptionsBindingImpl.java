/*
 * Concrete binding for the manage-payment-options layout. The constructor maps the inflated views
 * into seven slots, binds the included toolbar row, then schedules a full rebind. setAdapter or
 * setVariable records a dirty bit and requests a rebind, and executeBindings later consumes the
 * bits and sets the recycler's adapter. Dirty bits are read and cleared under the object's lock,
 * so a change made during execution stays pending for the next pass.
 */
package com.welbevia.welbevia.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.BR;
import com.welbevia.welbevia.payments.PaymentsViewIds;

public class ActivityManagePaymentOptionsBindingImpl extends ActivityManagePaymentOptionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag, keyed to their slot in the bindings array (toolbar
        // 4, title 5, no-network view 6).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(PaymentsViewIds.toolbar, 4);
        sViewsWithIds.put(PaymentsViewIds.toolbar_title, 5);
        sViewsWithIds.put(PaymentsViewIds.manage_payments_option_no_network_view, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final ImageTextRowBinding toolbarBinding;

    public ActivityManagePaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 recycler, 2 frame, 3 included toolbar row, and 4 to 6 the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityManagePaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.welbevia.welbevia.widgetstore.NoInternetView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object childViewModel = bindings[3];
        // Slot 3 may be empty, in which case toolbarBinding stays null.
        this.toolbarBinding = childViewModel != null ? ImageTextRowBinding.bind((android.view.View) childViewModel) : null;
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x2 alone marks a full rebind,
                // and the 0x3 mask in executeBindings still reapplies the adapter.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows this layout has no such variable. A
        // value of the wrong type fails at the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionsItemsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionsItemsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welbevia.welbevia.payments.BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionsItemsAdapter Adapter = mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // adapter is applied even if it is null.
            this.recyclerView.setAdapter(Adapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
