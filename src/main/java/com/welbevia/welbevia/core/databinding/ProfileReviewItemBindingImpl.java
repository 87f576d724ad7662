/*
 * Binds the profile review layout. The constructors look up thirteen views, pass twelve to
 * HomescreenItemBinding and keep the LinearLayout root. The setters only store values in inherited
 * fields and mark nothing dirty, and executeBindings clears the flags without touching any view.
 * Setting variables through this class therefore never changes what the views show.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.BR;

public class ProfileReviewItemBindingImpl extends HomescreenItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the 13-element bindings array; slot 0, the root, has
     * no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.profile_pic_card, 1);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.profile_pic, 2);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.name, 3);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.rating_container, 4);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.rating_star, 5);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.rating, 6);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.location, 7);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.dot, 8);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.date, 9);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.gap, 10);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.comma, 11);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.comment, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProfileReviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must cover the highest slot used, which is 12 for the comment view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ProfileReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the super constructor's parameter order, not in slot order: slot 11
        // (comma) comes first and slot 12 (comment) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[12]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[9]
            , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[8]
            , (android.view.View) bindings[10]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[7]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x10 and requests a rebind; the pass that follows only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll sets
            // 0x10 and no setter sets a bit.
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
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        }
        else if (BR.stripIndex == variableId) {
            setStripIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsItem Item) {
        // Only stores the reference; no dirty bit, notification or rebind request follows.
        this.item = Item;
    }

    public void setCallback(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Callback) {
        // Kept in the inherited listener field.
        this.listener = Callback;
    }

    public void setPosition(int Position) {
        // The position value goes into the column field, while setStripIndex writes the position
        // field.
        this.column = Position;
    }

    public void setStripIndex(int stripIndex) {
        this.position = stripIndex;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags only. No view is written, so hasPendingBindings turns false while
            // the views stay as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
