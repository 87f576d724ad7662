/*
 * Concrete binding for the payment header row. Construction maps two views, clears their tags,
 * then requests a full rebind. setModel or setVariable marks the model dirty and requests another
 * rebind. executeBindings takes and clears the dirty bits under the lock and, for either bit,
 * reads the header from the model and passes it to setTextAndVisibility on the title.
 */
package com.welbevia.welbevia.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.BR;

public class PaymentHeaderItemBindingImpl extends PaymentHeaderItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null tables: the layout has no included layouts and no id-keyed slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout, 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-rebind bit. The 0x3 mask in executeBindings covers
                // it as well as the model bit.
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
        // Any other id returns false; a value that is not a HeaderItemModel fails at the cast.
        if (BR.model == variableId) {
            setModel((com.welbevia.welbevia.payments.manage_payment_options.basemodels.HeaderItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welbevia.welbevia.payments.manage_payment_options.basemodels.HeaderItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        java.lang.String titleJavaLangStringTitle = null;
        com.welbevia.welbevia.payments.manage_payment_options.basemodels.HeaderItemModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title stays null, and that null is still passed to
                // setTextAndVisibility.
                if (model != null) {
                    // read model.header
                    titleJavaLangStringTitle = model.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setTextAndVisibility(this.titleText, titleJavaLangStringTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
