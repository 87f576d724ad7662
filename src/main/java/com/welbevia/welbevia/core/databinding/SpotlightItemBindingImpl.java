/*
 * Binds a body item to a spotlight card: title, subtitle, an image with alt text and decoration,
 * and decorations on the card and on frameLayout. Card clicks go to a SpotLightItemClickListener.
 * Setters store a value, set one dirty bit and request a rebind. executeBindings takes and clears
 * the bits and redraws only for bit 1 (item) or bit 16 (invalidateAll). Position, index and
 * listener are read only inside onClicked.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class SpotlightItemBindingImpl extends AbstractBodyItemBinding implements PositionClickListener.ClickCallback {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * bg_gradient and constraintLayout2 have no binding tags, so they are found by id and placed
     * in slots 5 and 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    @Nullable
    public final View.OnClickListener mCallback;
    /**
     * invalidateAll in the constructor overwrites this all-ones start value with 16.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(ViewIds.bg_gradient, 5);
        sViewsWithIds.put(ViewIds.constraintLayout2, 6);
    }
    
    public SpotlightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the CardView root, 1 to 4 are the tagged frame, image, title and
        // subtitle, and 5 and 6 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    public SpotlightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (UCTextView) bindings[3],
                (UCTextView) bindings[4],
                (View) bindings[5],
                (CardView) bindings[0],
                (LinearLayout) bindings[6],
                (CachedImageView) bindings[2],
                (FrameLayout) bindings[1]);
        
        // Tags are cleared only on the five tagged views; the id-mapped views carried none.
        titleView.setTag(null);
        subtitleView.setTag(null);
        card.setTag(null);
        imageView.setTag(null);
        frameLayout.setTag(null);
        setRootTag(root);
        
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Bit 16 makes the first pass attach the card click listener and bind the views, which
        // show empty values until an item arrives.
        invalidateAll();
    }
    
    @Override
    public void onClicked(int xPosition, View view) {
        // Values are read at click time, not bind time. The listener is called even when no body
        // item is set, so it may receive null for the item.
        BodyDataItem bodyItem = this.mBodyItem;
        int position = this.mItemCount;
        int index = this.mItemPosition;
        
        SpotLightItemClickListener viewModel = this.mBodyViewModel;
        if (viewModel != null) {
            viewModel.onSpotLightItemClick(view, bodyItem, index, position);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 16 is enough, since 16 alone passes the 17 mask and redraws
            // every view.
            mDirtyFlags = 16;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        
        synchronized (this) {
            // Snapshot and clear inside the lock, so a setter that runs during the pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        BodyDataItem bodyItem = this.mBodyItem;
        String title = null;
        BodyItemDecoration bodyItemDecoration;
        PictureObject image;
        String subtitle;
        String imageAltText;
        BodyItemDecoration childItemDecoration;
        
        // For example, after only setIndex the flags are 8, the mask is 0 and no view is touched.
        long dirtyFlagsMask = dirtyFlags & 17; // 10001
        if (dirtyFlagsMask != 0) {
            // A null item leaves title, subtitle, image, alt text and both decorations null before
            // they are written to the views.
            if (bodyItem != null) {
                bodyItemDecoration = bodyItem.getBodyItemDecoration();
                title = bodyItem.getTitle();
                image = bodyItem.getImage();
                subtitle = bodyItem.getSubtitle();
                // The item's description is used as the image's alt text.
                imageAltText = bodyItem.getDescription();
            } else {
                imageAltText = null;
                bodyItemDecoration = null;
                image = null;
                subtitle = null;
            }
            // The child decoration comes from the item's decoration and is used twice below, for
            // the image and for frameLayout.
            childItemDecoration = bodyItemDecoration != null ? bodyItemDecoration.getChildItemDecoration() : null;
        } else {
            imageAltText = null;
            bodyItemDecoration = null;
            childItemDecoration = null;
            image = null;
            subtitle = null;
        }
        
        if (dirtyFlagsMask != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            UcSharedBindingAdaptersKt.setTextAndVisibility(this.subtitleView, subtitle);
            // The outer item decoration styles the CardView, while the child decoration styles the
            // image and frameLayout.
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.card, bodyItemDecoration);
            UcSharedBindingAdaptersKt.setCustomImage(imageView, image, imageAltText, childItemDecoration);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.frameLayout, childItemDecoration);
        }
        if ((dirtyFlags & 16) != 0) {
            // Installed only on a full invalidation; later item changes keep the same listener.
            card.setOnClickListener(mCallback);
        }
    }
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unmatched id returns false. A null value for the position or index id throws
        // NullPointerException when unboxed.
        if (BR.c == variableId) {
            setItem((BodyDataItem) variable);
        } else if (BR.e == variableId) {
            setPosition((Integer) variable);
        } else if (BR.d == variableId) {
            setSpotLightListener((SpotLightItemClickListener) variable);
        } else if (BR.f == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setItem(@Nullable BodyDataItem item) {
        // Bit 1 is the only setter bit that leads to a view redraw.
        this.mBodyItem = item;
        
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    
    public void setSpotLightListener(@Nullable SpotLightItemClickListener viewModel) {
        // Bit 4 alone redraws nothing; onClicked reads the new listener on the next click.
        this.mBodyViewModel = viewModel;
        
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }
    
    public void setPosition(int position) {
        // Stored as mItemCount and passed as the last argument of onSpotLightItemClick.
        this.mItemCount = position;
        
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }
    
    public void setIndex(int index) {
        // Stored as mItemPosition and passed as the index argument of onSpotLightItemClick.
        this.mItemPosition = index;
        
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so a field change never requests a rebind.
        return false;
    }
    
}
