/*
 * Binds a category collection tile. setItem and setListener store a variable, set a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * reads padding, icon, title and subtitle from the item and pushes them onto the views. On a full
 * rebind it also attaches the click callback. Clicks reach onClicked through
 * PositionClickListener, which forwards the item's body data and positions to the listener. The
 * dirty bits are 0x1 for the item, 0x4 for the listener and 0x10 for invalidateAll.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.BR;

public class CategoryCollectionItemBindingImpl extends HomeTileBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The image container has an id but no bound expression, so this entry makes mapBindings
        // place it at index 4 of the bindings array.
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.homescreen_category_collection_template_item_image_container, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Each bit marks one kind of pending change. The -1 start value is replaced by invalidateAll
     * in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CategoryCollectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: index 0 is the root ConstraintLayout, 1 to 3
        // are the bound image and text views, and 4 is the image container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CategoryCollectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1]
                , (com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout) bindings[4]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
        );
        // Clears the view tags that mapBindings used to locate these views.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // The callback is created once and reused. executeBindings attaches it to the root; it
        // calls back into onClicked.
        mCallback6 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs any pending bits. Nothing is lost, because 0x10 passes both
            // checks in executeBindings.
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
        // Returns false for ids this layout does not use, so callers can tell the variable was
        // ignored. A wrong type throws ClassCastException, and a null Integer for position or
        // index throws when unboxed.
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem Item) {
        this.tileData = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // requestRebind schedules executeBindings, so the views update on a later pass rather than
        // inside this call.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        this.homeItem = Listener;
        synchronized (this) {
            // The 0x4 bit matches neither mask in executeBindings. onClicked reads homeItem when
            // a click happens, so no view needs updating.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * setPosition and setIndex only store the value; they set no dirty bit and request no rebind,
     * so calling them alone starts no binding pass.
     */
    public void setPosition(int Position) {
        this.itemPosition = Position;
    }

    public void setIndex(int Index) {
        this.itemCount = Index;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view in this pass is bound from the same
        // object.
        com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem Item = tileData;

        java.lang.String ItemIconImage = null;
        boolean categoryTitleVisible = false;
        java.lang.String ItemTitle = null;
        java.lang.String ItemCategoryCollectionItemSubtitle = null;
        com.welbevia.welbevia.common.PictureObject ItemIcon = null;
        // These defaults are what gets applied when the item, its padding or its body data is
        // null. The padding then becomes 0 on all four sides and the texts become null.
        int containerPaddingStart = 0;
        int containerPaddingTop = 0;
        int containerPaddingBottom = 0;
        int containerPaddingEnd = 0;
        com.welbevia.welbevia.ucshared.models.BodyItemDecoration ItemIconDecoration = null;

        // 0x11 combines the item bit and the full-rebind bit. For example, after only setItem the
        // flags are 0x1, and 0x1 & 0x11 = 0x1, so the views update. After only setListener they
        // are 0x4, and 0x4 & 0x11 = 0, so nothing here runs.
        if ((dirtyFlags & 0x11L) != 0) {
            if (Item != null) {
                // read Item.padding
                com.welbevia.welbevia.ucshared.models.Padding ItemCategoryCollectionPadding = Item.getPadding();
                // read Item.bodyDataItem
                com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem ItemBodyDataItem = Item.getBodyDataItem();

                if (ItemCategoryCollectionPadding != null) {
                    containerPaddingStart = ItemCategoryCollectionPadding.getStart();
                    containerPaddingTop = ItemCategoryCollectionPadding.getTop();
                    containerPaddingBottom = ItemCategoryCollectionPadding.getBottom();
                    containerPaddingEnd = ItemCategoryCollectionPadding.getEnd();
                }

                if (ItemBodyDataItem != null) {
                    ItemCategoryCollectionItemSubtitle = ItemBodyDataItem.getSubtitle();
                    ItemIcon = ItemBodyDataItem.getIcon();
                    ItemTitle = ItemBodyDataItem.getTitle();
                    ItemIconDecoration = ItemBodyDataItem.getBodyItemDecoration();
                    // Every path leaves this null, so setCustomImage always receives a null string
                    // here and works from the icon object and decoration.
                    ItemIconImage = null;
                }
            }

            // the title is shown only when there is one
            categoryTitleVisible = ItemTitle != null;
        }
        // Uses the same mask as the block above, so the values computed there are always applied
        // in the same pass.
        if ((dirtyFlags & 0x11L) != 0) {
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setCustomImage(this.iconImage, ItemIcon, ItemIconImage, ItemIconDecoration);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setVisibility(this.titleText, categoryTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ItemCategoryCollectionItemSubtitle);
            // Start and end padding follow the layout direction rather than fixed left and right.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, containerPaddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, containerPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, containerPaddingEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, containerPaddingBottom);
        }
        // 0x10 is only set by invalidateAll, so the click listener is attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClicked(int position, android.view.View view) {
        // Reads the fields at click time, so the latest listener and item are used even if no
        // rebind has run since they were set.
        com.welbevia.welbevia.core.homescreen.HomeScreenItemListener homeItem = this.homeItem;
        com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem tileData = this.tileData;
        // A click is dropped when either the listener or the item is unset.
        if (homeItem != null && tileData != null) {
            // The position argument is not used; both positions passed on come from the item
            // itself.
            homeItem.onCategoryCollectionItemClick(view, tileData.getBodyDataItem(), tileData.getParentPosition(), tileData.getItemPosition());
        }
    }
}
