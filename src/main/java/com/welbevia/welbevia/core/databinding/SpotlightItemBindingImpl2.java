/*
 * Binds a spotlight card. The four setters store the item, listener, position and index, set dirty
 * bits 0x1, 0x4, 0x2 and 0x8, and request a rebind. executeBindings applies the item's decoration
 * to the card and its child decoration to the frame and image, and sets the icon on the image. It
 * does this only when the item bit or the full-rebind bit is set, and on a full rebind it also
 * attaches the click callback to the card. onClicked passes the stored item, index and position to
 * the listener.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.BR;

public class SpotlightItemBindingImpl2 extends CardItemBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is bound; none is mapped by id alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    public long mDirtyFlags = -1L;

    public SpotlightItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the card, 1 the frame and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SpotlightItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.frameContainer.setTag(null);

        setRootTag(root);
        // Created once; executeBindings attaches it to the card on a full rebind.
        mCallback12 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches the 0x11 check and the listener check, so one pass after this binds
            // everything.
            mDirtyFlags = 16L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Position and index are cast to Integer and unboxed, so a null value for them throws.
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem Item) {
        this.bodyItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener Listener) {
        this.itemViewModel = Listener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Position and index do request a rebind, but their bits 0x2 and 0x8 match neither check in
     * executeBindings. Such a pass changes no view; the values matter only at click time.
     */
    public void setPosition(int Position) {
        this.itemIndex = Position;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setIndex(int Index) {
        this.itemTotal = Index;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem Item = this.bodyItem;

        com.welbevia.welbevia.ucshared.models.BodyItemDecoration ItemDecoration = null;
        com.welbevia.welbevia.ucshared.models.BodyItemDecoration ItemInnerDecoration = null;
        com.welbevia.welbevia.common.PictureObject ItemIcon = null;
        java.lang.String ItemIconImage = null;

        // For example, after only setIndex the flags are 0x8, and 0x8 & 0x11 = 0, so no decoration
        // or image is reapplied.
        if ((dirtyFlags & 0x11L) != 0) {
            if (Item != null) {
                ItemDecoration = Item.getBodyItemDecoration();
                ItemIcon = Item.getIcon();
                ItemIconImage = null;
            }

            // With a null item both decorations and the icon stay null, and those nulls are passed
            // to the adapters below.
            if (ItemDecoration != null) {
                ItemInnerDecoration = ItemDecoration.getChildItemDecoration();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setBodyItemDecoration(this.cardView, ItemDecoration);
            // The child decoration is used for both the image and the frame, while the card gets
            // the outer decoration.
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setCustomImage(this.imageView, ItemIcon, ItemIconImage, ItemInnerDecoration);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setBodyItemDecoration(this.frameContainer, ItemInnerDecoration);
        }
        // 0x10 is only set by invalidateAll, so the click listener is attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void onClicked(int position, android.view.View view) {
        com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem bodyItem = this.bodyItem;
        // All four values are read at click time, so the click reports whatever the setters last
        // stored.
        int itemIndex = this.itemIndex;
        com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener itemViewModel = this.itemViewModel;
        int itemTotal = this.itemTotal;

        // Only the listener must be set; a null item is still forwarded.
        if (itemViewModel != null) {
            // The index set by setIndex is passed before the position set by setPosition.
            itemViewModel.onSpotLightItemClick(view, bodyItem, itemTotal, itemIndex);
        }
    }
}
