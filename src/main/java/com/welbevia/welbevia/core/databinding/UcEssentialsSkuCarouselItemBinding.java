/*
 * Binds a home-screen carousel cell that shows up to three items of a BodyItemTriplet, each with a
 * container, image, title, subtitle, optional tag and optional rating with a tinted icon. Setters
 * store the item, positions and listener, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and, when the item
 * changed or a full rebind is pending, recomputes every shown value from the triplet and pushes it
 * to the views. Clicks on the three containers go through PositionClickListener into onClicked,
 * which reads the current fields at click time and forwards the matching item to the listener.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.AvatarDrawableUtil;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyItemTriplet;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.Margin;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * View fields and the item, itemPosition, listener and itemIndex fields used below are inherited
 * from HomeItemBinding.
 */
public class UcEssentialsSkuCarouselItemBinding extends HomeItemBinding implements PositionClickListener.ClickCallback {

    /**
     * Null means mapBindings gets no included layouts, so only views tagged in this layout fill
     * the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null means no extra id-only views are collected, so every slot comes from a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 item, 0x2 position, 0x4 listener, 0x8 sectionPosition, 0x10 full rebind; starting
     * at -1 sets every bit, so the binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    /**
     * Source position 1, attached to thirdContainer, so a click there reaches onClicked as case 1
     * and forwards the bottom item.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Source position 2, attached to secondContainer, so a click there forwards the mid item.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Source position 3, attached to firstContainer, so a click there forwards the top item.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    /**
     * The layout root, taken from slot 0; it is not passed to the superclass, so this class keeps
     * its own reference.
     */
    @NonNull
    public final LinearLayout container4;

