/*
 * Data binding for a spotlight card. Four setters store the item, position, presenter and section
 * index, and each sets its own dirty bit and schedules a rebind. executeBindings redraws only when
 * the item bit or the full-rebind bit is set; it reads decoration, image, title, subtext and
 * rating from the item and pushes them into the card's views through shared binding adapters.
 * Clicks on the card reach onClicked, which reads the stored item, indices and presenter at that
 * moment, so position, presenter and section changes need no redraw.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.AvatarDrawableUtil;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;

public class SpotLightItemBinding extends BodyDataItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8, 9 and 10 of the eleven-slot array are found by view id and passed to the parent
        // as the gradient view, inner constraint layout and star icon.
        sViewsWithIds.put(ViewIds.bg_gradient, 8);
        sViewsWithIds.put(ViewIds.constraintLayout2, 9);
        sViewsWithIds.put(ViewIds.top_item_star, 10);
    }
    // dirty flags: 0x1 item, 0x2 position, 0x4 presenter, 0x8 section index, 0x10 full rebind,
    // 0x20/0x40 whether the item has no stats value / has one
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener clickListener;

    public SpotLightItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SpotLightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card and also the root; the arguments follow the parent's constructor
        // order, so slot numbers are not sequential here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[10]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[7]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            );
        // Tags are cleared on the eight views that executeBindings writes to; the three views
        // found by id are not touched here.
        this.card.setTag(null);
        this.image.setTag(null);
        this.container.setTag(null);
        this.separator.setTag(null);
        this.actionsContainer.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Index 1 identifies this listener in onClicked; the one instance is attached to the card
        // whenever the full-rebind bit is set.
        clickListener = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Each known id is routed to its setter with an unchecked cast; position and section index
        // arrive boxed and are unboxed, so a null Integer there throws.
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener) variable);
        }
        else if (BR.sectionIndex == variableId) {
            setSectionIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // The position is kept in mItemCount, which onClicked reads later.
        this.mItemCount = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener Presenter) {
        this.mViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setSectionIndex(int SectionIndex) {
        // The section index is kept in mItemIndex, which onClicked reads later.
        this.mItemIndex = SectionIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sectionIndex);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; bits that setters set during the pass
            // schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStatsValueNotNull = false;
        String stringValueOfItemStatsValue = null;
        String itemValueInfo = null;
        int ratingColor = 0;
        PictureObject itemLayoutProperty = null;
        Float itemStatsValue = null;
        String itemLayoutPropertyImageUrl = null;
        BodyItemDecoration itemDecoration = null;
        String itemTitle = null;
        BodyItemDecoration itemDecorationImage = null;
        BodyDataItem item = this.mItem;

        // Mask 0x11 is the item bit or the full-rebind bit; when only the position, presenter or
        // section bits are set, every view write is skipped.
        if ((dirtyFlags & 0x11L) != 0) {



                if (item != null) {
                    itemDecoration = item.getBodyItemDecoration();
                    itemValueInfo = item.getSubText();
                    itemTitle = item.getTitle();
                    itemLayoutProperty = item.getImage();
                    // The image URL is always null here, so setCustomImage works from the
                    // PictureObject and the child decoration alone.
                    itemLayoutPropertyImageUrl = null;
                    itemStatsValue = item.getRating();
                }
                // The child decoration is read from the item's decoration and styles both the
                // image and the container.
                if (itemDecoration != null) {
                    itemDecorationImage = itemDecoration.getChildItemDecoration();
                }
                if (itemStatsValue != null) {
                    stringValueOfItemStatsValue = itemStatsValue.toString();
                }
                itemStatsValueNotNull = itemStatsValue != null;
                // The rating color is computed on every item pass, even when the rating is null.
                ratingColor = AvatarDrawableUtil.getRatingColorFromFloat(itemStatsValue);
                // Bits 0x40 and 0x20 record in the local flags which rating case was taken; only
                // 0x40 is read afterwards, by the separator check.
                if (itemStatsValueNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // the separator is shown only when the item has both a stats value and a title
        boolean separatorVisible = (dirtyFlags & 0x11L) != 0 && itemStatsValueNotNull
                && (dirtyFlags & 0x40L) != 0 && itemTitle != null;
        // Example: an item with rating 4.5f and a title passes true for both the separator and the
        // rating container, tints the container with its color and sets the subtitle to "4.5";
        // with a null rating both visibility calls get false and the subtitle gets null.
        if ((dirtyFlags & 0x11L) != 0) {

            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.card, itemDecoration);
            UcSharedBindingAdaptersKt.setCustomImage(this.image, itemLayoutProperty, itemLayoutPropertyImageUrl, itemDecorationImage);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.container, itemDecorationImage);
            UcSharedBindingAdaptersKt.setVisibility(this.separator, separatorVisible);
            UcSharedBindingAdaptersKt.setTint(this.actionsContainer, ratingColor);
            UcSharedBindingAdaptersKt.setVisibility(this.actionsContainer, itemStatsValueNotNull);
            UcSharedBindingAdaptersKt.setSpannifyText(this.title, itemTitle);
            TextViewBindingAdapter.setText(this.subtitle, stringValueOfItemStatsValue);
            TextViewBindingAdapter.setText(this.caption, itemValueInfo);
        }
        // The listener is attached only when the full-rebind bit is set, which happens each time
        // invalidateAll runs.
        if ((dirtyFlags & 0x10L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
    }

    @Override
        public final void onClicked(int index, android.view.View view) {
        // Item
        com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem item = this.mItem;
        // sectionIndex
        int sectionIndex = this.mItemCount;
        // position
        int position = this.mItemIndex;
        // viewModel
        com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a presenter the click is dropped; the indices are read from the fields at click
        // time, not from the last rebind.
        if (viewModelJavaLangObjectNull) {


            viewModel.onSpotLightItemClick(view, item, position, sectionIndex);
        }
    }
}
