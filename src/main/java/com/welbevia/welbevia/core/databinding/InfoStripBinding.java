/*
 * Binds an info strip item to an icon and a rich-text title inside a clickable ConstraintLayout,
 * and reports clicks to a home screen listener. It uses the same dirty-bit scheme as the other
 * item bindings: 0x1 item, 0x2 position, 0x4 listener, 0x8 index and 0x10 full refresh. Only 0x1
 * and 0x10 update views. setPosition stores into the inherited itemCount field and setIndex stores
 * into itemPosition, and onClicked reads them back from those fields.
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
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.InfoStripItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class InfoStripBinding extends ImageTextBinding implements
                                                      PositionClickListener.ClickCallback {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags;
    
    @NonNull
    public final ConstraintLayout mRootView;
    
    static {
        sIncludes = null;
        // No views are looked up by id: the three slots hold the root and two tagged views.
        sViewsWithIds = null;
    }
    
    public InfoStripBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
             ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InfoStripBinding(DataBindingComponent bindingComponent, View root,@NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (CachedImageView) bindings[1], (UCTextView) bindings[2]
        );
        // -1 is replaced by 0x10 in invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.iconImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object) null);
        setRootTag(root);
        // listeners
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void onClicked(int positionClickId, View view) {
        // position comes from itemCount, written by setPosition, and index comes from
        // itemPosition, written by setIndex.
        InfoStripItem item = this.imageTextModel;
        int position = this.itemCount;
        int index = this.itemPosition;
        HomeScreenItemListener listener = this.homeScreenActions;
        // A click is dropped until both the strip and the listener are set. The listener receives
        // the strip's body data item, not the strip itself, with index before position.
        if (listener != null && item != null) {
            listener.onInfoStripClicked(view, item.getBodyDataItem(), index, position);
        }
    }
    
    public void setInfoStrip(@Nullable InfoStripItem infoStrip) {
        this.imageTextModel = infoStrip;
        synchronized(this) {
            // Marks the item bit, which is one of the two bits that executeBindings turns into
            // view updates.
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
        this.itemCount = position;
        synchronized(this) {
            // Only records the position for click time; the 0x2 bit matches no branch in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    
    public void setIndex(int index) {
        this.itemPosition = index;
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
            setInfoStrip((InfoStripItem) variable);
        } else if (BR.position == variableId) {
            // Position and index are unboxed from Integer, so a null value throws
            // NullPointerException.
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
            // Read and clear in one locked step, so a setter called meanwhile either is handled in
            // this pass or schedules the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoStripItem infoStrip = this.imageTextModel;
        String infoStripBodyDataItemRichText = null;
        PictureObject infoStripBodyDataItemIcon = null;
        BodyDataItem infoStripBodyDataItem = null;

        // Runs on an item change or a full refresh. A null strip or body data item leaves the icon
        // and the text null, and they are passed to the adapters as they are.
        if ((dirtyFlags & 0x11L) != 0) {

            if (infoStrip != null) {
                // read imageTextModel.bodyDataItem
                infoStripBodyDataItem = infoStrip.getBodyDataItem();
            }

            if (infoStripBodyDataItem != null) {
                // read imageTextModel.bodyDataItem.getIcon()
                infoStripBodyDataItemIcon = infoStripBodyDataItem.getIcon();
                // read imageTextModel.bodyDataItem.getRichText()
                infoStripBodyDataItemRichText = infoStripBodyDataItem.getText();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            UcSharedBindingAdaptersKt.setCustomImage(this.iconImage, infoStripBodyDataItemIcon, (String) null, null);
            UcSharedBindingAdaptersKt.setSpannifyText(this.titleText, infoStripBodyDataItemRichText);
        }
        // The final click wrapper is attached only on a full refresh.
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
            // Overwrites any pending bits with 0x10, which covers every update in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