    public UcEssentialsSkuCarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 25 slots, indexed by the layout's
        // binding tags; slot 0 is the root and the other constructor reads slots 1 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public UcEssentialsSkuCarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are passed in the order the superclass constructor expects its view parameters;
        // changing an index binds a different view to that field, and each cast fails at runtime
        // if the layout's view type changes.
        super(bindingComponent, root, 0, (android.view.View) bindings[23], (IconTextView) bindings[21], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[1], (CachedImageView) bindings[18], (CachedImageView) bindings[10], (CachedImageView) bindings[2], (android.view.View) bindings[15], (IconTextView) bindings[13], (android.view.View) bindings[7], (IconTextView) bindings[5], (UCTextView) bindings[24], (UCTextView) bindings[22], (UCTextView) bindings[20], (UCTextView) bindings[19], (UCTextView) bindings[16], (UCTextView) bindings[14], (UCTextView) bindings[12], (UCTextView) bindings[11], (UCTextView) bindings[8], (UCTextView) bindings[6], (UCTextView) bindings[4], (UCTextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other use.
        this.firstView.setTag(null);
        this.firstIcon.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.container4 = (LinearLayout) bindings[0];
        this.container4.setTag(null);
        this.secondView.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdView.setTag(null);
        this.thirdIcon.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        this.ninthText.setTag(null);
        this.tenthText.setTag(null);
        this.eleventhText.setTag(null);
        this.twelfthText.setTag(null);
        // Registers this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the position, listener and sectionPosition bits that
            // executeBindings never turns into view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x10 alone already triggers every computation that
            // the other bits could.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field exists and nothing here
        // ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the four known ids and leaves state untouched for any other;
        // position and sectionPosition are unboxed, so passing null for them throws
        // NullPointerException.
        boolean variableSet = false;
        if (BR.item == variableId) {
            setItem((BodyItemTriplet) variable);
            variableSet = true;
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
            variableSet = true;
        } else if (BR.listener == variableId) {
            setListener((HomeScreenItemListener) variable);
            variableSet = true;
        } else if (BR.sectionPosition == variableId) {
            setSectionPosition((Integer) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BodyItemTriplet Item) {
        // Each setter stores its field, sets its dirty bit under the lock, notifies observers,
        // then requests a rebind; setting the bit first means the scheduled executeBindings sees
        // the change.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable HomeScreenItemListener Listener) {
        // Bit 0x4 updates no views; onClicked reads this field at click time, so a new listener
        // takes effect on the next click.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        // Bit 0x2 updates no views; onClicked reads itemPosition when a click happens.
        this.itemPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setSectionPosition(int SectionPosition) {
        // Stored in itemIndex and passed as the section position in click callbacks; no view
        // depends on it.
        this.itemIndex = SectionPosition;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sectionPosition);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setter called while
            // views are being updated sets fresh bits that cause another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BodyItemTriplet item = this.item;
        // 0x1 marks a changed item, 0x10 a full rebind
        long itemDirty = dirtyFlags & 0x11L;
        Margin thirdMargin;
        Margin firstMargin;
        String thirdTitle;
        String thirdSubtitle;
        boolean firstHasTag;
        boolean hasSecondItem;
        String secondSubtitle;
        Margin secondMargin;
        String secondTitle;
        PictureObject firstImage;
        String firstTitle;
        String firstSubtitle;
        String firstTag;
        boolean thirdHasTag;
        int thirdRatingColor;
        int secondRatingColor;
        boolean secondHasTag;
        String thirdRatingText;
        String thirdTag;
        PictureObject thirdImage;
        String secondRatingText;
        boolean hasFirstItem;
        PictureObject secondImage;
        String firstRatingText;
        boolean thirdHasRating;
        boolean secondHasRating;
        boolean hasThirdItem;
        String secondTag;
        boolean firstHasRating;
        int firstRatingColor;
        // Only the item and full-rebind bits reach this branch; changes to position, listener or
        // sectionPosition alone skip all view work.
        if (itemDirty != 0L) {
            BodyDataItem thirdItem;
            BodyDataItem secondItem;
            BodyDataItem firstItem;
            // A null triplet leaves all three slots null, so every container is hidden and every
            // text is cleared.
            if (item != null) {
                // Slot mapping: the views named first show the top item, second the mid item and
                // third the bottom item.
                thirdItem = item.getBottomItem();
                secondItem = item.getMidItem();
                firstItem = item.getTopItem();
            } else {
                firstItem = null;
                thirdItem = null;
                secondItem = null;
            }
            Float thirdRating;
            if (thirdItem != null) {
                thirdMargin = thirdItem.getMargin();
                // A missing tag and a tag whose text is null both count as no tag further down.
                thirdTag = thirdItem.getTag() != null ? thirdItem.getTag().getText() : null;
                thirdImage = thirdItem.getImage();
                thirdRating = thirdItem.getRating();
                thirdTitle = thirdItem.getTitle();
                thirdSubtitle = thirdItem.getSubtitle();
            } else {
                thirdMargin = null;
                thirdTag = null;
                thirdImage = null;
                thirdRating = null;
                thirdTitle = null;
                thirdSubtitle = null;
            }
            // Presence drives container visibility; a triplet with only top and mid items hides
            // the third container.
            hasThirdItem = thirdItem != null;
            hasSecondItem = secondItem != null;
            hasFirstItem = firstItem != null;
            Float secondRating;
            if (secondItem != null) {
                secondImage = secondItem.getImage();
                secondSubtitle = secondItem.getSubtitle();
                secondMargin = secondItem.getMargin();
                secondTitle = secondItem.getTitle();
                secondRating = secondItem.getRating();
                secondTag = secondItem.getTag() != null ? secondItem.getTag().getText() : null;
            } else {
                secondTag = null;
                secondImage = null;
                secondSubtitle = null;
                secondMargin = null;
                secondTitle = null;
                secondRating = null;
            }
            Float firstRating;
            if (firstItem != null) {
                firstImage = firstItem.getImage();
                firstTitle = firstItem.getTitle();
                firstSubtitle = firstItem.getSubtitle();
                firstRating = firstItem.getRating();
                firstTag = firstItem.getTag() != null ? firstItem.getTag().getText() : null;
                firstMargin = firstItem.getMargin();
            } else {
                firstMargin = null;
                firstImage = null;
                firstTitle = null;
                firstSubtitle = null;
                firstRating = null;
                firstTag = null;
            }
            thirdHasTag = thirdTag != null;
            // The colour is computed from the rating even when it is null; the icon is hidden in
            // that case by thirdHasRating.
            thirdRatingColor = AvatarDrawableUtil.getRatingColorFromFloat(thirdRating);
            thirdHasRating = thirdRating != null;
            secondHasRating = secondRating != null;
            secondRatingColor = AvatarDrawableUtil.getRatingColorFromFloat(secondRating);
            secondHasTag = secondTag != null;
            firstHasRating = firstRating != null;
            firstRatingColor = AvatarDrawableUtil.getRatingColorFromFloat(firstRating);
            firstHasTag = firstTag != null;
            if (itemDirty != 0L) {
                dirtyFlags |= thirdHasRating ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= secondHasRating ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= firstHasRating ? 0x400L : 0x200L;
            }
            if (thirdRating != null) {
                // Float.toString gives "4.5" for 4.5f and "4.0" for 4f; no rounding or extra
                // formatting is applied.
                thirdRatingText = thirdRating.toString();
            } else {
                thirdRatingText = null;
            }
            if (secondRating != null) {
                secondRatingText = secondRating.toString();
            } else {
                secondRatingText = null;
            }
            if (firstRating != null) {
                firstRatingText = firstRating.toString();
            } else {
                firstRatingText = null;
            }
        } else {
            // Placeholders only: in this case bindDirty below is also zero, so none of these
            // values reach the views.
            firstMargin = null;
            firstRatingColor = 0;
            firstHasRating = false;
            secondMargin = null;
            hasSecondItem = false;
            hasFirstItem = false;
            thirdMargin = null;
            secondHasRating = false;
            thirdHasRating = false;
            thirdRatingText = null;
            thirdTag = null;
            secondRatingText = null;
            secondTag = null;
            firstRatingText = null;
            thirdImage = null;
            secondImage = null;
            firstImage = null;
            hasThirdItem = false;
            thirdTitle = null;
            thirdSubtitle = null;
            firstHasTag = false;
            secondSubtitle = null;
            secondTitle = null;
            firstTitle = null;
            firstSubtitle = null;
            firstTag = null;
            thirdHasTag = false;
            thirdRatingColor = 0;
            secondRatingColor = 0;
            secondHasTag = false;
        }
        // Equals itemDirty, because the bits added above all lie outside 0x11.
        long bindDirty = 0x11L & dirtyFlags;
        boolean showThirdTagSeparator;
        boolean showSecondTagSeparator;
        boolean showFirstTagDivider;
        if (bindDirty != 0L) {
            // A separator shows only when both rating and tag are present: a rating of 4.5 with a
            // tag shows it, and a missing rating or a missing tag hides it.
            showThirdTagSeparator = thirdHasRating ? thirdHasTag : false;
            showSecondTagSeparator = secondHasRating ? secondHasTag : false;
            showFirstTagDivider = firstHasRating ? firstHasTag : false;
        } else {
            showThirdTagSeparator = false;
            showFirstTagDivider = false;
            showSecondTagSeparator = false;
        }
        if (bindDirty != 0L) {
            // For the top item, firstView is the separator and firstIcon the rating icon tinted
            // with its colour; firstText holds the tag, secondText the rating, thirdText the
            // subtitle and fourthText the title. fifth to eighth and ninth to twelfth repeat this
            // layout for the mid and bottom items.
            UcSharedBindingAdaptersKt.setVisibility(this.firstView, showFirstTagDivider);
            UcSharedBindingAdaptersKt.setVisibility(this.firstIcon, firstHasRating);
            this.firstIcon.setTextColor(firstRatingColor);
            UcSharedBindingAdaptersKt.setLayoutMargin(this.firstContainer, firstMargin);
            UcSharedBindingAdaptersKt.setVisibility(this.firstContainer, hasFirstItem);
            UcSharedBindingAdaptersKt.setLayoutMargin(this.secondContainer, secondMargin);
            UcSharedBindingAdaptersKt.setVisibility(this.secondContainer, hasSecondItem);
            UcSharedBindingAdaptersKt.setLayoutMargin(this.thirdContainer, thirdMargin);
            UcSharedBindingAdaptersKt.setVisibility(this.thirdContainer, hasThirdItem);
            UcSharedBindingAdaptersKt.setCustomImage(this.firstImage, firstImage, null, null);
            UcSharedBindingAdaptersKt.setCustomImage(this.secondImage, secondImage, null, null);
            UcSharedBindingAdaptersKt.setCustomImage(this.thirdImage, thirdImage, null, null);
            UcSharedBindingAdaptersKt.setVisibility(this.secondView, showSecondTagSeparator);
            UcSharedBindingAdaptersKt.setVisibility(this.secondIcon, secondHasRating);
            this.secondIcon.setTextColor(secondRatingColor);
            UcSharedBindingAdaptersKt.setVisibility(this.thirdView, showThirdTagSeparator);
            UcSharedBindingAdaptersKt.setVisibility(this.thirdIcon, thirdHasRating);
            this.thirdIcon.setTextColor(thirdRatingColor);
            // The tag text goes through setSpannifyText rather than a plain setText, and its view
            // is shown only when the tag exists.
            UcSharedBindingAdaptersKt.setSpannifyText(this.firstText, firstTag);
            UcSharedBindingAdaptersKt.setVisibility(this.firstText, firstHasTag);
            UcSharedBindingAdaptersKt.setVisibility(this.secondText, firstHasRating);
            TextViewBindingAdapter.setText(this.secondText, firstRatingText);
            TextViewBindingAdapter.setText(this.thirdText, firstSubtitle);
            TextViewBindingAdapter.setText(this.fourthText, firstTitle);
            UcSharedBindingAdaptersKt.setSpannifyText(this.fifthText, secondTag);
            UcSharedBindingAdaptersKt.setVisibility(this.fifthText, secondHasTag);
            UcSharedBindingAdaptersKt.setVisibility(this.sixthText, secondHasRating);
            TextViewBindingAdapter.setText(this.sixthText, secondRatingText);
            TextViewBindingAdapter.setText(this.seventhText, secondSubtitle);
            TextViewBindingAdapter.setText(this.eighthText, secondTitle);
            UcSharedBindingAdaptersKt.setSpannifyText(this.ninthText, thirdTag);
            UcSharedBindingAdaptersKt.setVisibility(this.ninthText, thirdHasTag);
            UcSharedBindingAdaptersKt.setVisibility(this.tenthText, thirdHasRating);
            TextViewBindingAdapter.setText(this.tenthText, thirdRatingText);
            TextViewBindingAdapter.setText(this.eleventhText, thirdSubtitle);
            TextViewBindingAdapter.setText(this.twelfthText, thirdTitle);
        }
        // Listeners are attached only on a full rebind; the callbacks are fixed objects that read
        // the current fields themselves, so item changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstContainer.setOnClickListener(mCallback5);
            this.secondContainer.setOnClickListener(mCallback4);
            this.thirdContainer.setOnClickListener(mCallback2);
        }
    }

    // Forwards a click on one of the three item containers to the listener
    @Override
    public final void onClicked(int sourcePosition, View view) {
        // Fields are read at click time, so the most recently set values are used even if no
        // rebind has run since they changed.
        BodyItemTriplet item = this.item;
        int position = this.itemPosition;
        HomeScreenItemListener section = this.listener;
        int sectionPosition = this.itemIndex;
        boolean hasItem = false;

        // A case with a null item or a null listener drops the click; the forwarded BodyDataItem
        // is null when that slot of the triplet is empty, and any other source position does
        // nothing.
        switch (sourcePosition) {
            case 1: {
                hasItem = (item) != (null);
                if (hasItem) {
                    if (section != null) {
                        section.onUcEssentialsSkuCarouselItemClick(view, item.getBottomItem(), sectionPosition, position);
                    }
                }
                break;
            }
            case 2: {
                hasItem = (item) != (null);
                if (hasItem) {
                    if (section != null) {
                        section.onUcEssentialsSkuCarouselItemClick(view, item.getMidItem(), sectionPosition, position);
                    }
                }
                break;
            }
            case 3: {
                hasItem = (item) != (null);
                if (hasItem) {
                    if (section != null) {
                        section.onUcEssentialsSkuCarouselItemClick(view, item.getTopItem(), sectionPosition, position);
                    }
                }
                break;
            }
        }
    }
}
