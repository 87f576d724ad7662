/*
 * Binds a scratch-card layout whose twelve inner views are found by id through viewIdsMap and
 * handed to the superclass, with the root kept in slot 0. setVariable sends the item and listener
 * ids to setters that only store the values. executeBindings just clears the dirty flags, so
 * nothing here writes those values into the views.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;

public class ScratchCardBinding extends ReferralInviteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.scratch_card_left_image, 1);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.scratch_card_right_image, 2);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.scrached_card_subheading_left, 3);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.scrached_card_heading_left, 4);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.scrached_card_subheading_right, 5);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.scrached_card_heading_right, 6);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.image_info_text_left, 7);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.image_info_text_right, 8);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.locked_text_left, 9);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.locked_text_right, 10);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.reminder_left, 11);
        viewIdsMap.put(com.welbevia.welbevia.core.ViewIds.reminder_right, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ScratchCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 plus the twelve mapped ids in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdsMap));
    }
    public ScratchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are not in slot order. Slots 7 to 12 come first, then 4, 6, 3
        // and 5, then the images in 1 and 2. Changing either this order or the map pairs views
        // with the wrong superclass fields.
        super(bindingComponent, root, 0
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[7]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[8]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[9]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[10]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[11]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[12]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[6]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
            , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1]
            , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets, and executeBindings clears it without
                // reading it.
                mDirtyFlags = 0x4L;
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
        // item expects an EarnedScratchCardItem and listener a ReferralActionListener. A wrong
        // type throws ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setReferralModel((com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem) variable);
        }
        else if (BR.listener == variableId) {
            setInviteReferral((ReferralActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReferralModel(@Nullable com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem ReferralModel) {
        // Stored only, with no dirty bit, no notification and no rebind request.
        this.mReferralModel = ReferralModel;
    }
    public void setInviteReferral(@Nullable ReferralActionListener InviteReferral) {
        this.mInviteModel = InviteReferral;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears pending work without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
