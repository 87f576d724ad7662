/*
 * Binds a BodyDataItem to a strip card: title and subtitle text models, a ribbon label, a main
 * image, an icon thumbnail and a decoration on the outer frame. Taps on the inner layout go to
 * onStripItemClick. Each setter stores its value in a base-class field, sets a dirty bit and asks
 * for a rebind. executeBindings takes and clears the flags, updates the item views on 0x1 or 0x10,
 * and attaches the click listener only on 0x10. onClicked reads the item, the listener and both
 * int fields at the moment of the tap, so it passes whatever was set most recently.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;
import com.welbevia.welbevia.ucshared.models.TextModel;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class StripItemBinding extends ItemBannerBaseBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two views that have ids but no bound values go into slots 7 and 8. The constructor
        // passes them on as the plain View and the IconTextView arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.view5, 7);
        sViewsWithIds.put(com.welbevia.welbevia.core.ViewIds.iconTextView8, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1573;

    public StripItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots (0 to 8), so the count must cover the highest index used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public StripItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer UcFrameLayout and slot 1 is the inner ConstraintLayout kept in
        // mboundView0. The click listener goes on slot 1, not on the frame.
        super(bindingComponent, root, 0
            , (UCTextView) bindings[5]
            , (UCTextView) bindings[6]
            , (CachedImageView) bindings[2]
            , (UCTextView) bindings[4]
            , (CachedImageView) bindings[3]
            , (IconTextView) bindings[8]
            , (UcFrameLayout) bindings[0]
            , (View) bindings[7]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        // this.frameLayout is the base class field for slot 0, not the root parameter.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1573 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it matches mask 0x11 for the item views and mask
                // 0x10 for the click listener.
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
        // Returns false for ids this layout does not use. position and count are unboxed from
        // Integer, so a null there throws NullPointerException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BodyDataItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BodyDataItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches mask 0x11, which drives all six view updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        this.mClickHandler = Listener;
        synchronized(this) {
            // No binding step tests bit 0x4. The listener matters only when onClicked reads
            // mClickHandler during a tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * No binding step tests bit 0x2. The stored int matters only when onClicked reads it.
     */
    public void setPosition(int Position) {
        this.mCount = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * No binding step tests bit 0x8 either. The stored int is read only by onClicked.
     */
    public void setCount(int Count) {
        this.mPosition = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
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
            // The flags are copied and cleared under the lock, so setter calls during binding set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BodyDataItem item = this.mItem;
        PictureObject itemGetImage = null;
        String itemGetLabel = null;
        BodyItemDecoration itemGetDecoration = null;
        PictureObject itemGetIcon = null;
        TextModel itemGetTitle = null;
        TextModel itemGetSubtitle = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null item leaves all six values null, and those nulls are still passed to the
                // adapters below.
                if (item != null) {
                    // read item.getDecoration()
                    itemGetDecoration = item.getBodyItemDecoration();
                    // read item.getTitle()
                    itemGetTitle = item.getHeading();
                    // read item.getRibbonText()
                    itemGetLabel = item.getRibbonText();
                    // read item.getImage()
                    itemGetImage = item.getImage();
                    // read item.getIcon()
                    itemGetIcon = item.getIcon();
                    // read item.getSubtitle()
                    itemGetSubtitle = item.getSubHeading();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setCustomText(this.titleText, itemGetTitle);
            UcSharedBindingAdaptersKt.setCustomText(this.subtitleText, itemGetSubtitle);
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, itemGetImage, null, null);
            // The ribbon label is a plain String, unlike title and subtitle, which are TextModel
            // objects, so it goes through the spannify text adapter.
            UcSharedBindingAdaptersKt.setCustomTextSpannify(this.priceText, itemGetLabel);
            UcSharedBindingAdaptersKt.setCustomImage(this.thumbnailView, itemGetIcon, null, null);
            // The decoration is applied to the slot 0 frame, the outermost bound view.
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.frameLayout, itemGetDecoration);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback object is fixed at construction, so it only needs attaching on a full
            // refresh.
            this.mboundView0.setOnClickListener(mCallback1573);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int count = this.mCount;
        BodyDataItem item = this.mItem;
        com.welbevia.welbevia.core.homescreen.HomeScreenItemListener clickHandler = this.mClickHandler;
        int position = this.mPosition;



        // Only a missing listener drops the tap. A null item is still forwarded to
        // onStripItemClick.
        if (clickHandler != null) {
            clickHandler.onStripItemClick(callbackArg_0, item, position, count);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
