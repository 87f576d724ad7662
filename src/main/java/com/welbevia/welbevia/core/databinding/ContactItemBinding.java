/*
 * Binds a contact row for referral sharing. A two-slot mapping finds the root LinearLayout and the
 * contact image, and the image is handed to the base class. The two setters store a sharing item
 * and an action listener into inherited fields. No view is updated from those values here:
 * executeBindings only clears the pending flags, so the binding stops reporting pending work once
 * it has run.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.referral.basemodels.ContactSharingSectionItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public class ContactItemBinding extends ReferralBindingBase {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final LinearLayout mRootView;
    
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        // The contact image is found by its view id and placed in slot 1 of the mapped array; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contact_image, 1);
    }
    
    public ContactItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-entry array using sViewsWithIds; the array
        // constructor then takes views from it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ContactItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (CachedImageView) bindings[1]
        );
        // Starting at -1 marks every bit dirty until invalidateAll, at the end of this
        // constructor, replaces it with 0x4.
        this.mDirtyFlags = -1;
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Stores the item only; no dirty bit is set and no rebind is requested.
     */
    public void setReferralItem(@Nullable ContactSharingSectionItem referralItem) {
        this.referralModel = referralItem;
    }
    
    public void setInviteItem(@Nullable ReferralActionListener inviteItem) {
        this.inviteViewModel = inviteItem;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setReferralItem((ContactSharingSectionItem) variable);
        } else if (BR.listener == variableId) {
            setInviteItem((ReferralActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit this class ever sets, so hasPendingBindings is true from here
            // until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
