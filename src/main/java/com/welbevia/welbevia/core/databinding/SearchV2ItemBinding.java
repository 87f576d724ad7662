/*
 * Binds a search result item to an avatar image, a rich title, a dot-separated subtitle and an
 * action text, and sends root clicks to a home screen listener. Setting the item or the listener
 * marks a dirty bit and requests a rebind, while setPosition and setIndex only store their values.
 * executeBindings derives the avatar's image effect from the item's image shape and updates the
 * views on an item change or a full refresh. The click listener is attached only on a full
 * refresh.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SearchItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.List;

public class SearchV2ItemBinding extends ProfileHeaderBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRootView;
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The linear layout is found by view id and placed in slot 5. Slots 1 to 4 are tagged
        // views and slot 0 is the root, six slots in all.
        sViewsWithIds.put(ViewIds.linear_layout, 5);
    }

    public SearchV2ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SearchV2ItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (CachedImageView) bindings[1], (LinearLayout) bindings[5], (UCTextView) bindings[4], (UCTextView) bindings[3], (UCTextView) bindings[2]);
        // -1 is replaced by 0x10 in invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.avatarImage.setTag((Object) null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onClicked(int _positionClickId, View view) {
        // item null check
        SearchItem item = this.profileHeaderModel;
        // listener null check
        HomeScreenItemListener listener = this.homeScreenActions;
        if (listener != null && item != null) {
            // The parent and item positions come from the search item itself, not from setPosition
            // or setIndex. A click is dropped until both the item and the listener are set.
            listener.onSearchV2SearchItemClick(view, item.getBodyDataItem(), item.getParentPosition(), item.getItemPosition());
        }
    }

    public void setItem(@Nullable SearchItem item) {
        this.profileHeaderModel = item;
        synchronized (this) {
            // Bit layout here: 0x1 item, 0x4 listener, 0x10 full refresh; position and index have
            // no bit.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable HomeScreenItemListener listener) {
        this.homeScreenActions = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(int position) {
        // Stores into the inherited columnIndex only; no bit is set, no property change is sent
        // and no rebind is requested.
        this.columnIndex = position;
    }

    public void setIndex(int index) {
        this.itemPosition = index;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SearchItem) variable);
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
        synchronized (this) {
            // Copy and clear under the lock, so a concurrent setItem either is handled in this
            // pass or sets its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItem searchItem = this.profileHeaderModel;
        String searchItemImageEffect = null;
        boolean searchItemBodyDataItemRichTitleNotNull = false;
        PictureObject searchItemBodyDataItemImage = null;
        String searchItemBodyDataItemImageShape = null;
        List<String> searchItemBodyDataItemSubtitleParts = null;
        BodyDataItem searchItemBodyDataItem = null;
        String searchItemBodyDataItemActionText = null;
        String searchItemBodyDataItemRichTitle = null;
        boolean searchItemBodyDataItemImageShapeEqualsOval = false;

        // Item change or full refresh. A null item or body data item leaves the texts, the
        // subtitle list and the image null.
        if ((dirtyFlags & 0x11l) != 0) {

            if (searchItem != null) {
                searchItemBodyDataItem = searchItem.getBodyDataItem();
            }

            if (searchItemBodyDataItem != null) {
                searchItemBodyDataItemActionText = searchItemBodyDataItem.getText();
                searchItemBodyDataItemRichTitle = searchItemBodyDataItem.getTitle();
                searchItemBodyDataItemSubtitleParts = searchItemBodyDataItem.getSubtitles();
                searchItemBodyDataItemImage = searchItemBodyDataItem.getImage();

                searchItemBodyDataItemImageShape = searchItemBodyDataItem.getImageShape();
            }

            // The title view is shown only when the rich title is non-null.
            searchItemBodyDataItemRichTitleNotNull = (searchItemBodyDataItemRichTitle) != (null);

            // A null shape leaves the flag false. The match is an exact, case-sensitive equals
            // against "oval".
            if (searchItemBodyDataItemImageShape != null) {
                searchItemBodyDataItemImageShapeEqualsOval = searchItemBodyDataItemImageShape.equals("oval");
            }

            if ((dirtyFlags & 0x11l) != 0) {
                if (searchItemBodyDataItemImageShapeEqualsOval) {
                    dirtyFlags |= 0x40l;
                } else {
                    dirtyFlags |= 0x20l;
                }
            }

            // Example: the shape "oval" gives "circular", while "square" or a null shape gives
            // "cornered".
            searchItemImageEffect = searchItemBodyDataItemImageShapeEqualsOval ? "circular" : "cornered";
        }
        if ((dirtyFlags & 0x11l) != 0) {
            // The effect is set on the avatar before the image is loaded into the same view.
            UcSharedBindingAdaptersKt.setImageEffect(this.avatarImage, searchItemImageEffect);
            UcSharedBindingAdaptersKt.setCustomImage(this.avatarImage, searchItemBodyDataItemImage, (java.lang.String) null, null);

            UcSharedBindingAdaptersKt.setSpannifyText(this.titleText, searchItemBodyDataItemRichTitle);
            UcSharedBindingAdaptersKt.setVisibility(this.titleText, searchItemBodyDataItemRichTitleNotNull);

            // The whole subtitle list, possibly null, goes to setDotSeparatedText, which builds
            // the single subtitle text.
            UcSharedBindingAdaptersKt.setDotSeparatedText(this.subtitleText, searchItemBodyDataItemSubtitleParts);

            // The action text is taken from the body data item's getText and rendered through
            // setSpannifyText.
            UcSharedBindingAdaptersKt.setSpannifyText(this.actionText, searchItemBodyDataItemActionText);
        }
        if ((dirtyFlags & 0x10l) != 0) {
            // mCallback is final, so attaching it once per full refresh is enough.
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
        synchronized (this) {
            // Assigning 0x10 drops any pending bits, and 0x10 alone still triggers every update in
            // executeBindings.
            mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
