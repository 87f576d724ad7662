/*
 * Binds one offer card. Each setter stores the offer item, grid position, listener or index into a
 * CategoryLandingBaseBinding field, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock. When the item bit or the full-invalidate bit is set,
 * it walks from the item to its body data to fill the image, badge and progress text and to show
 * or hide views. Clicks on the container arrive in onClicked, which reads the current fields at
 * click time and forwards them to the listener's offer callback.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.OfferItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.OfferInfoModel;
import com.welbevia.welbevia.ucshared.models.ProgressInfoDataModel;
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel;

/**
 * Implementing ClickCallback lets the single PositionClickListener built in the constructor route
 * container clicks back to onClicked.
 */
public class OfferItemBinding extends CategoryLandingBaseBinding implements
        PositionClickListener.ClickCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Assigns the two layout ids that carry no binding expression to slots 9 and 8 of the bindings
     * array. mapBindings fills the other slots with the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray
            sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.constraintLayout3, 9);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.discovery_offer_item_divider, 8);
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of pending changes, with the meanings listed in the flag mapping at the end. It
     * starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public OfferItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull View root) {
        // Asks mapBindings for 10 slots, indices 0 to 9, which matches the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is tracked, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[3]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[7]
                , (android.widget.ProgressBar) bindings[6]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Resets the tags on the eight bound views once they are mapped, then ties the root to
        // this binding.
        this.containerLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.ctaView.setTag(null);
        this.progressBar.setTag(null);
        this.badgeView.setTag(null);
        this.ctaContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets 0x10 so that the first pass attaches the click listener and fills the views even
        // before setItem. With item still null, the image and texts get null and every visibility
        // flag is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped. Nothing is lost: 0x10 passes
            // the 0x11 mask that covers the item views, and bits 0x2 to 0x8 drive no view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including position, listener or index bits that lead to no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id and returns false for ids this layout does not declare. The Integer
        // casts unbox, so a null position or index throws NullPointerException.
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.OfferItem) variable);
        } else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        } else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.OfferItem Item) {
        // sectionData is read by both executeBindings and onClicked. Bit 0x1 is the only setter
        // bit that makes views rebind.
        this.sectionData = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        // Kept only for onClicked to read at click time; bit 0x2 changes no view.
        this.gridPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setIndex(int Index) {
        this.itemIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
            // Copies and clears the bits in one locked step. A setter running during this pass
            // either lands in this copy or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferItem item = sectionData;
        boolean hasOfferInfo = false;
        boolean hasProgressInfo = false;
        boolean hasBadge = false;
        PictureObject image = null;
        java.lang.String badge = null;
        java.lang.String progressText = null;

        // 0x11 means the item changed (0x1) or everything was invalidated (0x10). Each lookup is
        // null-guarded, so a missing item, body data, progress info or progress data leaves the
        // matching value null or false. Example: body data with ribbon text but no progress info
        // gives hasBadge true, hasProgressInfo false and progressText null.
        if ((dirtyFlags & 0x11L) != 0) {
            BodyDataItem bodyDataItem = null;
            OfferInfoModel offerInfo = null;
            ProgressInfoModel progressInfo = null;
            ProgressInfoDataModel progressInfoData = null;
            if (item != null) {
                bodyDataItem = item.getBodyDataItem();
            }
            if (bodyDataItem != null) {
                offerInfo = bodyDataItem.getOfferInfo();
                image = bodyDataItem.getImage();
                badge = bodyDataItem.getRibbonText();
                progressInfo = bodyDataItem.getProgressInfo();
            }
            hasOfferInfo = offerInfo != null;
            hasBadge = badge != null;
            hasProgressInfo = progressInfo != null;
            if (progressInfo != null) {
                progressInfoData = progressInfo.getData();
            }
            if (progressInfoData != null) {
                progressText = progressInfoData.getText();
            }
        }
        // Attaches the listener only on a full invalidate. mCallback1 is final, and onClicked
        // reads the fields fresh at each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.containerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, image, null, null);
            // Title and subtitle only follow whether offer info exists; their text is not set in
            // this method.
            UcSharedBindingAdaptersKt.setVisibility(this.titleView, hasOfferInfo);
            UcSharedBindingAdaptersKt.setVisibility(this.subtitleView, hasOfferInfo);
            UcSharedBindingAdaptersKt.setSpannifyText(this.ctaView, progressText);
            UcSharedBindingAdaptersKt.setVisibility(this.ctaView, hasProgressInfo);
            UcSharedBindingAdaptersKt.setVisibility(this.progressBar, hasProgressInfo);
            UcSharedBindingAdaptersKt.setSpannifyText(this.badgeView, badge);
            // ctaContainer's visibility follows the badge text, not the progress info, while
            // badgeView receives that text itself.
            UcSharedBindingAdaptersKt.setVisibility(this.ctaContainer, hasBadge);
        }
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time, so the latest values set are sent even if no rebind
        // has run since.
        OfferItem item = sectionData;
        int position = gridPosition;
        int index = itemIndex;
        HomeScreenItemListener listener = this.listener;
        // Nothing is sent while the listener or item is null. The listener receives the item's
        // body data, which may itself be null.
        if (listener != null && item != null) {
            listener.onOfferItemClicked(callbackArg_0, item.getBodyDataItem(), index, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): index
        flag 4 (0x10L): null
    flag mapping end*/
}
