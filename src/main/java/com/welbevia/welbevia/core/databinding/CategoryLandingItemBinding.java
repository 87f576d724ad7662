/*
 * Binds one category landing list item's data to an icon font, an optional image, a title and a
 * body text, and sends container clicks to a listener. Setters store values, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the flags, clears
 * them, and rewrites the views from the item's body data. Clicks pass through a
 * PositionClickListener into onClicked, which reads the current item and listener at click time.
 * Position and span are stored without setting any dirty bit, so those two setters never cause a
 * rebind by themselves.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ListDetailsItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.Icon;
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel;

/**
 * Uses mDirtyFlags bit 0x1 for the item, 0x4 for the listener and 0x10 for a full refresh. The
 * item, listener, position and span fields are inherited.
 */
public class CategoryLandingItemBinding extends IconTitleBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.welbevia.welbevia.widgetstore.CachedImageView iconImage;
    @NonNull
    public final com.welbevia.welbevia.widgetstore.IconTextView iconTextView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickCallback;

    public CategoryLandingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots. The second constructor reads slots 0 to 2 into this class's
        // fields and passes slots 3 to 5 to the superclass views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CategoryLandingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[5]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
            , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, so those tags do not stay on
        // the views.
        this.iconView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconImage = (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1];
        this.iconImage.setTag(null);
        this.iconTextView = (com.welbevia.welbevia.widgetstore.IconTextView) bindings[2];
        this.iconTextView.setTag(null);
        this.titleView.setTag(null);
        this.txt.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        // Runs after every view field is assigned, because the binding pass it schedules touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x10 falls inside both the
                // 0x11 and the 0x10 checks, so the next pass rewrites every view and the click
                // listener.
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
        // An unknown id returns false. A value of the wrong type throws ClassCastException, and a
        // null Integer for position or span throws NullPointerException when it is unboxed into
        // the int setters.
        if (BR.item == variableId) {
            setCategoryItem((com.welbevia.welbevia.core.homescreen.postoffice.response.ListDetailsItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        }
        else if (BR.span == variableId) {
            setSpan((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.ListDetailsItem CategoryItem) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mItem = CategoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Stored only: no dirty bit and no rebind, so the views do not change from this call
        // alone.
        this.mIndex = Position;
    }
    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        // Bit 0x4 is outside both the 0x11 and 0x10 masks, so executeBindings does no view work
        // for it. onClicked reads the new listener when the next click arrives.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setSpan(int Span) {
        this.mCount = Span;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the flags and clearing them under the lock means a setter that runs during this
        // pass marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconModelText = null;
        String iconModelColor = null;
        String iconText = null;
        String iconColor = null;
        String primaryText = null;
        String text = null;
        PictureObject image = null;
        int iconViewVisibility = 0;
        int iconImageVisibility = 0;
        int iconTextViewVisibility = 0;
        int titleVisibility = 0;
        com.welbevia.welbevia.core.homescreen.postoffice.response.ListDetailsItem item = mItem;

        // 0x11 is the item bit or the full-refresh bit. After setCategoryItem alone the flags are
        // 0x1, and 0x1 & 0x11 is nonzero, so this runs. After setListener alone the flags are 0x4,
        // and 0x4 & 0x11 is 0, so it is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                // read CategoryItem.bodyDataItem
                BodyDataItem bodyDataItem = (item != null) ? item.getBodyDataItem() : null;
                IconModel iconModel = null;
                Icon icon = null;

                // A null item or null body data leaves every value null. That makes iconView,
                // iconImage and titleView GONE, and iconTextView VISIBLE because noImage is true.
                if (bodyDataItem != null) {
                    iconModel = bodyDataItem.getRightIcon();
                    text = bodyDataItem.getText();
                    image = bodyDataItem.getImage();
                    primaryText = bodyDataItem.getTitle();
                    icon = bodyDataItem.getIconFont();
                }

                iconModelText = (iconModel != null) ? iconModel.getIconText() : null;
                iconModelColor = (iconModel != null) ? iconModel.getIconColor() : null;
                boolean hasIconModel = (iconModel) != (null);
                boolean noImage = (image) == (null);
                boolean hasImage = (image) != (null);
                boolean hasPrimaryText = (primaryText) != (null);

                // These bits are set only in the local copy, which is read afterwards just by the
                // 0x11 and 0x10 checks below.
                if((dirtyFlags & 0x11L) != 0) {
                    if(hasIconModel) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(noImage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(hasImage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(hasPrimaryText) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if (icon != null) {
                    iconText = icon.getIconText();
                    iconColor = icon.getIconColor();
                }

                    // Example: an image with a null title gives iconImage VISIBLE, iconTextView
                    // GONE and titleView GONE. iconView depends only on whether the right-icon
                    // model is present.
                    iconViewVisibility = ((hasIconModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // the icon font is shown only when there is no image
                    iconTextViewVisibility = ((noImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    iconImageVisibility = ((hasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    titleVisibility = ((hasPrimaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The adapters are called even with null values, so binding a new item overwrites
            // text, colours and the image left from the previous one.
            UcSharedBindingAdaptersKt.setIconText(this.iconView, iconModelText);
            UcSharedBindingAdaptersKt.setIconTextColor(this.iconView, iconModelColor);
            this.iconView.setVisibility(iconViewVisibility);
            this.iconImage.setVisibility(iconImageVisibility);
            // The two trailing arguments to setCustomImage are always null here.
            UcSharedBindingAdaptersKt.setCustomImage(this.iconImage, image, null, null);
            UcSharedBindingAdaptersKt.setIconText(this.iconTextView, iconText);
            UcSharedBindingAdaptersKt.setIconTextColor(this.iconTextView, iconColor);
            this.iconTextView.setVisibility(iconTextViewVisibility);
            TextViewBindingAdapter.setText(this.titleView, primaryText);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.txt, text);
        }
        // Only the full-refresh bit reaches this, so in practice the listener is set by the
        // constructor's invalidateAll. It need not be set again, because onClicked reads current
        // fields on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mClickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int __internalIndex, View viewArg) {
        // Copying into locals makes the null check and the call use the same references.
        ListDetailsItem mItem = this.mItem;
        HomeScreenItemListener mListener = this.mListener;
        if (mListener != null && mItem != null) {
            // The positions come from the item itself, not from the value stored by setPosition.
            mListener.onCategoryLandingPageCategoryListItemClick(viewArg, mItem.getBodyDataItem(), mItem.getParentPosition(), mItem.getItemPosition());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
