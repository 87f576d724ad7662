/*
 * Binds one bullet entry to a row made of an icon glyph and a text label. setItem, directly or
 * through setVariable, stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the object lock. When bit 0x1 or the full-invalidate bit
 * 0x10 is set, it reads the text and icon font from the item's body data and pushes them to the
 * views. A null item, body or icon yields null strings for the adapters. Listener, position and
 * count are only stored and never mark anything dirty.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BulletsItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.Icon;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class IconTextItemBinding extends BaseHomeItemBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final IconTextView icon;
    @NonNull
    public final UCTextView text;

    public IconTextItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Asks mapBindings for three slots; the next constructor reads them as root layout, icon
        // and text at indices 0 to 2.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
    }
    public IconTextItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured.
        this.rootLayout.setTag(null);
        this.icon = (IconTextView) bindings[1];
        this.icon.setTag(null);
        this.text = (UCTextView) bindings[2];
        this.text.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(_root);
        // Schedules the first binding pass so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing discards other bits; executeBindings tests mask 0x11,
            // so 0x10 alone refreshes the views just as a new item does.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared every flag bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids are compared in turn; an id matching none of the four returns false, so callers
        // can tell that this layout does not use that variable.
        if (BR.item == variableId) {
            setItem((BulletsItem) variable);
        }
        else if (BR.position == variableId) {
            // Casting an Object to int unboxes an Integer: a null value throws
            // NullPointerException and any other boxed type throws ClassCastException.
            setPosition((int) variable);
        }
        else if (BR.count == variableId) {
            setCount((int) variable);
        }
        else if (BR.listener == variableId) {
            setListener((HomeScreenItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BulletsItem item) {
        this.item = item;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x10 from invalidateAll, so one pass handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of the item before the rebind is requested; the views change only
        // when executeBindings later runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable HomeScreenItemListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.itemPosition = position;
    }

    public void setCount(int count) {
        // count is stored in itemIndex, while setPosition writes itemPosition; neither requests a
        // rebind.
        this.itemIndex = count;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setItem made during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BulletsItem item = (BulletsItem) this.item;
        String iconText = null;
        String iconColor = null;
        String bodyText = null;

        // Example: after invalidateAll, dirtyFlags is 0x10, and 0x10 & 0x11 is nonzero, so the
        // values are read; with 0, nothing is read or written.
        if ((dirtyFlags & 0x11L) != 0) {
            BodyDataItem bodyDataItem = null;
            if (item != null) {
                bodyDataItem = item.getBodyDataItem();
            }
            Icon bodyIcon = null;
            if (bodyDataItem != null) {
                bodyText = bodyDataItem.getText();
                bodyIcon = bodyDataItem.getIconFont();
            }
            if (bodyIcon != null) {
                iconColor = bodyIcon.getIconColor();
                iconText = bodyIcon.getIconText();
            }
        }
        // Uses the same mask as the read, so the views are written only when the values were just
        // read and the null defaults never overwrite them.
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setIconText(this.icon, iconText);
            UcSharedBindingAdaptersKt.setIconTextColor(this.icon, iconColor);
            TextViewBindingAdapter.setText(this.text, bodyText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll later replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
