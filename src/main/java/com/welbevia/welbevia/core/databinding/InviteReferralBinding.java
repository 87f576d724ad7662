/*
 * Data binding for the invite-referral screen. The constructor maps seven view slots from the
 * root, hands six of them to the parent binding, keeps slot 0 as the root layout, and then
 * invalidates so that a first binding pass is scheduled. The only variable is the item adapter,
 * and executeBindings just clears the dirty flags, so no view is written from it.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;

public class InviteReferralBinding extends InviteReferralsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.invite_referral_recycler_view, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.toolbar_title, 3);
        sViewsWithIds.put(ViewIds.invite_referral_no_network_view, 4);
        sViewsWithIds.put(ViewIds.scratch_card_view, 5);
        sViewsWithIds.put(ViewIds.progress_bar, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public InviteReferralBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public InviteReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's constructor order, not slot order: no-network view
        // 4, recycler 1, progress bar 6, scratch card 5, toolbar 2, toolbar title 3.
        super(bindingComponent, root, 0
            , (com.welbevia.welbevia.widgetstore.NoInternetView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.welbevia.welbevia.widgetstore.UcProgressBar) bindings[6]
            , (com.welbevia.welbevia.widgetstore.ScratchCardView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.adapter is accepted; any other id returns false, which tells the caller that the
        // variable does not belong to this layout.
        if (BR.adapter == variableId) {
            setAdapter((com.welbevia.welbevia.core.referral.invite_referral.InviteReferralItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.welbevia.welbevia.core.referral.invite_referral.InviteReferralItemAdapter Adapter) {
        // Only stores the adapter: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mAdapter = Adapter;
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
    // dirty flags: 0x1 adapter, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
