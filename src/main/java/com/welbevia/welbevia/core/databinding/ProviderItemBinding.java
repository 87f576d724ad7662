/*
 * Binds one provider card. Each setter keeps the body data item, position, listener or index in a
 * RatingCardBaseBinding field and marks one dirty bit. When the item bit or the full-invalidate
 * bit is pending, executeBindings reads the item's decoration, subtitle, rating and provider. It
 * uses them to fill the root decoration, the texts, the image and the rating badge. A click on the
 * title view reaches onClicked, which sends the current item, index and position to the listener.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ProviderData;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;

public class ProviderItemBinding extends RatingCardBaseBinding implements
        PositionClickListener.ClickCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * No view is mapped by id alone, so all seven slots come from the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray
            sViewsWithIds = null;
    /**
     * The root RelativeLayout from slot 0. executeBindings applies the item's decoration to it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public ProviderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ProviderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[6]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
                , (com.welbevia.welbevia.widgetstore.UcRatingBadge) bindings[5]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.image.setTag(null);
        this.priceView.setTag(null);
        this.ratingBadge.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The first pass, flagged by 0x10, both attaches the title click listener and binds the
        // item views. With no item yet, the texts and image get null and the rating badge gets 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits. Because 0x10 also passes the 0x11 mask, the item
            // views are still rebound.
            mDirtyFlags = 0x10L;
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
        // Returns false for unknown BR ids. Position and index are unboxed from Integer, so a null
        // value for either throws NullPointerException.
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem) variable);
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

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem Item) {
        // Bit 0x1 is the only setter bit that makes executeBindings touch views.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // executeBindings updates no view for 0x2, because onClicked reads this.position at click
        // time. The same holds for listener and index.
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
        this.index = Index;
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
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one locked step. A bit set by a setter during this
            // pass survives for the next pass.
            mDirtyFlags = 0;
        }
        BodyDataItem item = this.item;
        float ratingValue = 0f;
        BodyItemDecoration decoration = null;
        java.lang.String subtitle = null;
        java.lang.Float rating = null;
        BodyItemDecoration imageDecoration = null;
        java.lang.String name = null;
        PictureObject profileImage = null;
        // 0x11 means the item changed or everything was invalidated. Each getter chain is
        // null-guarded, so a null item leaves every value null and ratingValue at 0f.
        if ((dirtyFlags & 0x11L) != 0) {
            ProviderData providerData = null;
            if (item != null) {
                decoration = item.getBodyItemDecoration();
                subtitle = item.getSubtitle();
                rating = item.getRating();
                providerData = item.getProvider();
            }
            if (decoration != null) {
                imageDecoration = decoration.getChildItemDecoration();
            }
            // Unboxes only a rating that is present. A missing rating leaves ratingValue at 0f,
            // while the null rating itself still goes to setRatingTextVisibility. Example: a
            // rating of 4.5f gives setRating(4.5f); no rating gives setRating(0f).
            if (rating != null) {
                ratingValue = rating;
            }
            // The name and image come from the nested provider, not from the item itself.
            if (providerData != null) {
                name = providerData.getName();
                profileImage = providerData.getImage();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.mboundView0, decoration);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // The image uses the child decoration of the item's decoration; the other optional
            // argument is null.
            UcSharedBindingAdaptersKt.setCustomImage(this.image, profileImage, null, imageDecoration);
            // priceView shows the provider's name.
            TextViewBindingAdapter.setText(this.priceView, name);
            UcSharedBindingAdaptersKt.setRatingTextVisibility(this.ratingBadge, rating);
            this.ratingBadge.setRating(ratingValue);
            UcSharedBindingAdaptersKt.setRatingTextVisibility(this.footerView, rating);
        }
        // Attaches the listener to the title view only on a full invalidate. mCallback1 is final,
        // and onClicked reads the fields at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // The fields are read when the click happens, so the latest position and index are sent
        // even if no rebind has run since they were set.
        BodyDataItem item = this.item;
        int position = this.position;
        int index = this.index;
        HomeScreenItemListener listener = this.listener;
        // Only the listener is null-checked, so the callback may receive a null item.
        if (listener != null) {
            listener.onRebookProfessionalItemClick(callbackArg_0, item, index, position);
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
