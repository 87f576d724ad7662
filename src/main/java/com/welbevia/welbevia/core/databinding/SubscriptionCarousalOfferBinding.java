/*
 * Data binding for a subscription carousel offer card, reading the heading, subheading and image
 * from the body data of a SubscriptionStickyItem. Only setItem sets a dirty bit and schedules a
 * rebind. The click handler, position and offset are stored into HomeSectionItemBinding fields
 * without touching the flags. executeBindings takes a snapshot of the flags and clears them, then
 * follows item, body data and the heading and subheading text models, checking for null at each
 * step. It then sets the image, and the text and text colour of the title and subtitle views. This
 * class attaches no click listener.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.homescreen.StickyCarousalItemClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionStickyItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.TextModel;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class SubscriptionCarousalOfferBinding extends HomeSectionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These four views have ids but no binding expressions, so mapBindings places them in
        // slots 4 to 7, where the constructor below reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardView, 4);
        sViewsWithIds.put(ViewIds.subscription_carousal_offer_container, 5);
        sViewsWithIds.put(ViewIds.subscription_carousal_offer_image, 6);
        sViewsWithIds.put(ViewIds.subscription_carousal_offer_text, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 item, 0x10 full rebind; accessed only inside synchronized(this).
     */
    public long dirtyFlags;

    public SubscriptionCarousalOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public SubscriptionCarousalOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (CachedImageView) bindings[1]
                , (UCTextView) bindings[3]
                , (UCTextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (CachedImageView) bindings[6]
                , (UCTextView) bindings[7]
                );
        // All bits are set until invalidateAll, at the end of the constructor, replaces them with
        // 0x10.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the views that executeBindings writes to.
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 marks a full rebind
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null Integer for position or count throws NullPointerException when it is unboxed into
        // the int setter.
        if (BR.item == variableId) {
            setItem((SubscriptionStickyItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((StickyCarousalItemClickListener) variable);
        }
        else if (BR.count == variableId) {
            // The BR.count variable goes to setOffset, which writes the inherited field position,
            // while BR.position goes to stripIndex.
            setOffset((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SubscriptionStickyItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read the item and refresh the image and
            // both texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable StickyCarousalItemClickListener ClickHandler) {
        // No dirty bit and no rebind, because executeBindings reads none of the fields set by this
        // setter or by the two below.
        this.callback = ClickHandler;
    }

    public void setPosition(int position) {
        this.stripIndex = position;
    }

    public void setOffset(int offset) {
        this.position = offset;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock keeps a concurrent setItem from being lost; its bit is
            // picked up by the next pass.
            this.dirtyFlags = 0;
        }
        SubscriptionStickyItem item = this.item;

        String titlePrimary = null;
        String subtitlePrimary = null;
        String subtitlePrimaryTextColor = null;
        String titlePrimaryTextColor = null;
        TextModel titlePrimaryLeaf = null;
        BodyDataItem bodyData = null;
        PictureObject picture = null;
        TextModel subtitlePrimaryLeaf = null;

        // 0x11 is the item bit 0x1 or the full-rebind bit 0x10. For example, after setItem the
        // flags are 0x1, and 0x1 & 0x11 is nonzero, so the values are gathered.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null item, body data or text model leaves the values further down the chain
                // null, and those nulls are passed to the adapters below.
                if (item != null) {
                    bodyData = item.getBodyDataItem();
                }

                if (bodyData != null) {
                    titlePrimaryLeaf = bodyData.getHeading();
                    picture = bodyData.getImage();
                    subtitlePrimaryLeaf = bodyData.getSubHeading();
                }

                if (titlePrimaryLeaf != null) {
                    titlePrimaryTextColor = titlePrimaryLeaf.getTextColor();
                    titlePrimary = titlePrimaryLeaf.getText();
                }

                if (subtitlePrimaryLeaf != null) {
                    subtitlePrimaryTextColor = subtitlePrimaryLeaf.getTextColor();
                    subtitlePrimary = subtitlePrimaryLeaf.getText();
                }
        }
        // Same mask as above; values are gathered first and then applied, so every view is updated
        // in one pass.
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, picture, null, null);
            // Each view gets its colour from its own text model, so the title and subtitle can
            // differ.
            UcSharedBindingAdaptersKt.setTextColor(this.subtitleView, subtitlePrimaryTextColor);
            TextViewBindingAdapter.setText(this.subtitleView, subtitlePrimary);
            UcSharedBindingAdaptersKt.setTextColor(this.titleView, titlePrimaryTextColor);
            TextViewBindingAdapter.setText(this.titleView, titlePrimary);
        }
    }
}
