/*
 * setHeader stores the model in mOfferModel, sets bit 0x1 and asks for a rebind. executeBindings
 * then reads the nested header data once, works out each view's visibility and pushes values to
 * the image and two text views held by OfferTitleBaseBinding. Bits 0x8 to 0x40 are set only on a
 * local copy of the flags inside executeBindings, where they decide whether the blank checks run;
 * they are never written back to mDirtyFlags. The stored listener takes no part in binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Shows the header image, title and subtitle from HeaderImageTitleSubtitleData.headerData. Each view is
 * hidden when its value is null, and text views also when blank.
 */
public class HeaderItemBinding2 extends OfferTitleBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public HeaderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, and 1 to 3 are handed to the base
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HeaderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CachedImageView) bindings[1]
            , (UCTextView) bindings[3]
            , (UCTextView) bindings[2]
            );
        // imageView, titleText and subtitleText are base-class fields, assigned by the super call
        // above.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings tests mask 0x5 (the item bit 0x1 or
                // 0x4), so the next pass updates all three views.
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
        if (BR.item == variableId) {
            // The layout's item variable is handled by setHeader, which is why BR.item maps to it.
            setHeader((com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderImageTitleSubtitleData) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderImageTitleSubtitleData Header) {
        this.mOfferModel = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Listener) {
        // Stored with no dirty bit or rebind, because no binding step reads the listener.
        this.mClickHandler = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderImageTitleSubtitleData header = this.mOfferModel;
        String headerDataGetSubtitle = null;
        PictureObject headerDataGetImage = null;
        String headerDataGetTitle = null;
        boolean headerDataGetSubtitleJavaLangObjectNull = false;
        boolean headerDataGetImageJavaLangObjectNull = false;
        HeaderData headerData = null;
        boolean headerDataGetTitleJavaLangObjectNull = false;

        // Runs for a new header (0x1) or a full refresh (0x4). A null header or null header data
        // leaves all three values null and every nullness flag false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (header != null) {
                    // read header.headerData
                    headerData = header.getData();
                }


                if (headerData != null) {
                    // read header.headerData.subtitle
                    headerDataGetSubtitle = headerData.getSubtitle();
                    // read header.headerData.image
                    headerDataGetImage = headerData.getImage();
                    // read header.headerData.title
                    headerDataGetTitle = headerData.getTitle();
                }


                // read header.headerData.subtitle != null
                headerDataGetSubtitleJavaLangObjectNull = (headerDataGetSubtitle) != (null);
                // read header.headerData.image != null
                headerDataGetImageJavaLangObjectNull = (headerDataGetImage) != (null);
                // read header.headerData.title != null
                headerDataGetTitleJavaLangObjectNull = (headerDataGetTitle) != (null);
            // Chooses, on the local copy only, whether the blank checks below run. 0x10 is set
            // when the subtitle is non-null and 0x40 when the title is non-null. 0x8 and 0x20 mark
            // the null cases and lead to no further work.
            if((dirtyFlags & 0x5L) != 0) {
                if(headerDataGetSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerDataGetTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        boolean headerDataSubtitleNotBlank = false;
        boolean headerDataTitleNotBlank = false;

        // Null-safe blank check. For example, a subtitle of "  " trims to "", so
        // headerDataSubtitleNotBlank becomes false, while "Sale" stays "Sale" and gives true.
        if ((dirtyFlags & 0x10L) != 0) {
                // read !header.headerData.subtitle.trim().isEmpty()
                String trimmedSubtitle = (headerDataGetSubtitle != null) ? headerDataGetSubtitle.trim() : null;
                headerDataSubtitleNotBlank = !((trimmedSubtitle != null) ? trimmedSubtitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read !header.headerData.title.trim().isEmpty()
                String trimmedTitle = (headerDataGetTitle != null) ? headerDataGetTitle.trim() : null;
                headerDataTitleNotBlank = !((trimmedTitle != null) ? trimmedTitle.isEmpty() : false);
        }

        boolean headerDataSubtitleVisible = false;
        boolean headerDataTitleVisible = false;

        if((dirtyFlags & 0x5L) != 0) {
            // A text view is shown only when its value is non-null and not blank. A null title
            // gives false without any blank check, "  " gives false, and "Hi" gives true.
            headerDataSubtitleVisible = (headerDataGetSubtitleJavaLangObjectNull) ? (headerDataSubtitleNotBlank) : false;
            headerDataTitleVisible = (headerDataGetTitleJavaLangObjectNull) ? (headerDataTitleNotBlank) : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image's visibility depends only on whether it is null; there is no blank test.
            // setCustomImage is still called with a null image.
            UcSharedBindingAdaptersKt.setVisibility(this.imageView, headerDataGetImageJavaLangObjectNull);
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, headerDataGetImage, null, null);
            UcSharedBindingAdaptersKt.setVisibility(this.titleText, headerDataTitleVisible);
            // Text is set even when the view is hidden, so a hidden view does not keep the
            // previous header's text.
            TextViewBindingAdapter.setText(this.titleText, headerDataGetTitle);
            UcSharedBindingAdaptersKt.setVisibility(this.subtitleText, headerDataSubtitleVisible);
            TextViewBindingAdapter.setText(this.subtitleText, headerDataGetSubtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
