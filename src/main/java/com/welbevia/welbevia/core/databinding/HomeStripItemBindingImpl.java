/*
 * Binds a RenewedMarketingStripItem to a strip card. Setters store the item, the listener and two
 * ints and mark dirty bits; executeBindings then copies the item's body data into the image, title
 * and subtitle views. A click on the root layout calls the listener back through onClicked. Each
 * setter and executeBindings change mDirtyFlags under the instance lock. onClicked reads its
 * values at click time, so they take effect even when no view is rebound.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.BR;

public class HomeStripItemBindingImpl extends SubscriptionCardBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image container's id to slot 5 of the six-slot bindings array; the constructor
     * passes that slot on as the CardView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.homescreen_strip_item_image_container, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to rootLayout only when bit 0x10 is set. Its id 1
     * comes back to onClicked as sourceId, which onClicked does not use.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback58;

    public HomeStripItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array with the layout's views, indexed the way the other
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeStripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
            , (com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout) bindings[0]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10. That bit falls inside both the 0x11 mask for image and text
                // and the 0x10 mask for the click listener, so the next pass rebinds everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any bit is set, including the 0x10 that the constructor's invalidateAll
        // leaves behind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching setter, and returns false for an unknown id
     * without changing state. Integer values are unboxed, so a null position or stripIndex throws
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.RenewedMarketingStripItem) variable);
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

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.RenewedMarketingStripItem Item) {
        // Bit 0x1 is inside the 0x11 mask, so a new item reloads the image, title and subtitle on
        // the next pass.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Callback) {
        // Kept in presenter. Bit 0x4 matches neither mask in executeBindings, so no view changes;
        // the new listener is seen only when onClicked reads presenter.
        this.presenter = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        // The position value is kept in the size field and passed as the last argument to
        // onStripItemClick. Bit 0x2 triggers no view update.
        this.size = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setStripIndex(int stripIndex) {
        // The strip index is kept in the position field, which onClicked passes as the third
        // argument to onStripItemClick.
        this.position = stripIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stripIndex);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setter that runs after this point sets fresh
            // bits, which drive a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbevia.welbevia.core.homescreen.postoffice.response.RenewedMarketingStripItem item = this.item;
        java.lang.String subscriptionCardTitle = null;
        com.welbevia.welbevia.ucshared.models.BodyItemDecoration bodyItemDecoration = null;
        com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem bodyDataItem = null;
        java.lang.String subscriptionCardSubtitle = null;
        com.welbevia.welbevia.common.PictureObject subscriptionCardImage = null;

        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x11 is nonzero, so the body
        // data is read. After only setPosition it is 0x2, and this block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null item or null body data leaves these locals null, so the views below are
                // bound with null values rather than skipped.
                if (item != null) {
                    // read item.bodyDataItem
                    bodyDataItem = item.getBodyDataItem();
                }


                if (bodyDataItem != null) {
                    subscriptionCardImage = bodyDataItem.getImage();
                    bodyItemDecoration = bodyDataItem.getBodyItemDecoration();
                    subscriptionCardSubtitle = bodyDataItem.getSubtitle();
                    subscriptionCardTitle = bodyDataItem.getTitle();
                }


                // The image gets the child decoration of the body decoration, not the body
                // decoration itself; a null body decoration stays null.
                if (bodyItemDecoration != null) {
                    // read item.bodyDataItem.decoration.childItemDecoration
                    bodyItemDecoration = bodyItemDecoration.getChildItemDecoration();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setCustomImage(this.image, subscriptionCardImage, null, bodyItemDecoration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, subscriptionCardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subscriptionCardSubtitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, because the listener object never changes and
            // reads the current fields when clicked.
            this.rootLayout.setOnClickListener(mCallback58);
        }
    }
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.welbevia.welbevia.core.homescreen.postoffice.response.RenewedMarketingStripItem item = this.item;
        // size
        int size = this.size;
        // position
        int position = this.position;
        // presenter
        com.welbevia.welbevia.core.homescreen.HomeScreenItemListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Both item and presenter must be non-null, or the click does nothing. The call passes the
        // body data (which may be null), then position, then size.
        presenterJavaLangObjectNull = (presenter) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            if (presenterJavaLangObjectNull) {

                presenter.onStripItemClick(callbackArg_0, item.getBodyDataItem(), position, size);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): presenter
        flag 3 (0x8L): stripIndex
        flag 4 (0x10L): null
    flag mapping end*/
}
