/*
 * Binds a home-screen header card: the ImageSubtitleIconItem's header data supplies an image, an
 * icon glyph and color, a title and a background color. A click on the root reports the header
 * data, position and index to the listener. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits, recomputes the header-derived values only when the header bit
 * or the full-refresh bit is set, and attaches the click listener only on full refresh. The icon,
 * image and title views and the cardItem, listener, index and position fields come from the
 * superclass.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageSubtitleIconItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class HeaderItemBinding extends CardBaseBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts two views into binding slots 4 and 5 by their IDs, so mapBindings can fill the
        // 6-slot array together with the root and the three views that get data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.homescreen_item_header_icon_container, 4);
        sViewsWithIds.put(ViewIds.guideline5, 5);
    }
    /**
     * Bits: 0x1 header, 0x2 index, 0x4 listener, 0x8 position, 0x10 full refresh; changed by
     * setters and executeBindings only under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public HeaderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root ConstraintLayout, 1 image, 2 title, 3 icon, 4 icon container, 5
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, guideline first, so the slots go in as
        // 5, 3, 4, 1, 2; slot 0, the root, stays in this class as rootView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (IconTextView) bindings[3]
            , (com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout) bindings[4]
            , (CachedImageView) bindings[1]
            , (UCTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        // Starts with the full-refresh bit so the first pass binds every view and the root click
        // listener.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's item variable is routed to setHeader. Unknown ids return false, and (int)
        // unboxing means a null index or position throws NullPointerException.
        if (BR.item == variableId) {
            setHeader((ImageSubtitleIconItem) variable);
        }
        else if (BR.index == variableId) {
            setIndex((int) variable);
        }
        else if (BR.listener == variableId) {
            setListener((HomeScreenItemListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into the inherited cardItem field and sets bit 0x1, which drives every view update in
     * executeBindings except the click listener.
     */
    public void setHeader(@Nullable ImageSubtitleIconItem Header) {
        this.cardItem = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable HomeScreenItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setIndex(int Index) {
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock lets a setter that runs during the view
            // updates queue its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean headerIconIconVisible = false;
        java.lang.String headerIconTextColor = null;
        java.lang.String headerIconIconValue = null;
        com.welbevia.welbevia.core.homescreen.postoffice.response.ImageSubtitleIconItem header = this.cardItem;
        com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData headerData = null;
        java.lang.String headerTitleValue = null;
        java.lang.String headerBackground = null;
        com.welbevia.welbevia.ucshared.models.Icon headerIcon = null;
        com.welbevia.welbevia.common.PictureObject headerPicture = null;
        boolean headerTitleVisible = false;

        // Entered for 0x1 (header changed) or 0x10 (full refresh); a change to index, listener or
        // position alone skips all view work.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null header or null header data leaves picture, background, icon and title
                // null. These become a hidden image and title, a white background, and null icon
                // text and color.
                if (header != null) {
                    // read header.headerData
                    headerData = header.getData();
                }


                if (headerData != null) {
                    // read headerData.picture
                    headerPicture = headerData.getPicture();
                    // read headerData.bgColor
                    headerBackground = headerData.getBgColor();
                    // read headerData.icon
                    headerIcon = headerData.getIcon();
                    // read headerData.title
                    headerTitleValue = headerData.getTitle();
                }


                // read headerPicture != null
                boolean headerPictureJavaLangObjectNull = (headerPicture) != (null);
                // read headerBackground != null
                boolean headerBackgroundJavaLangObjectNull = (headerBackground) != (null);
                // read headerTitleValue != null
                boolean headerTitleValueJavaLangObjectNull = (headerTitleValue) != (null);


                if((dirtyFlags & 0x11L) != 0) {
                    if(headerBackgroundJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(headerTitleValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                headerIconIconVisible = headerPictureJavaLangObjectNull ? true : false;
                // read headerBackground != null ? headerBackground : "#FFFFFF"
                headerBackground = headerBackgroundJavaLangObjectNull ? headerBackground : "#FFFFFF";
                // read headerTitleValue != null ? (!headerTitleValue.trim().isEmpty()) : false
                boolean headerTitleValueIsEmpty = false;
                // headerTitleValueIsEmpty ends up true only when the title is non-null and has
                // text left after trim. Example: "  " trims to "" so the title is hidden; " Deals
                // " trims to "Deals" and is shown.
                if(headerTitleValueJavaLangObjectNull) {



                    // read headerTitleValue.trim()
                    java.lang.String headerTitleValueTrim = null;
                    // read headerTitleValue.trim().isEmpty()
                    boolean headerTitleValueTrimIsEmpty = false;

                    headerTitleValueTrim = headerTitleValue.trim();
                    headerTitleValueTrimIsEmpty = headerTitleValueTrim.isEmpty();

                    headerTitleValueIsEmpty = !headerTitleValueTrimIsEmpty;
                }
                else {
                    headerTitleValueIsEmpty = false;
                }


                headerTitleVisible = headerTitleValueIsEmpty ? true : false;


                if (headerIcon != null) {
                    // read headerIcon.color
                    headerIconTextColor = headerIcon.getIconColor();
                    // read headerIcon.text
                    headerIconIconValue = headerIcon.getIconText();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setIconText(this.icon, headerIconIconValue);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setIconTextColor(this.icon, headerIconTextColor);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setVisibility(this.image, headerIconIconVisible);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setCustomImage(this.image, headerPicture, null, null);
            // The untrimmed title is bound even when it is hidden, so its leading and trailing
            // spaces reach the view.
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setSpannifyText(this.title, headerTitleValue);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setVisibility(this.title, headerTitleVisible);
            // The background goes on rootView, the ConstraintLayout from slot 0.
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setBackgroundColor(this.rootView, headerBackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full refresh; the callback reads cardItem, listener, position and
            // index when clicked, so later setter calls need no new listener.
            this.rootView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // header
        com.welbevia.welbevia.core.homescreen.postoffice.response.ImageSubtitleIconItem header = this.cardItem;
        // index
        int index = this.index;
        // position
        int position = this.position;
        // listener
        com.welbevia.welbevia.core.homescreen.HeaderItemListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // header != null
        boolean headerJavaLangObjectNull = false;


        // The call needs both a non-null listener and a non-null header. The header's data is then
        // passed as getData returns it, so it may still be null. Fields are read at click time, so
        // the latest position and index are reported.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            headerJavaLangObjectNull = (header) != (null);
            if (headerJavaLangObjectNull) {




                listener.onHeaderItemClick(callbackArg_0, header.getData(), position, index);
            }
        }
    }
}
