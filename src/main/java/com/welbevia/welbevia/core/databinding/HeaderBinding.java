/*
 * Data binding for a header with a title and subtitle on a ConstraintLayout root. setHeaderData
 * stores the data, sets dirty bit 0x1 and requests a rebind; executeBindings then reads
 * data.getData() for the title and subtitle, sets both texts and shows each view only when its
 * string is non-null and not blank. invalidateAll uses bit 0x4, so a data change and a full
 * refresh pass through the same 0x5 check. The listener is stored but never read while binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleData;

public class HeaderBinding extends AbstractHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: title, subtitle and root are all found by their layout tags, filling the 3 slots
     * passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public HeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title and slot 1 the subtitle, matching the superclass's argument order.
        super(bindingComponent, root, 0, (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[2]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[1]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; executeBindings treats it like a data change through
            // the 0x5 mask.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than data and listener return false, so the caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setHeaderData((HeaderTitleSubtitleData) variable);
        } else if (BR.listener == variableId) {
            setHomeItem((HomeScreenItemListener) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setHeaderData(@Nullable HeaderTitleSubtitleData headerData) {
        this.headerData = headerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only stores the listener: no dirty bit, notification or rebind follows, and executeBindings
     * does not read it.
     */
    public void setHomeItem(@Nullable HomeScreenItemListener homeItem) {
        this.homeItem = homeItem;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setHeaderData call made during binding
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderTitleSubtitleData headerData = this.headerData;
        java.lang.String headerDataHeaderDataSubtitle = null;
        java.lang.String headerDataHeaderDataTitle = null;
        boolean headerDataHeaderDataSubtitleBoolean = false;
        boolean headerDataHeaderDataSubtitle1 = false;
        boolean headerDataHeaderDataTitleBoolean = false;
        boolean headerDataHeaderDataTitle1 = false;
        com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData headerDataHeaderData = null;

        // 0x5 combines the data bit 0x1 and the refresh bit 0x4; with neither set, all locals keep
        // their null or false defaults and no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null header data or a null inner data leaves both strings null, which later
                // hides both views.
                if (headerData != null) {
                    // read headerData.headerData
                    headerDataHeaderData = headerData.getData();
                }


                if (headerDataHeaderData != null) {
                    // read headerData.headerData.subtitle
                    headerDataHeaderDataSubtitle = headerDataHeaderData.getSubtitle();
                    // read headerData.headerData.title
                    headerDataHeaderDataTitle = headerDataHeaderData.getTitle();
                }


                // read headerData.headerData.subtitle != null
                headerDataHeaderDataSubtitleBoolean = headerDataHeaderDataSubtitle != null;
                // read headerData.headerData.title != null
                headerDataHeaderDataTitleBoolean = headerDataHeaderDataTitle != null;
            // These bits go only into the local copy of the flags, recording which branch of each
            // null test was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(headerDataHeaderDataSubtitleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerDataHeaderDataTitleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read headerData.headerData.subtitle != null ? headerData.headerData.subtitle.trim().isEmpty() ^ true : false
                headerDataHeaderDataSubtitle1 = headerDataHeaderDataSubtitleBoolean ? (!((headerDataHeaderDataSubtitle != null) ? headerDataHeaderDataSubtitle.trim() : null).isEmpty()) : false;
                // read headerData.headerData.title != null ? headerData.headerData.title.trim().isEmpty() ^ true : false
                headerDataHeaderDataTitle1 = headerDataHeaderDataTitleBoolean ? (!((headerDataHeaderDataTitle != null) ? headerDataHeaderDataTitle.trim() : null).isEmpty()) : false;


                // title is shown only when it is present and not blank
                headerDataHeaderDataTitleBoolean = headerDataHeaderDataTitleBoolean ? headerDataHeaderDataTitle1 : false;
        }
        // Example: title "  Hello " is shown with its untrimmed text, since only the visibility
        // test trims; title "   " trims to empty, so the title is hidden though its text is still
        // set; a null subtitle gets text null and visibility false.
        if ((dirtyFlags & 0x5L) != 0) {
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setSpannifyText(this.title, headerDataHeaderDataTitle);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setVisibility(this.title, headerDataHeaderDataTitleBoolean);
            com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt.setVisibility(this.subtitle, headerDataHeaderDataSubtitle1);
            // The subtitle text goes through the stock TextViewBindingAdapter, while the title
            // goes through setSpannifyText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, headerDataHeaderDataSubtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
