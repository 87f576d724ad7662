/*
 * Binds one cart-section grid cell: a root LinearLayout, an image and a title are filled from a
 * BodyDataItem, and a click on the root passes the item, position and index to a
 * HomeScreenItemListener. Each setter stores its variable, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views the set
 * bits affect. Only the item bit (0x1) and the full-refresh bit (0x10) change views; index,
 * listener and position are read at click time in onClicked.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class CartSectionGridItemBinding extends BaseItemBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 item, 0x2 index, 0x4 listener, 0x8 position, 0x10 full refresh; setters and
     * executeBindings touch it only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final com.welbevia.welbevia.widgetstore.CachedImageView mboundView1;
    @NonNull
    public final UCTextView titleView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CartSectionGridItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array: slot 0 is the root
        // LinearLayout, slot 1 the image and slot 2 the title. The next constructor unpacks them.
        // Both sIncludes and sViewsWithIds are null, so no slot comes from an included layout or
        // an ID-only lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CartSectionGridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (UCTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because both branches in
                // executeBindings test masks that include it (0x11 and 0x10).
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through and return false. The (int) casts unbox, so a null
        // value for index or position throws NullPointerException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BodyDataItem) variable);
        }
        else if (BR.index == variableId) {
            setIndex((int) variable);
        }
        else if (BR.listener == variableId) {
            setListener((HomeScreenItemListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BodyDataItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // property observers, then schedule a rebind.
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable HomeScreenItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setIndex(int Index) {
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs while the views are
            // being updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemImageVisible = false;
        com.welbevia.welbevia.ucshared.models.BodyItemDecoration itemDecoration = null;
        com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem item = this.item;
        java.lang.String itemTitle = null;
        com.welbevia.welbevia.common.PictureObject itemPicture = null;

        // 0x11 means the item bit or full refresh. Example: after only setIndex, dirtyFlags is
        // 0x2; both 0x2 & 0x11 and 0x2 & 0x10 are 0, so no view changes and the bit is simply
        // cleared.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null item leaves decoration, title and picture null, so the views are bound
                // with a null title and picture and the image is marked not visible.
                if (item != null) {
                    // read item.decoration
                    itemDecoration = item.getBodyItemDecoration();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.picture
                    itemPicture = item.getImage();
                }


                // read item.picture != null
                itemImageVisible = (itemPicture) != (null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attaching on full refresh alone is enough, because the callback reads the current
            // variables itself when clicked.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The image view is shown only when the item has a picture; the decoration goes to the
            // image adapter with a null third argument.
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setVisibility(this.mboundView1, itemImageVisible);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setCustomImage(this.mboundView1, itemPicture, null, itemDecoration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // item
        com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem item = this.item;
        // index
        int index = this.index;
        // position
        int position = this.position;
        // listener
        com.welbevia.welbevia.core.homescreen.HomeScreenItemListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Values come straight from the fields at click time, so the latest item, position and
        // index are reported even if no rebind has run. A null item is passed on unchecked; only a
        // null listener stops the call.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCategoryLandingPageCartSectionsGridItemClick(callbackArg_0, item, position, index);
        }
    }
}
