/*
 * Binds a SearchZeroResultItem's body data to a row with a title, shown through the spannify
 * adapter, and an image. setItem stores the item in the base field mOfferModel, sets bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags, and when the item bit or the
 * full-refresh bit 0x10 is set it reads the body data and pushes title and image. Listener,
 * position and count are only stored, no rebind follows, and this class attaches no click
 * listener.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenItemBodyData;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class HomeScreenItemBinding extends HomeItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final UCTextView titleText;
    @NonNull
    public final CachedImageView itemImage;

    public HomeScreenItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the title and 2 the image, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeScreenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (UCTextView) bindings[1];
        this.titleText.setTag(null);
        this.itemImage = (CachedImageView) bindings[2];
        this.itemImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it matches mask 0x11 in executeBindings.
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
        // Returns false for ids this layout does not use. position and count are unboxed from
        // Integer, so a null there throws NullPointerException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.SearchZeroResultItem) variable);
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

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.SearchZeroResultItem Item) {
        this.mOfferModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        // Only stored: no dirty bit and no rebind, since no view binding reads it.
        this.mClickHandler = Listener;
    }

    /**
     * Stored for the base class with no rebind, because no view shows it.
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
            // The flags are copied and cleared under the lock, so updates made during binding
            // count toward the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbevia.welbevia.core.homescreen.postoffice.response.SearchZeroResultItem offerModel = this.mOfferModel;
        String baseofferModelGetTitle = null;
        PictureObject baseofferModelGetImage = null;
        HomeScreenItemBodyData bodyItemData = null;

        // Runs for a new item (0x1) or a full refresh (0x10). A null item or null body data leaves
        // title and image null, and those nulls are still passed to the adapters, which decide
        // what an empty row shows.
        if ((dirtyFlags & 0x11L) != 0) {



                if (offerModel != null) {
                    // read offerModel.bodyData
                    bodyItemData = offerModel.getBodyData();
                }


                if (bodyItemData != null) {
                    // read offerModel.bodyData.title
                    baseofferModelGetTitle = bodyItemData.getTitle();
                    // read offerModel.bodyData.image
                    baseofferModelGetImage = bodyItemData.getImage();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title goes through setSpannifyText instead of TextViewBindingAdapter.setText.
            UcSharedBindingAdaptersKt.setSpannifyText(this.titleText, baseofferModelGetTitle);
            UcSharedBindingAdaptersKt.setCustomImage(this.itemImage, baseofferModelGetImage, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
