/*
 * Binds a referral footer layout whose only data-driven view is the footer text. setReferralData
 * stores the footer item, marks bit 0x1 and requests a rebind. executeBindings then copies the
 * item's text into footerText when that bit or the full-invalidate bit 0x4 is set. The invite
 * handler is only stored, and the other views are kept as references for callers.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.referral.basemodels.FooterItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class ReferralFooterBinding extends ReferralFooterBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.dottex_seperator_top, 2);
        sViewsWithIds.put(ViewIds.footer_container, 3);
        sViewsWithIds.put(ViewIds.footer_image, 4);
        sViewsWithIds.put(ViewIds.dottex_seperator_bottom, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public ReferralFooterBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ReferralFooterBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Argument order follows the base constructor: bottom divider from slot 5, top divider
        // from slot 2, then container, image and text from slots 3, 4 and 1.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[2],
                (LinearLayout) bindings[3], (CachedImageView) bindings[4], (UCTextView) bindings[1]);
        this.footerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks 0x4 and requests a rebind, so footerText is bound once with null text before any
        // data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item maps to the footer item and BR.listener to the invite handler; any other id
        // returns false.
        if (BR.item == variableId) {
            setReferralData((FooterItem) variable);
        } else if (BR.listener == variableId) {
            setInviteHandler((ReferralActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReferralData(@Nullable FooterItem ReferralData) {
        this.mReferralData = ReferralData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setInviteHandler(@Nullable ReferralActionListener InviteHandler) {
        // Sets no dirty bit and requests no rebind. executeBindings never reads the handler, so
        // nothing on screen changes.
        this.mInviteHandler = InviteHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local variable shadows the field, so the field is read and cleared through this,
            // under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FooterItem referralData = mReferralData;

        java.lang.String referralDataText = null;
        // 0x5 means the data changed (0x1) or everything was invalidated (0x4); a null footer item
        // leaves the text null. Example: setReferralData sets 0x1, and 0x1 & 0x5 is nonzero, so
        // footerText takes the item's text.
        if ((dirtyFlags & 0x5L) != 0) {

            if (referralData != null) {
                // read referralData.text
                referralDataText = referralData.getText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, referralDataText);
        }
    }
}
