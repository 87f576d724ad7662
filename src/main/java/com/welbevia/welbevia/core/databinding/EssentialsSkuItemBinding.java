/*
 * Binds a service list item to a row with a logo image, a title, a subtitle, an optional badge
 * icon, and either a divider or a spacer; row clicks go to a home screen listener. Each setter
 * stores the value in an inherited field, sets a dirty bit and asks ViewDataBinding for a rebind.
 * executeBindings then reads and clears the bits under the object lock and updates only the views
 * those bits cover. Only the item bit and the full-refresh bit 0x10 drive view updates. Position,
 * index and listener are read when a click arrives, and the click listener is attached only on a
 * full refresh.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ServiceListItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.autoWidthView.AutoWidthView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class EssentialsSkuItemBinding extends HomeCardItemBindingBase implements PositionClickListener.ClickCallback {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final ConstraintLayout mRootView;
    
    @Nullable
    public final View.OnClickListener mCallback;
    
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow icon, tag list and divider barrier are found by view id and land in slots 7, 8
        // and 9. Slots 1 to 6 hold tagged views and slot 0 holds the root, which gives the
        // ten-slot array requested below.
        sViewsWithIds.put(ViewIds.sku_arrow_icon, 7);
        sViewsWithIds.put(ViewIds.awv_sku_tag_list, 8);
        sViewsWithIds.put(ViewIds.divider_barrier, 9);
    }
    
    public EssentialsSkuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public EssentialsSkuItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Views are cast from their slots in the order the base constructor takes them; a slot
        // holding a different view type fails here with ClassCastException.
        super(bindingComponent, root, 0, (AutoWidthView) bindings[8], (View) bindings[5], (Barrier) bindings[9], (View) bindings[6], (IconTextView) bindings[7], (CachedImageView) bindings[1], (UCTextView) bindings[4], (CachedImageView) bindings[3], (UCTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tag on each mapped view after lookup; the root then gets its binding tag from
        // setRootTag.
        this.dividerView.setTag((Object) null);
        this.spacerView.setTag((Object) null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.badgeImage.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(root);
        // listeners
        this.mCallback = new PositionClickListener(this, 1);
        // Replaces the -1 start value with 0x10, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }
    
    @Override
    public void onClicked(int positionClickId, View view) {
        // item null check
        ServiceListItem item = this.homeSection;
        int position = this.itemPosition;
        int index = this.sectionIndex;
        // listener null check
        HomeScreenItemListener listener = this.homeScreenActions;
        if (listener != null && item != null) {
            listener.onUcEssentialsSkuListItemClick(view, item.getData(), index, position);
        }
    }
    
    public void setItem(@Nullable ServiceListItem item) {
        this.homeSection = item;
        synchronized(this) {
            // Bit layout: 0x1 item, 0x2 position, 0x4 listener, 0x8 index, 0x10 full refresh from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    public void setListener(@Nullable HomeScreenItemListener listener) {
        this.homeScreenActions = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    
    public void setPosition(int position) {
        this.itemPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    
    public void setIndex(int index) {
        this.sectionIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Position and index are unboxed from Integer, so a null value for either throws
            // NullPointerException, and a value of the wrong type throws ClassCastException.
            setItem((ServiceListItem) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((HomeScreenItemListener) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock keeps the two steps together. A setter racing
            // this method either lands before the copy and is handled now, or sets its bit
            // afterwards and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceListItem homeSection = this.homeSection;
        String homeSectionBodyDataItemSubtitle = null;
        BodyDataItem homeSectionBodyDataItem = null;
        boolean homeSectionShowDivider = false;
        PictureObject homeSectionBodyDataItemImage = null;
        boolean homeSectionShowDividerNot = false;
        boolean homeSectionBodyDataItemIconNotNull = false;
        String homeSectionBodyDataItemTitle = null;
        PictureObject homeSectionBodyDataItemIcon = null;
        
        // 0x11 matches the item bit or the full-refresh bit. Example: after a completed bind,
        // setItem leaves the flags at 0x1. 0x1 & 0x11 is 1, so the views refresh, but 0x1 & 0x10
        // is 0, so the click listener is not attached again.
        if ((dirtyFlags & 0x11L) != 0) {
            // With a null item every local keeps its default: showDivider is false, so the divider
            // gets false and the spacer true, the texts are null and the badge is hidden.
            if (homeSection != null) {
                // read home_section.getBodyDataItem
                homeSectionBodyDataItem = homeSection.getData();
                // read home_section.showDivider
                homeSectionShowDivider = homeSection.getShowDivider();
            }
            
            // read !home_section.showDivider
            homeSectionShowDividerNot = !homeSectionShowDivider;
            
            if (homeSectionBodyDataItem != null) {
                // read home_section.getBodyDataItem.getImage()
                homeSectionBodyDataItemImage = homeSectionBodyDataItem.getImage();
                // read home_section.getBodyDataItem.getIcon()
                homeSectionBodyDataItemIcon = homeSectionBodyDataItem.getIcon();
                // read home_section.getBodyDataItem.getSubtitle()
                homeSectionBodyDataItemSubtitle = homeSectionBodyDataItem.getSubtitle();
                // read home_section.getBodyDataItem.getTitle()
                homeSectionBodyDataItemTitle = homeSectionBodyDataItem.getTitle();
            }

            // read home_section.getBodyDataItem.getIcon() != null
            homeSectionBodyDataItemIconNotNull = homeSectionBodyDataItemIcon != null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setVisibility(this.dividerView, homeSectionShowDivider);
            UcSharedBindingAdaptersKt.setVisibility(this.spacerView, homeSectionShowDividerNot);
            UcSharedBindingAdaptersKt.setCustomImage(this.logoImage, homeSectionBodyDataItemImage, (String) null, null);
            TextViewBindingAdapter.setText(this.titleText, homeSectionBodyDataItemTitle);
            UcSharedBindingAdaptersKt.setVisibility(this.badgeImage, homeSectionBodyDataItemIconNotNull);
            UcSharedBindingAdaptersKt.setCustomImage(this.badgeImage, homeSectionBodyDataItemIcon, (String) null, null);
            TextViewBindingAdapter.setText(this.subtitleText, homeSectionBodyDataItemSubtitle);
        }
        // mCallback is final, so attaching it once per full refresh is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRootView.setOnClickListener(mCallback);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any pending bits, and 0x10 alone still triggers
            // every update in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
