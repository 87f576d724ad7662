/*
 * Data binding for a referral help card on a ConstraintLayout root with a help image, a terms icon
 * and text, an icon text view and an FAQ text. The constructor maps six slots, passes five of them
 * to ReferralCardBinding and keeps the root. setVariable routes the data and listener ids to
 * setters that only store values in inherited fields; no dirty bit is set and executeBindings only
 * clears the flags, so no view is updated from those values here.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.referral.basemodels.HelpReferralItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;

public class ReferralHelpBinding extends ReferralCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the array indexes the constructor reads; slot 0 is the root, hence 6
        // slots in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.help_image, 1);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.tnc_icon, 2);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.iconTextView9, 3);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.tnc, 4);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.faq, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReferralHelpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public ReferralHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: faq (5), help image (1), icon text view (3),
        // terms text (4), terms icon (2).
        super(bindingComponent, root, 0, (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1]
                , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[3]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
                , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets; executeBindings clears it without binding
            // anything.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than data and listener returns false; a non-null value of the wrong type
        // fails its cast with ClassCastException.
        if (BR.data == variableId) {
            setReferralData((HelpReferralItem) variable);
        } else if (BR.listener == variableId) {
            setInviteReferral((ReferralActionListener) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    /**
     * Stores into the inherited mInviteData without marking dirty or requesting a rebind.
     */
    public void setReferralData(@Nullable HelpReferralItem referralData) {
        this.mInviteData = referralData;
    }

    public void setInviteReferral(@Nullable ReferralActionListener inviteReferral) {
        this.mInviteHandler = inviteReferral;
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
