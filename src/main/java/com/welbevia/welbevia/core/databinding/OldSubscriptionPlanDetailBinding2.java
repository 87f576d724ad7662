/*
 * Binding for the old subscription plan detail layout. It maps six views, passes the five listed
 * in viewsWithIds to its parent class and keeps the root itself. A plan detail item can be set
 * through setVariable under BR.item. executeBindings only clears the dirty flags, so nothing here
 * writes content to the views.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.R;

public class OldSubscriptionPlanDetailBinding2 extends OldSubscriptionPlanDetailBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot 0 holds the root, which the
        // constructor reads separately.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_old_subscription_plan_detail_text_container, 1);
        viewsWithIds.put(R.id.old_subscription_plan_detail_heading, 2);
        viewsWithIds.put(R.id.old_subscription_plan_detail_title, 3);
        viewsWithIds.put(R.id.old_subscription_plan_detail_subtitle, 4);
        viewsWithIds.put(R.id.old_subscription_plan_detail_icon, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public OldSubscriptionPlanDetailBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 6 is the slot count: the root plus the five mapped IDs.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewsWithIds));
    }
    public OldSubscriptionPlanDetailBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order: 1, 2, 5, 4, 3, that is
        // container, heading, icon, subtitle and title.
        super(_bindingComponent, _root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
            , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[5]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's full-invalidate bit; executeBindings clears it without
                // testing it.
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
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException at this cast; null passes the cast
            // and clears the stored item.
            setDetailItem((com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionPlanDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionPlanDetailItem item) {
            // Stores the item in the inherited planDetail field without setting dirty bits or
            // requesting a rebind.
            this.planDetail = item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings returns false afterwards and the views keep
        // whatever they already show.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
