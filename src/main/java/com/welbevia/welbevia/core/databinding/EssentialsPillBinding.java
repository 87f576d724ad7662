/*
 * Data binding for a pill that shows a left and a right item taken from a
 * LightServiceCollectionItem. Setters store values in fields inherited from SectionBinding and set
 * bits in dirtyFlags. executeBindings takes a snapshot of the flags and clears them under the
 * lock. It then pushes the images, titles, margin and right-item visibility when bit 0x1 or 0x10
 * is set, and attaches the two click listeners only on the full-rebind bit 0x10. Clicks come back
 * through PositionClickListener into onClicked, where source 1 forwards the left item and source 2
 * the right item to the HomeScreenItemListener. Position and count are only stored and never
 * schedule a rebind.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.LightServiceCollectionItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.Margin;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class EssentialsPillBinding extends SectionBinding implements PositionClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has nothing extra to inflate.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is found by id and placed in slot 7 of
        // the bindings array, where the constructor expects it.
        sViewsWithIds.put(ViewIds.guideline, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UCTextView secondaryTitle;
    @NonNull
    public final UCTextView primaryTitle;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 item, 0x4 click handler, 0x10 full rebind; every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    public EssentialsPillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-slot array, and the other constructor
        // reads those slots by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public EssentialsPillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; a layout change that moves a view to
        // another index throws ClassCastException here.
        super(bindingComponent, root, 0
                , (Guideline) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (CachedImageView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (CachedImageView) bindings[5]
                );
        // All bits are set until invalidateAll, a few lines below, replaces them with 0x10.
        this.dirtyFlags = -1L;
        // The binding tags were only needed by mapBindings to find views, so they are cleared once
        // the references are captured.
        this.container.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryTitle = (UCTextView) bindings[3];
        this.secondaryTitle.setTag(null);
        this.primaryTitle = (UCTextView) bindings[6];
        this.primaryTitle.setTag(null);
        this.contentLayout.setTag(null);
        this.secondaryImage.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in onClicked and select the left or the right
        // item.
        mCallback5 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 2);
        // Schedules the first full rebind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 marks a full rebind
        synchronized (this) {
                // This assignment replaces the flags rather than adding to them; 0x10 alone still
                // runs every block in executeBindings, because each test mask includes it.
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a null Integer for position or count throws NullPointerException on unboxing.
        if (BR.item == variableId) {
            setPillItem((LightServiceCollectionItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((HomeScreenItemListener) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPillItem(@Nullable LightServiceCollectionItem PillItem) {
        this.sectionData = PillItem;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read the item and refresh every data-driven view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable HomeScreenItemListener ClickHandler) {
        this.listener = ClickHandler;
        synchronized(this) {
            // executeBindings tests no 0x4 bit; onClicked reads listener at click time, so no view
            // update depends on this flag.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setPosition(int position) {
        // The position goes into the inherited field spacing, with no dirty bit and no rebind.
        this.spacing = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets fresh bits
            // for the next pass instead of losing them.
            this.dirtyFlags = 0;
        }
        LightServiceCollectionItem pillItem = this.sectionData;

        Margin pillItemMargin = null;
        PictureObject pillItemLeftItemBodyDataItemPicture = null;
        String pillItemRightItemBodyDataItemTitle = null;
        BodyDataItem pillItemRightItem = null;
        String pillItemLeftItemBodyDataItemTitle = null;
        PictureObject pillItemRightItemBodyDataItemPicture = null;
        BodyDataItem pillItemLeftItem = null;
        boolean pillItemRightItemNotNull = false;

        // 0x11 is the item bit 0x1 or the full-rebind bit 0x10. For example, after setPillItem
        // alone the flags are 0x1, and 0x1 & 0x11 is nonzero, so the data is re-read, while the
        // 0x10 listener block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null item every value stays null and pillItemRightItemNotNull stays
                // false, and the adapters below receive those values.
                if (pillItem != null) {
                    pillItemRightItem = pillItem.getRightItem();
                    pillItemLeftItem = pillItem.getLeftItem();
                    pillItemMargin = pillItem.getMargin();
                }

                if (pillItemRightItem != null) {
                    pillItemRightItemBodyDataItemPicture = pillItemRightItem.getImage();
                    pillItemRightItemBodyDataItemTitle = pillItemRightItem.getTitle();
                }

                pillItemRightItemNotNull = pillItemRightItem != null;

                if (pillItemLeftItem != null) {
                    pillItemLeftItemBodyDataItemPicture = pillItemLeftItem.getImage();
                    pillItemLeftItemBodyDataItemTitle = pillItemLeftItem.getTitle();
                }
        }
        // The listeners do not depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback5);
            this.contentLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setCustomImage(this.image, pillItemLeftItemBodyDataItemPicture, null, null);
            UcSharedBindingAdaptersKt.setLayoutMargin(this.rootLayout, pillItemMargin);
            // The left item's title goes to secondaryTitle and the right item's title to
            // primaryTitle.
            TextViewBindingAdapter.setText(this.secondaryTitle, pillItemLeftItemBodyDataItemTitle);
            TextViewBindingAdapter.setText(this.primaryTitle, pillItemRightItemBodyDataItemTitle);
            UcSharedBindingAdaptersKt.setVisibility(this.contentLayout, pillItemRightItemNotNull);
            UcSharedBindingAdaptersKt.setCustomImage(this.secondaryImage, pillItemRightItemBodyDataItemPicture, null, null);
        }
    }

    // Source 1 is the container (left item), source 2 the content layout (right item)
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LightServiceCollectionItem pillItem = this.sectionData;
                HomeScreenItemListener listener = this.listener;
                // Both are read at click time, so a click before the item or the handler is set
                // does nothing.
                if ((listener != null) && (pillItem != null)) {
                    listener.onUcEssentialsPillItemClick(callbackArg_0, pillItem.getLeftItem(), pillItem.getParentPosition(), pillItem.getItemPosition());
                }
                break;
            }
            case 2: {
                LightServiceCollectionItem pillItem = this.sectionData;
                HomeScreenItemListener listener = this.listener;
                if ((listener != null) && (pillItem != null)) {
                    // The parent and item positions come from the pill item, so both sides report
                    // the same positions.
                    listener.onUcEssentialsPillItemClick(callbackArg_0, pillItem.getRightItem(), pillItem.getParentPosition(), pillItem.getItemPosition());
                }
                break;
            }
        }
    }
}
