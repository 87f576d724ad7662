/*
 * Data binding for an old-subscription call-to-action row. setItem and setPresenter store their
 * values, set a dirty bit and schedule a rebind, and executeBindings copies the item's background
 * color, text color and text onto the container and subtitle. One PositionClickListener, created
 * in the constructor, is attached to the container on a full rebind, and clicks come back through
 * onClicked, which forwards the current item to the presenter. The presenter is read only at click
 * time, so changing it never needs a view update.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;

public class OldSubscriptionCtaItemBinding extends SubscriptionCtaItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers slot 3 of the four-slot bindings array, which the constructor passes to the
        // parent right after the container from slot 1.
        sViewsWithIds.put(ViewIds.home_screen_img_text_cta_item_free, 3);
    }
    // dirty flags: 0x1 item, 0x2 presenter, 0x4 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public OldSubscriptionCtaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OldSubscriptionCtaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbevia.welbevia.widgetstore.UcRelativeLayout) bindings[1]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
            );
        // Bound views have their tags cleared after mapping, and the root gets its own binding tag
        // from setRootTag.
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Index 1 is the value passed back to onClicked; this single listener instance is reused
        // across rebinds.
        clickListener = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only the full-rebind bit
                // 0x4, which the item mask 0x5 also covers, so every view is rewritten on the next
                // pass.
                mDirtyFlags = 0x4L;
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
        // Ids other than BR.item and BR.presenter fall through and return false.
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem Item) {
        // The value is stored before the dirty bit is set, so the scheduled executeBindings reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Presenter) {
        this.mViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Flags are taken and cleared under the lock, so setter calls that arrive during the
            // pass mark a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextColor = null;
        java.lang.String itemText = null;
        java.lang.String itemBgColor = null;
        com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem item = this.mItem;

        // Mask 0x5 is the item bit or the full-rebind bit; with a null item all three strings stay
        // null and are still passed to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.bgColor
                    itemBgColor = item.getBgColor();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setBackgroundColor(this.container, itemBgColor);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setTextColor(this.subtitle, itemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemText);
        }
        // The click listener is attached only on a full rebind, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
        public final void onClicked(int index, android.view.View view) {
        com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem item = this.mItem;
        com.welbevia.welbevia.core.homescreen.HomeScreenItemListener viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no presenter the click is dropped; the item may still be null and is passed on as
        // is.
        if (viewModelJavaLangObjectNull) {


            viewModel.onOldSubscriptionCtaClicked(view, item);
        }
    }
}
