/*
 * Draws a header story item on a card: a call-to-action text with its container, a subtitle, two
 * optional images, bottom text and a root background colour. Title clicks go to the card view
 * model. Each setter stores its value in a field, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the same lock and redraws the
 * views only when bit 1 (story item) or bit 16 (invalidateAll) is set. Position, listener and
 * index are read only when onClicked fires, so changing them alone redraws nothing.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HeaderItemListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleCtaData;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.CallToActionModel;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Binds the header data of a HeaderTitleSubtitleCtaData onto the story card views. It is also the click
 * callback of titleView and reports clicks to the card view model.
 */
public class HeaderItemBindingImpl extends AbstractStoryCardBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found through this id-to-slot map; guideline5 lands in slot
     * 7 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;
    
    /**
     * Starts with every bit set, but invalidateAll in the constructor at once replaces it with 16.
     * Every read and write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(ViewIds.guideline5, 7);
    }
    
    public HeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the inflated tree. Slot 0 is the root, 1 to 6 are
        // the tagged views and 7 is the guideline from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    public HeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[7],
                (UCTextView) bindings[6],
                (UcRelativeLayout) bindings[5],
                (CachedImageView) bindings[1],
                (UCTextView) bindings[4],
                (CachedImageView) bindings[3],
                (UCTextView) bindings[2]);
        
        // Clearing the tags removes the markers mapBindings used to find these views.
        titleView.setTag(null);
        
        container.setTag(null);
        imageView.setTag(null);
        
        subtitleView.setTag(null);
        secondImageView.setTag(null);
        
        bottomTextView.setTag(null);
        
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        
        // setRootTag links the root view to this binding so the library can find the binding from
        // the view later.
        setRootTag(root);
        
        // listeners
        mCallback = new PositionClickListener(this, 1);
        
        // Bit 16 makes the first executeBindings attach the click listener and bind every view,
        // even before a story item is set.
        invalidateAll();
    }
    
    @Override
    public void onClicked(int position, View view) {
        // The click's own position argument is ignored. Item, count and index are read from the
        // fields at click time, so they reflect the latest setter calls rather than the values at
        // bind time.
        HeaderTitleSubtitleCtaData item = this.mStoryItem;
        int position1 = this.mItemCount;
        int index = this.mItemPosition;
        
        HeaderItemListener viewModel = this.mCardViewModel;
        // Clicks are dropped while either the view model or the story item is unset. The view
        // model receives the HeaderData, not the wrapping item.
        if (viewModel != null && item != null) {
            viewModel.onHeaderItemClick(view, item.getData(), index, position1);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 16 alone already passes the 17 mask, so any pending bits
            // 1 to 8 would add nothing to the redraw.
            mDirtyFlags = 16;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including 2, 4 or 8, although those alone cause no view
            // update in executeBindings.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        PictureObject image;
        String backgroundColor;
        String subtitle;
        int hasCallToAction;
        int hasBackgroundColor;
        int hasBottomText;
        int hasSubtitle;
        String bottomText;
        PictureObject secondImage;
        String ctaText;
        boolean imageVisible;
        boolean secondImageVisible;
        
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the binding pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        HeaderTitleSubtitleCtaData storyItem = this.mStoryItem;
        
        // Views are redrawn only when the story item changed (1) or everything was invalidated
        // (16). For example, flags of 2 after setPosition give a mask of 0 and skip all view work.
        long dirtyFlagsMask = dirtyFlags & 17; // 10001
        if (dirtyFlagsMask != 0) {
            // A null item or null HeaderData leaves every value null. This hides the images,
            // subtitle, bottom text and CTA container, and the background falls back to white.
            HeaderData headerData = null;
            if (storyItem != null) {
                headerData = storyItem.getData();
            }
            
            CallToActionModel callToAction;
            if (headerData != null) {
                callToAction = headerData.getCallToAction();
                image = headerData.getImage();
                backgroundColor = headerData.getBackgroundColor();
                bottomText = headerData.getBottomText();
                secondImage = headerData.getSecondImage();
                subtitle = headerData.getSubtitle();
            } else {
                subtitle = null;
                callToAction = null;
                image = null;
                backgroundColor = null;
                bottomText = null;
                secondImage = null;
            }
            
            ctaText = callToAction != null ? callToAction.getText() : null;
            
            hasCallToAction = callToAction != null ? 1 : 0;
            
            imageVisible = image != null;
            
            hasBackgroundColor = backgroundColor != null ? 1 : 0;
            
            hasBottomText = bottomText != null ? 1 : 0;
            
            secondImageVisible = secondImage != null;
            
            hasSubtitle = subtitle != null ? 1 : 0;
            
            // Bits 32 to 4096 record which branch each value took, one bit of each pair per value.
            // For example, a CTA that is present sets 256 and an absent one sets 128. Only 256,
            // 1024 and 4096 are read below, to gate the blank-text checks.
            if (dirtyFlagsMask != 0) {
                if (hasCallToAction != 0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (hasBackgroundColor != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (hasBottomText != 0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (hasSubtitle != 0) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            
        } else {
            subtitle = null;
            hasCallToAction = 0;
            image = null;
            ctaText = null;
            bottomText = null;
            backgroundColor = null;
            hasBackgroundColor = 0;
            hasBottomText = 0;
            hasSubtitle = 0;
            secondImage = null;
            imageVisible = false;
            secondImageVisible = false;
        }
        
        // Nonzero exactly when views must be redrawn; it gates both the fallbacks below and the
        // view writes.
        long dirtyFlagsMaskDefs = dirtyFlags & 17;
        // white is used when no background color is given
        String defaultBgColor = dirtyFlagsMaskDefs != 0 ? (hasBackgroundColor == 0 ? "#FFFFFF" : backgroundColor) : null;
        
        boolean subtitleNotEmpty;
        if ((dirtyFlags & 4096) != 0) {
            // Reached only when the subtitle is non-null, since bit 4096 means it was. Blank text
            // such as "   " trims to "" and gives false, while " Hi " gives true.
            String trimmed = subtitle != null ? subtitle.trim() : null;
            subtitleNotEmpty = !(trimmed != null ? trimmed.isEmpty() : false);
        } else {
            subtitleNotEmpty = false;
        }
        
        boolean bottomTextNotEmpty;
        if ((dirtyFlags & 1024) != 0) {
            // The same blank check for the bottom text, gated by bit 1024.
            String trimmed = bottomText != null ? bottomText.trim() : null;
            bottomTextNotEmpty = !(trimmed != null ? trimmed.isEmpty() : false);
        } else {
            bottomTextNotEmpty = false;
        }
        
        boolean ctaNotEmpty;
        if ((dirtyFlags & 256) != 0) {
            // The same check for the CTA text, gated by bit 256; a CTA whose text is "  " keeps
            // the container hidden.
            String trimmed = ctaText != null ? ctaText.trim() : null;
            ctaNotEmpty = !(trimmed != null ? trimmed.isEmpty() : false);
        } else {
            ctaNotEmpty = false;
        }
        
        boolean subtitleVisible;
        if (dirtyFlagsMaskDefs != 0) {
            // Visibility needs both presence and non-blank text. For example, a subtitle of "" is
            // present (hasSubtitle 1) but subtitleNotEmpty is false, so the subtitle is hidden.
            if (hasCallToAction == 0) {
                ctaNotEmpty = false;
            }
            if (hasBottomText == 0) {
                bottomTextNotEmpty = false;
            }
            subtitleVisible = hasSubtitle != 0 ? subtitleNotEmpty : false;
        } else {
            subtitleVisible = false;
            bottomTextNotEmpty = false;
            ctaNotEmpty = false;
        }
        
        if ((dirtyFlags & 16) != 0) {
            // The listener is attached only on a full invalidation. A new story item alone does
            // not reattach it, since the same mCallback stays in place.
            this.titleView.setOnClickListener(this.mCallback);
        }
        if (dirtyFlagsMaskDefs != 0) {
            // titleView shows the CTA text, while container's visibility follows ctaNotEmpty.
            TextViewBindingAdapter.setText(this.titleView, ctaText);
            UcSharedBindingAdaptersKt.setVisibility(container, ctaNotEmpty);
            UcSharedBindingAdaptersKt.setVisibility(imageView, imageVisible);
            // A null image still reaches setCustomImage, after the visibility call above has
            // hidden the view; alt text and decoration are always null here.
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, image, null, null);
            UcSharedBindingAdaptersKt.setSpannifyText(this.subtitleView, subtitle);
            UcSharedBindingAdaptersKt.setVisibility(subtitleView, subtitleVisible);
            UcSharedBindingAdaptersKt.setVisibility(secondImageView, secondImageVisible);
            UcSharedBindingAdaptersKt.setCustomImage(this.secondImageView, secondImage, null, null);
            UcSharedBindingAdaptersKt.setVisibility(bottomTextView, bottomTextNotEmpty);
            TextViewBindingAdapter.setText(bottomTextView, bottomText);
            // The background is written on every redraw. Switching to an item with no colour
            // therefore resets the root to white rather than keeping the previous colour.
            UcSharedBindingAdaptersKt.setBackgroundColor(rootLayout, defaultBgColor);
        }
    }
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unmatched id returns false. A null value for the position or index id throws
        // NullPointerException when unboxed.
        boolean variableSet = true;
        if (BR.c == variableId) {
            setStoryItem((HeaderTitleSubtitleCtaData) variable);
        } else if (BR.e == variableId) {
            setPosition((Integer) variable);
        } else if (BR.d == variableId) {
            setHomeScreenListener((HomeScreenItemListener) variable);
        } else if (BR.f == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    public void setStoryItem(@Nullable HeaderTitleSubtitleCtaData item) {
        // Bit 1 is the only setter bit that makes executeBindings redraw views.
        this.mStoryItem = item;
        
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    
    public void setPosition(int position) {
        // Stored as mItemCount and passed as the last argument of onHeaderItemClick; bit 2
        // triggers no view update.
        this.mItemCount = position;
        
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }
    
    public void setHomeScreenListener(@Nullable HomeScreenItemListener viewModel) {
        // Sets only bit 4; onClicked reads the new listener on the next click.
        this.mCardViewModel = viewModel;
        
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }
    
    public void setIndex(int index) {
        // Stored as mItemPosition and passed as the index argument of onHeaderItemClick.
        this.mItemPosition = index;
        
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so there is no observed field to react to.
        return false;
    }
    
}
