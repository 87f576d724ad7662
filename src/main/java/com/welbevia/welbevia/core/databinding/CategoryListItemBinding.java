/*
 * Binds a category list entry to a row holding an image and a title, and passes taps on the row to
 * the listener. Each setter stores its value in a base-class field, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * they select. Taps go from the PositionClickListener made in the constructor to onClicked, which
 * reads the current item and listener at the moment of the tap.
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

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class CategoryListItemBinding extends ItemBaseBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final CachedImageView itemImage;
    @NonNull
    public final UCTextView titleText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1568;

    public CategoryListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root. Slots 0, 1 and 2 are cast in the next
        // constructor, so this count and the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CategoryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view has been found and stored in its field.
        this.itemLayout.setTag(null);
        this.itemImage = (CachedImageView) bindings[1];
        this.itemImage.setTag(null);
        this.titleText = (UCTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1568 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // fills the image and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. executeBindings tests masks 0x11 and 0x10, so
                // assigning 0x10 (rather than OR-ing) sets up both the item views and the click
                // listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // ignored. position and count are unboxed from Integer, so a null there throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryListItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryListItem Item) {
        this.mItemModel = Item;
        synchronized(this) {
            // Bit 0x1 matches mask 0x11 in executeBindings, which refreshes the image and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        this.mClickHandler = Listener;
        synchronized(this) {
            // No binding step tests bit 0x8. The listener matters only when onClicked reads
            // mClickHandler during a tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Stored with no dirty bit or rebind, because no view in this row shows position or count.
     */
    public void setPosition(int Position) {
        this.mItemPosition = Position;
    }

    public void setCount(int Count) {
        this.mItemCount = Count;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryListItem itemModel = this.mItemModel;
        String itemModelBodyDataItemGetTitle = null;
        PictureObject itemModelBodyDataItemGetImage = null;
        BodyDataItem itemModelBodyDataItem = null;

        // Runs for a new item (0x1) or a full refresh (0x10). A null item or null body data leaves
        // the title and image null, and those nulls are still passed to the adapters below.
        if ((dirtyFlags & 0x11L) != 0) {



                if (itemModel != null) {
                    // read itemModel.bodyDataItem
                    itemModelBodyDataItem = itemModel.getBodyDataItem();
                }


                if (itemModelBodyDataItem != null) {
                    // read itemModel.bodyDataItem.label
                    itemModelBodyDataItemGetTitle = itemModelBodyDataItem.getTitle();
                    // read itemModel.bodyDataItem.image
                    itemModelBodyDataItemGetImage = itemModelBodyDataItem.getImage();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback object never changes after construction, so it only needs attaching on
            // a full refresh.
            this.itemLayout.setOnClickListener(mCallback1568);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setCustomImage(this.itemImage, itemModelBodyDataItemGetImage, null, null);
            TextViewBindingAdapter.setText(this.titleText, itemModelBodyDataItemGetTitle);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welbevia.welbevia.core.homescreen.HomeScreenItemListener clickHandler = this.mClickHandler;
        com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryListItem itemModel = this.mItemModel;

        // The tap is dropped if either the listener or the item is missing. The positions passed
        // are the item's own parent and item positions, not mItemPosition.
        if (clickHandler != null && itemModel != null) {

            clickHandler.onCategoryLandingPageCategoryListItemClick(callbackArg_0 , itemModel.getBodyDataItem(), itemModel.getParentPosition(), itemModel.getItemPosition());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
