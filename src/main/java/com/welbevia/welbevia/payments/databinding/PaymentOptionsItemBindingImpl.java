/*
 * Concrete binding for a card payment option row. The constructor maps six views, creates one
 * position click listener with this binding as its handler, and requests a full rebind. setModel
 * and setPresenter each set their own dirty bit. executeBindings applies the card image, title and
 * subtitle when the model bit or full-rebind bit is set, and attaches the click listener to the
 * title only on a full rebind. onPositionClick forwards the current model to the current
 * presenter, if one is set.
 */
package com.welbevia.welbevia.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.BR;
import com.welbevia.welbevia.payments.PaymentsViewIds;

public class PaymentOptionsItemBindingImpl extends PaymentOptionsItemBinding implements com.welbevia.welbevia.payments.generated.callback.PositionClickListener.PositionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-keyed slots: the item image id at 4 and the view-more divider id at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(PaymentsViewIds.payments_option_item_image, 4);
        sViewsWithIds.put(PaymentsViewIds.options_item_view_more_divider, 5);
    }
    // views
    @NonNull
    public final com.welbevia.welbevia.widgetstore.CachedImageView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public PaymentOptionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 card image, 2 title, 3 subtitle, and 4 and 5 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PaymentOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            );
        this.mboundView1 = (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.welbevia.welbevia.payments.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the full-rebind bit, which both the 0x5 and the 0x4 masks in
                // executeBindings match.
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
        // Model and presenter are the two ids this row accepts. Any other id returns false, and a
        // value of the wrong type fails at its cast.
        if (BR.model == variableId) {
            setModel((com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x5 and 0x2 & 0x4 are both zero, so
            // executeBindings changes no view. The new presenter is still used, because
            // onPositionClick reads mPresenter when it is called.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
        com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel model = mModel;
        java.lang.String modelCardOptionTitle = null;
        com.welbevia.welbevia.payments.manage_payment_options.model.CardOption modelCardOption = null;
        java.lang.String modelCardOptionSubtitle = null;
        java.lang.String modelCardOptionImageUrl = null;

        // Matches bit 0x1 (model) or 0x4 (full rebind). The presenter bit 0x2 is left out because
        // no view shows presenter data.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.cardOption
                    modelCardOption = model.getCardOption();
                }


                // A null model or a null cardOption leaves all three strings null, and those nulls
                // are still applied to the image and both texts.
                if (modelCardOption != null) {
                    // read model.cardOption.title
                    modelCardOptionTitle = modelCardOption.getTitle();
                    // read model.cardOption.subtitle
                    modelCardOptionSubtitle = modelCardOption.getSubtitle();
                    // read model.cardOption.imageUrl
                    modelCardOptionImageUrl = modelCardOption.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.welbevia.welbevia.payments.manage_payment_options.CardBindingAdapters.setCardImage(this.mboundView1, modelCardOptionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelCardOptionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelCardOptionSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, since the listener reads model and presenter itself
            // and needs no update when they change.
            this.titleText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel model = mModel;
        // presenter
        com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the click is dropped. If a presenter is set but no model is, the
        // presenter is called with a null model.
        if (presenterJavaLangObjectNull) {



            presenter.onItemClicked(callbackArg_0, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
